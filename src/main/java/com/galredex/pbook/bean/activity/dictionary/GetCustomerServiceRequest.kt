/*
 * Builds a request to the customer service lookup path, with the reply parsed into
 * GetCustomerServiceResponse. Its init block does the same setup as the exit plan request: server
 * version, stored customer id, device type and encryption flag.
 */
package com.galredex.pbook.bean.activity.dictionary

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetCustomerServiceRequest :Request(){

    companion object{

        const val NET_TYPE = "/lexicon/getcustomerservice.json"
    }


    /**
     * customerid
     */
    var customer_id: String? = null


    init {

        initNetConfig(
            GetCustomerServiceRequest::class.java,
            GetCustomerServiceResponse::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
