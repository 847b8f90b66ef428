/*
 * Sets up the paged share-list request when constructed: init hands initNetConfig this class,
 * GetShareListResponse and NET_TYPE, then fills the server, customer, device type and is_encrypt
 * fields.
 */
package com.galredex.pbook.bean.course.scholarship

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * desc   : 获取晒课列表请求
 */
class GetShareListRequest : Request() {
    /**
     * Stays null unless the caller sets it; count is a string that defaults to "10".
     */
    var page_id: String? = null
    var count: String = "10"
    var customer_id: String? = null

    /**
     * Runs after the property initializers above, so customer_id keeps the stored id.
     */
    init {
        initNetConfig(GetShareListRequest::class.java, GetShareListResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }


    companion object {
        const val NET_TYPE = "share/getsharelist.json"
    }
}
