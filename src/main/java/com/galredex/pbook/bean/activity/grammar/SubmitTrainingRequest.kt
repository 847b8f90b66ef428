/*
 * Builds the submit-training request; construction fills version, customer id, device type and an
 * encrypt flag, leaving ground_id and result_content for the caller to set.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class SubmitTrainingRequest : Request() {
    var ground_id: String? = null
    var result_content: String? = null
    var customer_id: String? = null

    init {
        // Pairs this request class with SubmitTrainingResponse under the NET_TYPE path.
        initNetConfig(SubmitTrainingRequest::class.java, SubmitTrainingResponse::class.java, NET_TYPE)
        version = AppConfig.getVersionName()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "ground/submittraining.json"
    }
}
