/*
 * Holds one bill record tying a customer, plant order and rule, every field a string.
 */
package com.galredex.pbook.bean.home.homepage.garden

data class WFDetail(val bill_date: String, val bill_reason: String, val bill_type: String, val bill_value: String, val customer_id: String, val plant_order_id: String, val rule_detail_id: String, val rule_id: String)
