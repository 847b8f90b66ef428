package com.galredex.pbook.bean.classmanage

import java.io.Serializable

/**
 * 获取绘本列表的响应
 */
data class BookInfo(
    val book_audio: Any,
    val book_author: String,
    val book_code: String,
    val book_detail_pic: String,
    val book_id: String,
    val book_list_pic: String,
    val book_name: String,
    val book_pageno: String,
    val book_publisher: String,
    val book_sub_type: String,
    val book_sub_type_name: String,
    val book_type: String,
    val book_type_key: String,
    val book_type_name: String,
    val book_uploader: String,
    val book_wordno: String
) : Serializable
