/*
 * Request to the ground proficiency endpoint; construction registers its path with
 * GrammarListResponse as the reply type and fills the server version, device type and encryption
 * flag.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Request

import app.config.AppConfig

import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetProficiencyRequest : Request() {
    var ground_id: String? = null
    var customer_id: String? = null


    init {
        initNetConfig(GetProficiencyRequest::class.java, GrammarListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        // Read from stored data once, when the request is built.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "ground/getproficiency.json"
    }
}
