/*
 * Requests today's nourishment from garden/obtainNourishmentToday.json. Unlike the other garden
 * requests here, its reply is parsed as the generic CommonResultBean rather than a dedicated
 * response type.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

/**
 * 获取今日养分
 */

class SignInRequest : Request() {
    companion object {
        const val NET_TYPE = "garden/obtainNourishmentToday.json"
    }

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            SignInRequest::class.java,
            CommonResultBean::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"

        customer_id = CommonUtils.fileHelper.customerId
        // The customer phone becomes an empty string when no login info is cached, while the
        // customer id comes from the file helper.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
