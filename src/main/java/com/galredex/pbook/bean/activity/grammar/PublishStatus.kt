/*
 * Publish status with an optional message; publish_status is declared non-null.
 */
package com.galredex.pbook.bean.activity.grammar

data class PublishStatus(
    val message: String?,
    val publish_status: String
)
