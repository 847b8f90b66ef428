/*
 * Holds the rabbit activity data returned in RabbitActivityQueryResultBean.rlt_data, and every
 * field, including the VIP flag and order date, is a nullable String.
 */
package com.galredex.pbook.bean.member

data class RabbitActivityQueryResult(
        val customer_id: String?,
        val is_vip2023: String?,
        val vip_no: String?,
        val vip_pic: String?,
        val luckybag_gift_desc: String?,
        val luckybag_order_date: String?,//兔子礼包下单日期
        val luckybag_gift: String?
)
