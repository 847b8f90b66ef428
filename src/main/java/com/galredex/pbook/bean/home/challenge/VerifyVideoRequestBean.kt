/*
 * Builds the request for challenge/updatechchallengefeedbackinfo.json, which is answered with a
 * CommonResultBean. The init block registers the request and reply classes, sets version, OS type
 * and the encrypt flag, and copies the caller's id and cached phone. All four chadmin and feedback
 * fields start null and are filled by the caller.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class VerifyVideoRequestBean : Request() {

    companion object {
        const val NET_TYPE = "challenge/updatechchallengefeedbackinfo.json"
    }

    var chadmin_comment: String? = null
    var chadmin_id: String? = null
    var feedback_id: String? = null
    var feedback_status: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    init {
        initNetConfig(
            VerifyVideoRequestBean::class.java,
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
