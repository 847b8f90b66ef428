/*
 * One entry of MedalListResult.rlt_data: customer, medal and order details, all as non-null
 * strings, dates included.
 */
package com.galredex.pbook.bean.home.medalwall

data class RltData(
    val customer_name: String,
    val customer_phone: String,// 联系方式
    val customer_photo: String,
    val medal_id: String,
    val medal_name: String,
    val medal_pic: String,// 奖牌图片
    val medal_info: String,// 勋章详情
    val order_status: String,
    val order_date: String,
    val order_id: String,
    val register_date: String
)
