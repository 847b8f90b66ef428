/*
 * Builds the request for the customer's flower list. On construction it registers its path and
 * GetFlowerListResponse as the reply type, then fills version, OS type, encryption flag and
 * customer identity from app state.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GetFlowerListRequest : Request() {
    companion object {
        const val NET_TYPE = "garden/myFlowerList.json"
    }

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(GetFlowerListRequest::class.java, GetFlowerListResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.customerId
        // Phone is empty when no login is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()?.customer_phone
    }
}
