/*
 * Request for service payment; its init pairs it with ServicePayResultBean and fills version,
 * customer id, device type and the encrypt flag, leaving the other fields to the caller.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ServicePayRequestBean : Request() {
    companion object {
        const val NET_TYPE = "/servicepay/servicepay.json"
    }

    /**
     * Phone number, service id and service type all start null and must be set after construction.
     */
    var customer_phone: String? = null
    var service_id: String? = null
    var service_type: String? = null
    /**
     * Has no initializer; init copies it from the file helper's customer id, which may itself be
     * null.
     */
    var customer_id: String?

    init {
        this.initNetConfig(ServicePayRequestBean::class.java, ServicePayResultBean::class.java, NET_TYPE)
        this.setVersion(AppConfig.getVersionName())
        customer_id = CommonUtils.fileHelper.customerId
        this.setOs_type(DeviceUtils.getDeviceType())
        this.setIs_encrypt("1")
    }
}
