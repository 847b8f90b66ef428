/*
 * Tracks one order's water and fertilizer counts as numeric strings, each bumped by one per call.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.util2.FormatUtils

data class WaterAndFertilizerInfo(var order_id: String, var water_times: String = "0",
                                  var fertilizer_times: String = "0") {
    fun fertilizerTimesGrow() {
        // Parses the count, adds one and stores it back as text, so "4" becomes "5".
        fertilizer_times = "${FormatUtils.parseNonNegativeInt(this.fertilizer_times) + 1}"
    }

    fun waterTimesGrow() {
        water_times = "${FormatUtils.parseNonNegativeInt(this.water_times) + 1}"
    }

}
