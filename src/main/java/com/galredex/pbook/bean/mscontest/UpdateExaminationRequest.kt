/*
 * Request that submits the answer content for one examination. The init block binds the endpoint
 * to AnswerResponse as the reply type and fills the version, customer, device-type and is_encrypt
 * fields when the request is built.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class UpdateExaminationRequest : Request() {

    companion object {
        const val NET_TYPE = "competition/updateexamination.json"
    }

    var customer_id: String? = null
    var examination_id: String? = null//	String	Y	考试id
    var result_content: String? = null//	String	Y	答案内容

    init {
        initNetConfig(
            UpdateExaminationRequest::class.java,
            AnswerResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
