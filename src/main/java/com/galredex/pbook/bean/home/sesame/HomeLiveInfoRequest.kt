/*
 * Builds the request for the home page's live broadcast info, with HomeLiveInfoResult as its
 * response type. Its init block sets the same server version, customer id, OS type and encryption
 * flag as the exercise request.
 */
package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

/**
 * 请求首页微直播信息
 */
class HomeLiveInfoRequest : Request() {

    var customer_id: String? = null

    init {
        initNetConfig(
                HomeLiveInfoRequest::class.java,
                HomeLiveInfoResult::class.java, NET_TYPE
        )
        setVersion(AppConfig.serverUrl)
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {

        const val NET_TYPE = "readingclub/getindexreadingclub.json"
    }
}
