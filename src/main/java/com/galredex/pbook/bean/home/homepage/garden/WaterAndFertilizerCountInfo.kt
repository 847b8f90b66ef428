/*
 * Holds this round's water and fertilizer counts, status and description, plus today's totals, all
 * as strings.
 */
package com.galredex.pbook.bean.home.homepage.garden

data class WaterAndFertilizerCountInfo(val this_time_desc: String, val this_time_fertilizer_num:
String, val this_time_status: String, val this_time_water_num: String, val today_fertilizer_sum:
String, val today_water_sum: String)
