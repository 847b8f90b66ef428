/*
 * Customer service text and a WeChat contact's avatar, name and QR code.
 */
package com.galredex.pbook.bean.activity.dictionary

data class CustomerServiceInfo(
    val service_info: String,
    val wechat_avatar: String,
    val wechat_name: String,
    val wechat_qrcode: String
)
