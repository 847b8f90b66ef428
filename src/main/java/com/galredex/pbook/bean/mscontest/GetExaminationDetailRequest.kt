/*
 * Builds the request for the examination detail endpoint, filtered by examination_id. Its reply is
 * the same GetExaminationResponse that GetExaminationRequest uses.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetExaminationDetailRequest:Request() {

    var customer_id:String?=null
    var examination_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getexaminationdetail.json"
    }

    init {
        initNetConfig(GetExaminationDetailRequest::class.java, GetExaminationResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // The init block runs after the null initializers, so customer_id starts as the stored
        // customer id. examination_id stays null until the caller sets it.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
