package com.galredex.pbook.bean.home.homepage.garden

/**
 * 点击礼盒
 */

data class GiftBoxInfo(
    val flower_desc: String,
    val flower_language: String,
    val flower_id: String,
    val flower_name: String,
    val flower_pic: String,
    val plant_type: String,
    var isSelect: Boolean = false
)
