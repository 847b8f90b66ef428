/*
 * Holds one garden flower's order and plant state as strings and works out its growth level from
 * the water and fertilizer points it has collected. Callers add a point with waterPointsGrow or
 * fertilizerPointsGrow and can check the cap for the current level with the IsMax methods. They
 * then call isUpgrade, which raises plant_lv in place when both counts land exactly on that
 * level's targets. Level-3 targets are counted on top of the level-2 targets.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.util2.parseNonNegativeInt

data class FlowerInfo(
    val customer_id: String,
    var flower_id: String?,
    var flower_pic: String,
    var flower_name: String,
    val grow_fertilizer_lv2: String,
    val grow_fertilizer_lv3: String,
    val grow_water_lv2: String,
    val grow_water_lv3: String,
    var order_fertilizer_points: String,
    val order_id: String,
    val order_status: String,
    var order_water_points: String,
    val plant_id: String,
    var plant_lv: String,
    val plant_name: String,
    val plant_type: String,
    var irrigation_status: String,
    val position: String
) {
    /**
     * Changes plant_lv on success, so a second call right after an upgrade tests against the next
     * level. Any plant_lv other than "1" or "2", including "3", returns false.
     */
    fun isUpgrade(): Boolean {
        val water = order_water_points.parseNonNegativeInt()
        val fer = order_fertilizer_points.parseNonNegativeInt()
        when (plant_lv) {
            //检查是否能升到3级
            "2" -> {
                // The level-3 amount is extra on top of level 2: with grow_water_lv2 10 and
                // grow_water_lv3 15, water must be exactly 25, and 26 does not match.
                val waterUpdat = water - grow_water_lv2.parseNonNegativeInt() == grow_water_lv3.parseNonNegativeInt()
                val ferUpdat = fer - grow_fertilizer_lv2.parseNonNegativeInt() == grow_fertilizer_lv3.parseNonNegativeInt()
                if (waterUpdat && ferUpdat) {
                    plant_lv = "3"
                    return true
                }
            }

            //检查是否能升到2级
            "1" -> {
                val waterUpdat = water == grow_water_lv2.parseNonNegativeInt()
                val ferUpdat = fer == grow_fertilizer_lv2.parseNonNegativeInt()
                if (waterUpdat && ferUpdat) {
                    plant_lv = "2"
                    return true
                }
            }
        }
        return false
    }

    fun isFullLevel(): Boolean {
        return plant_lv == "3"
    }

    fun waterPointsIsMax(): Boolean {
        return if (plant_lv == "1") {
            // At level 1 the raw strings are compared, not parsed numbers.
            order_water_points == grow_water_lv2
        } else {
            order_water_points.parseNonNegativeInt() - grow_water_lv2.parseNonNegativeInt() == grow_water_lv3.parseNonNegativeInt()
        }
    }

    fun fertilizerPointsIsMax(): Boolean {
        return if (plant_lv == "1") {
            order_fertilizer_points == grow_fertilizer_lv2
        } else {
            order_fertilizer_points.parseNonNegativeInt() - grow_fertilizer_lv2.parseNonNegativeInt() == grow_fertilizer_lv3.parseNonNegativeInt()
        }
    }

    fun fertilizerPointsGrow() {
        order_fertilizer_points = "${order_fertilizer_points.parseNonNegativeInt() + 1}"
    }

    fun waterPointsGrow() {
        order_water_points = "${order_water_points.parseNonNegativeInt() + 1}"
    }
}
