/*
 * News rows with a string total; either one can be null.
 */
package com.galredex.pbook.bean.activity.grammar

data class NewsListBean(
    val rows: List<Row>?,
    val total: String?
)
