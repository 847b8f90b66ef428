/*
 * Builds the request for the getmycompetitionindex endpoint for the current customer and binds it
 * to GetMyCompetitionResponse, whose reply is a single MyCompetitionInfo.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetMyCompetitionRequest:Request() {

    var customer_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getmycompetitionindex.json"
    }

    init {
        initNetConfig(GetMyCompetitionRequest::class.java, GetMyCompetitionResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // The only field of its own, taken from the stored customer id at construction.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
