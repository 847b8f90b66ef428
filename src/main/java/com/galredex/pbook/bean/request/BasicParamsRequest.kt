/*
 * Generic request whose endpoint path is passed in, with UserInfoResponse always as the reply
 * type. Construction fills the device type, customer id, encryption flag, server version and the
 * logged-in user's phone.
 */
package com.galredex.pbook.bean.request

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.response.UserInfoResponse

class BasicParamsRequest(val url: String) : Request() {

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            BasicParamsRequest::class.java,
            UserInfoResponse::class.java,
            url
        )

        os_type = DeviceUtils.getDeviceType()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        is_encrypt = "1"
        version = AppConfig.getServerUrl()
        // When no login info is cached, vo is null and customer_phone stays null.
        val vo = GxtCacheHelper.getLoginInfo()
        customer_phone = vo?.customer_phone

    }
}
