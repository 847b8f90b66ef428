package com.galredex.pbook.bean.classmanage

/**
 * 书籍按照类型分类的筛选条件
 */
data class BookFilterType(
    val book_sub_type: String,
    val book_sub_type_list: String,
    val book_sub_type_name: String,
    val book_type: String,
    val book_type_key: String,
    val book_type_name: String,
)
