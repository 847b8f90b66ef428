/*
 * Describes the request for one broadcast's status, which is answered with
 * SesameLiveStatusResultBean. Its init block wires up the net config and fills version,
 * customer_id and os_type the same way as the other requests here.
 */
package com.galredex.pbook.bean.home.sesame

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 更新直播课程的状态
 */
class SesameLiveStatusRequestBean : Request() {

    var customer_id: String? = null
    /**
     * Init leaves this null, so it stays null unless the caller assigns it after construction.
     */
    var broadcast_id: String? = null

    init {
        initNetConfig(SesameLiveStatusRequestBean::class.java,
                SesameLiveStatusResultBean::class.java, SesameLiveStatusRequestBean.NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "readingclub/getreadingclubbroadcast.json"
    }
}
