/*
 * Describes the request that stops a live broadcast. Its answer is parsed as the shared
 * StringResultBean, not a result class of its own, and its init fills the same common fields as
 * the other requests.
 */
package com.galredex.pbook.bean.home.sesame

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.home.homepage.StringResultBean

/**
 * 停止直播
 */
class StopLiveRequestBean : Request() {

    var customer_id: String? = null
    /**
     * Init never fills this, so it remains null unless the caller sets it after construction.
     */
    var broadcast_id: String? = null

    init {
        initNetConfig(StopLiveRequestBean::class.java,
                StringResultBean::class.java, StopLiveRequestBean.NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "readingclub/stopreadingclubbroadcastlive.json"
    }
}
