/*
 * Builds the request for the examination of one competition_id and binds it to
 * GetExaminationResponse, whose reply is a single ExaminationInfo.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetExaminationRequest : Request() {

    var customer_id:String?=null
    var competition_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getexamination.json"
    }

    init {
        initNetConfig(GetExaminationRequest::class.java, GetExaminationResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // Filled from the stored customer id when the request is built. competition_id is left
        // null for the caller to assign.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
