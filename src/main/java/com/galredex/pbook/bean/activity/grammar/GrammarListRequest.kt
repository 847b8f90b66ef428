/*
 * Request for the grammar training list: each new instance registers its endpoint path and
 * GrammarListResponse as the reply type, then presets version, customer, device type and the
 * encryption flag.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Request

import app.config.AppConfig

import app.util2.CommonUtils
import app.util2.DeviceUtils

class GrammarListRequest() : Request() {

    var ground_id: String?=null

    var training_proficiency_id: String? = null

    var customer_id: String? = null


    init {

        initNetConfig(
            GrammarListRequest::class.java,
            GrammarListResponse::class.java,
            NET_TYPE
        )
        version = AppConfig.serverUrl
        // Read once at construction; callers can still overwrite it afterwards.
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt="1"

    }

    companion object {
        const val NET_TYPE = "ground/gettraining.json"
    }
}
