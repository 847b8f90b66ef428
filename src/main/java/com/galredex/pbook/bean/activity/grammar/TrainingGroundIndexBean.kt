/*
 * Banner picture and its detail picture; either may be null.
 */
package com.galredex.pbook.bean.activity.grammar

data class TrainingGroundIndexBean(
    val banner_pic: String?,
    val banner_detail_pic: String?
)
