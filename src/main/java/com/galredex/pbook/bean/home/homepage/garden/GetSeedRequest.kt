/*
 * Sends the customer's id and phone to garden/growPlant.json and registers
 * GetAccountGardenInfoResponse as the type its reply is parsed into. Every field is filled in the
 * init block, so the request is ready once constructed.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 *  获取种子
 */

class GetSeedRequest : Request() {

    companion object {
        const val NET_TYPE = "garden/growPlant.json"
    }

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            GetSeedRequest::class.java,
            GetAccountGardenInfoResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"

        customer_id = CommonUtils.fileHelper.customerId
        // The phone is an empty string, not null, when no login is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
