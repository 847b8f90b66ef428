/*
 * Immutable record of one invitation binding, with every value kept as a string, including dates
 * and rewards.
 */
package com.galredex.pbook.bean.course.scholarship

/**
 * Only the photo, bind type, order date and trial date may be null.
 */
data class InvitationInfo(
    val bind_date: String,
    val bind_id: String,
    val class_id: String,
    val class_name: String,
    val customer_phone: String,
    val customer_photo: String?,
    val bind_type: String?,
    val order_date: String?,
    val order_reward: String,
    val recommend_customer_id: String,
    val trial_date: String?,
    val trial_reward: String,
    val wechat_name: String
)
