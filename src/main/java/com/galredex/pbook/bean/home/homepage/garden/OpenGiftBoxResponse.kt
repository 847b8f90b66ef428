package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Response

/**
 * 点击礼盒
 */

data class OpenGiftBoxResponse(
    val rlt_data: GiftBoxInfo
) : Response()
