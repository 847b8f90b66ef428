/*
 * Builds the request that begins an examination, tied to AnswerResponse and the
 * competition/beginexamination.json path.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Request

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class BeginExaminationRequest : Request() {
    companion object {
         const val NET_TYPE = "competition/beginexamination.json"
    }
    /**
     * Stays null until assigned, since init does not set it.
     */
    var examination_id: String? = null
    var customer_id: String? = null
    init {
        // Passes this class, AnswerResponse and NET_TYPE to initNetConfig before the other fields
        // are set.
        initNetConfig(BeginExaminationRequest::class.java, AnswerResponse::class.java,
                NET_TYPE)

        this.version = AppConfig.serverUrl
        customer_id = CommonUtils.fileHelper.getCustomerId()
        this.os_type = DeviceUtils.getDeviceType()
        // Flag is the string "1", not a boolean.
        this.is_encrypt="1"
    }
}
