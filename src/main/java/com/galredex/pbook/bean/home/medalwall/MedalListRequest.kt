/*
 * Builds the medal list request; construction registers it with MedalListResult and the endpoint
 * path, then fills common fields and the customer id.
 */
package com.galredex.pbook.bean.home.medalwall

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class MedalListRequest : Request() {
    //客户Id
    var customer_id: String?

    init {
        initNetConfig(MedalListRequest::class.java, MedalListResult::class.java, NET_TYPE)
        this.version = AppConfig.serverUrl
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
        // Read once here, at construction time.
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
    }
    companion object {
        const val NET_TYPE: String = "medal/getmymedalv3.json"
    }
}
