/*
 * Asks garden/getUnclaimed.json for the customer's unclaimed items and parses the reply as
 * QuerySeedResponse. It carries only the shared header fields plus the customer id and phone, all
 * set in the init block at construction.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 查询未领取的种子、水、肥料
 */

class QuerySeedRequest : Request() {

    companion object {
        const val NET_TYPE = "garden/getUnclaimed.json"
    }

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            QuerySeedRequest::class.java,
            QuerySeedResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"

        customer_id = CommonUtils.fileHelper.customerId
        // Falls back to an empty string when no login is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
