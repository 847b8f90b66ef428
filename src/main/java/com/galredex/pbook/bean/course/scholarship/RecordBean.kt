/*
 * Immutable share record in which only the customer ID, upload date and upload photo may be null.
 */
package com.galredex.pbook.bean.course.scholarship

data class RecordBean(
    val customer_id: String?,
    val share_id: String,
    val share_status: String,
    val share_type: String,
    val upload_date: String?,
    val upload_photo: String?
)
