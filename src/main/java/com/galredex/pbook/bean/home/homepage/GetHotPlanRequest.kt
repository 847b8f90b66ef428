/*
 * Request for the hot column list, answered as a HomeClassPageResultBean; init sets the common
 * fields and identity as the other requests in this package do, while count, page_id and hot stay
 * for the caller to adjust.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 *Description 得到热门专栏数据的请求类
 */
class GetHotPlanRequest : Request() {

    /**
     * The defaults ask for page "1" with a count of "999", both as strings; hot has no default and
     * stays null unless assigned.
     */
    var count: String? = "999"
    var page_id: String? = "1"
    var hot: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/user/gethotclasspage.json"
    }

    init {
        initNetConfig(ExitClassRequestBean::class.java, HomeClassPageResultBean::class.java, NET_TYPE)
        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
