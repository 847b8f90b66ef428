/*
 * Holds one plan order as sixteen non-null String properties in snake_case, covering the class,
 * order status, pause window, referring customer and scholarship amounts.
 */
package com.galredex.pbook.bean.classmanage

data class PlanOrderInfo(
    val class_bind_url: String,
    val class_desc: String,
    val class_id: String,
    val class_name: String,
    val class_publish_date: String,
    val class_publish_status: String,
    val create_time: String,
    val order_date: String,
    val order_id: String,
    val order_status: String,
    val pause_begin_date: String,
    val pause_end_date: String,
    val pause_status: String,
    val recommend_customer_id: String,
    val scholarship_payfee: String,
    val use_scholarshipfee: String
)
