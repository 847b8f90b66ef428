/*
 * Builds the garden request for obtaining a plant, carrying only the caller's customer id and
 * phone, both filled at construction.
 */
package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class CreateSeedRequest : Request() {
    var customer_id: String? = null // 用户id
    var customer_phone: String? = null // 用户手机号

    init {
        // The reply is read as CommonResultBean, not as a garden-specific type.
        initNetConfig(CreateSeedRequest::class.java,
                CommonResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // An empty string is used when no login info is cached, so the phone is never null.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }

    companion object {
        const val NET_TYPE = "garden/obtainPlant.json"
    }
}
