/*
 * Builds a paged request to garden/getRewardPage.json, with GetRewardPageResponse registered as
 * its reply type. The init block fills the shared header fields and the current customer's id and
 * phone as soon as the object is constructed.
 */
package com.galredex.pbook.bean.home.homepage.garden

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 获取水（肥料）明细
 */

class GetRewardPageRequest : Request() {

    companion object {
        const val NET_TYPE = "garden/getRewardPage.json"
    }

    var page_id: String? = null
    /**
     * Page size is held as text; the field is mutable, so it can be changed before sending.
     */
    var count: String? = "10"
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            GetRewardPageRequest::class.java,
            GetRewardPageResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"

        customer_id = CommonUtils.fileHelper.customerId
        // Falls back to an empty phone when no login info is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
