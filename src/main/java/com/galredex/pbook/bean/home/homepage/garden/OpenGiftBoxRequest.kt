/*
 * Requests garden/bloom.json and expects an OpenGiftBoxResponse. The init block sets the
 * encryption flag, the server URL, the device type and the customer's id and phone.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 点击礼盒
 */

class OpenGiftBoxRequest : Request() {

    companion object {
        const val NET_TYPE = "garden/bloom.json"
    }

    /**
     * Unlike the other fields, this one is left null by the init block.
     */
    var order_id: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            OpenGiftBoxRequest::class.java,
            OpenGiftBoxResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"

        customer_id = CommonUtils.fileHelper.customerId
        // The phone is blank when no login info is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
