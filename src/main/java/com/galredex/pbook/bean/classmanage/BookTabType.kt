/*
 * Holds one picture-book category tab and its optional, nullable list of sub-type filters.
 */
package com.galredex.pbook.bean.classmanage

data class BookTabType(
    val book_sub_type: String,
    val book_sub_type_list: List<BookFilterType>?,
    val book_sub_type_name: String,
    val book_type: String,
    val book_type_key: String,
    val book_type_name: String
)
