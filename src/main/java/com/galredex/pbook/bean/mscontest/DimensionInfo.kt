package com.galredex.pbook.bean.mscontest

/**
 * 维度信息
 */
data class DimensionInfo(
        val competition_id: String,//赛事活动id
        val dimension_color: String,//维度颜色
        val dimension_my_points: String,//维度上个人积分
        val dimension_total_points: String,//维度总积分
        val question_dimension: String//题目维度
)
