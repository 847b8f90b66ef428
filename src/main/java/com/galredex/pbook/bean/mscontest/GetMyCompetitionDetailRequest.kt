/*
 * Builds the request for the getmycompetition endpoint for the current customer, with no other
 * filter, and binds it to GetMyCompetitionDetailResponse.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetMyCompetitionDetailRequest:Request(){

    var customer_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getmycompetition.json"
    }

    init {
        initNetConfig(GetMyCompetitionDetailRequest::class.java, GetMyCompetitionDetailResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // This is the request's only field of its own. It takes the stored customer id and
        // replaces the null initializer.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
