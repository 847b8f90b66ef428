/*
 * Builds the request for the study news of one date. Callers set chapterDate after construction.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Request

import app.config.AppConfig

import app.user.GxtCacheHelper

import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetNewsRequest : Request() {

    companion object {
        const val NET_TYPE = "ground/getstudynews.json"
    }
    /**
     * Date whose news is requested. It is not set by init.
     */
    var chapterDate: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        // Pairs this request with GetNewsResponse and the getstudynews endpoint.
        initNetConfig(GetNewsRequest::class.java, GetNewsResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        if (CommonUtils.fileHelper.getCustomerId() != null) {
            customer_id = CommonUtils.fileHelper.getCustomerId()
        }
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        // Phone is copied only when a login is cached.
        if (GxtCacheHelper.getLoginInfo() !=  null) {
            customer_phone = GxtCacheHelper.getLoginInfo().customer_phone
        }
    }

}
