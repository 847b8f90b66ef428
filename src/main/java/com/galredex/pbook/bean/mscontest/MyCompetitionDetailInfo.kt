/*
 * Holds the detail of one player's contest entry: area, level, group, rankings, medal, points and
 * exam progress, plus two optional Dimension values.
 */
package com.galredex.pbook.bean.mscontest

/**
 * Callers must null-check the can_change ids, group name, overall and exam ranks, photo, both
 * dimensions and the total exam count. Counts, points and ranks are Strings, so compare or sum
 * them only after parsing.
 */
data class MyCompetitionDetailInfo(val can_change_competition_id: String?,
                                   val can_change_order_id: String?,
                                   val competition_area: String,
                                   val competition_desc_url: String,
                                   val competition_group_name: String?,
                                   val competition_level: String,
                                   val competition_rank_all: String?,
                                   val customer_id: String,
                                   val customer_name: String,
                                   val customer_photo: String?,
                                   val dimension1 : Dimension?,
                                   val dimension2 : Dimension?,
                                   val exam: String,
                                   val exam_completed_count: String,
                                   val exam_medal: String,
                                   val exam_points : String,
                                   val exam_rank: String?,
                                   val total_exam_count: String?)
