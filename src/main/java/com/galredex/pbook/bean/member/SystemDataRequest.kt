/*
 * Sets up, at construction, a request to the sysdata endpoint with the server URL, stored customer
 * id, device type and encrypt flag, and its reply parses as SystemDataBean.
 */
package com.galredex.pbook.bean.member

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class SystemDataRequest : Request() {
    companion object {
        const val NET_TYPE = "/system/sysdata.json"
    }
    var customer_id: String? = null

    init {
        initNetConfig(SystemDataRequest::class.java, SystemDataBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        // Captured once when the object is built, like the other values set in init.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
