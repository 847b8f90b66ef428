/*
 * Holds one player's contest summary: level, points, completed exam count and an optional list of
 * that player's competition entries.
 */
package com.galredex.pbook.bean.mscontest

/**
 * Counts and points are typed as String, and photo, medal, total count and exam list may be null.
 */
data class MsDetailInfo(val competition_level: String,
                        val customer_id: String,
                        val customer_name: String,
                        val customer_photo: String?,
                        val exam_completed_count: String,
                        val exam_points : String,
                        val medal_pic: String?,
                        val order_status: String,
                        val total_exam_count: String?,
                        val exam_list : ArrayList<MyCompetitionListInfo>?)
