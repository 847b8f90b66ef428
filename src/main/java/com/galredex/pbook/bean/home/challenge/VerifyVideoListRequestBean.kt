/*
 * Builds a paged request for challenge/getchchallengefeedbacklist.json, whose reply is parsed into
 * VerifyVideoListResultBean. The init block fills the shared request fields and the caller's id
 * and phone, and page_id is left for the caller to set.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class VerifyVideoListRequestBean : Request() {

    companion object {
        const val NET_TYPE = "challenge/getchchallengefeedbacklist.json"
    }

    var page_id: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null
    var count: String? = null

    init {
        initNetConfig(
            VerifyVideoListRequestBean::class.java,
            VerifyVideoListResultBean::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.customerId
        customer_phone =
            if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()!!.customer_phone
        // count defaults to "10" and is sent as a string; callers may overwrite it after
        // construction.
        count = "10"
    }
}
