/*
 * Builds a delivery trace query, registered with StringResultBean as result type and the trace
 * endpoint, plus common version, device and encryption fields.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.home.homepage.StringResultBean
import app.config.AppConfig
import app.util2.DeviceUtils

class GetDeliveryInfoRequest : Request() {
    //物流号
    var delivery_no: String? = null
    //物流公司
    var delivery_company: String? = null
    /**
     * Like the other two query fields, stays null unless set after construction.
     */
    var delivery_phone: String? = null
    init {
        initNetConfig(GetDeliveryInfoRequest::class.java, StringResultBean::class.java, NET_TYPE)
        this.version = AppConfig.serverUrl
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
    }
    companion object {
        const val NET_TYPE: String = "systemutil/kdapi/qrytrace.json"
    }
}
