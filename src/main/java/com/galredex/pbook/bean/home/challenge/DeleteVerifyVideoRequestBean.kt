/*
 * Builds the request for the challenge/deletechchallengefeedbackinfo.json endpoint, whose reply is
 * parsed as CommonResultBean. The init block registers both classes through initNetConfig, then
 * fills version, OS type, the encrypt flag and the caller's id and phone. feedback_id starts null
 * and is set by the caller.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class DeleteVerifyVideoRequestBean : Request() {

    companion object {
        const val NET_TYPE = "challenge/deletechchallengefeedbackinfo.json"
    }

    var feedback_id: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            DeleteVerifyVideoRequestBean::class.java,
            CommonResultBean::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = (CommonUtils.fileHelper.customerId)
        // Falls back to an empty string when no login info is cached, so a logged-out user does
        // not cause a null dereference here.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()!!.customer_phone
    }
}
