/*
 * Builds the request for challenge/updateviewcount.json, which is answered with a
 * CommonResultBean. The init block registers the request and reply classes, then sets version, OS
 * type and the encrypt flag, and copies the caller's id and cached phone. challenge_id and
 * feedback_id start null and are set by the caller.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class UpdateViewCountRequestBean : Request() {

    companion object {
        const val NET_TYPE = "challenge/updateviewcount.json"
    }

    var challenge_id: String? = null
    var feedback_id: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            UpdateViewCountRequestBean::class.java,
            CommonResultBean::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = (CommonUtils.fileHelper.customerId)
        // Uses an empty string when no login info is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()!!.customer_phone
    }
}
