/*
 * Builds the request for the paged study news list. Its init block fills in the shared request
 * fields. Callers then set page_id and count before sending.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Request

import app.config.AppConfig

import app.user.GxtCacheHelper

import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetNewsListRequest : Request() {

    companion object {
        /**
         * Endpoint path passed to initNetConfig.
         */
        const val NET_TYPE = "ground/studynewslist.json"
    }

    var page_id: String? = null
    //页长
    var count: String? = null

    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        // Binds this request to GetNewsListResponse so the reply is parsed into that type.
        initNetConfig(GetNewsListRequest::class.java, GetNewsListResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        // customer_id stays null when no customer id is stored.
        if (CommonUtils.fileHelper.getCustomerId() != null) {
            customer_id = CommonUtils.fileHelper.getCustomerId()
        }
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        // customer_phone stays null when there is no cached login.
        if (GxtCacheHelper.getLoginInfo() !=  null) {
            customer_phone = GxtCacheHelper.getLoginInfo().customer_phone
        }
    }

}
