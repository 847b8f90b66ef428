/*
 * Builds the request that fetches a reading-club broadcast's live URL. On construction,
 * initNetConfig registers this class, the StringResultBean result type and the endpoint path. The
 * init block then fills the server version, stored customer id and device type, and sets the
 * encryption flag to "1".
 */
package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.home.homepage.StringResultBean
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

/**
 * desc:获取直播url的地址
 */

class LiveUrlRequestBean : Request() {

    /**
     * Starts null and the init block never assigns it, so whoever builds the request must set it.
     */
    var broadcast_id: String? = null
    var customer_id: String? = null

    companion object {
        const val NET_TYPE = "readingclub/getreadingclubbroadcastliveurl.json"
    }

    init {
        initNetConfig(LiveUrlRequestBean::class.java,StringResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }



}
