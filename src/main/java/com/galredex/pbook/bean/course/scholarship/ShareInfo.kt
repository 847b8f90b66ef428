/*
 * Has the same fields as RecordBean, but all of them are nullable and the class is Serializable.
 */
package com.galredex.pbook.bean.course.scholarship

data class ShareInfo(
    val customer_id: String?,
    val share_id: String?,
    val share_status: String?,
    val share_type: String?,
    val upload_date: String?,
    val upload_photo: String?
) : java.io.Serializable
