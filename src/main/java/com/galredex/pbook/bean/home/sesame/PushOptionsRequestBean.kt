/*
 * Builds a request whose init registers this class, the StringResultBean result type and NET_TYPE
 * with the Request base, then fills version, customer_id, os_type and an encryption flag.
 */
package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.home.homepage.StringResultBean
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class PushOptionsRequestBean : Request() {

    /**
     * Init never sets this, so it stays null until a caller assigns it.
     */
    var model_id: String? = null
    var customer_id: String? = null

    init {
        initNetConfig(PushOptionsRequestBean::class.java, StringResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {

        const val NET_TYPE = "readingclub/updatereadingclubmodelcount.json"
    }
}
