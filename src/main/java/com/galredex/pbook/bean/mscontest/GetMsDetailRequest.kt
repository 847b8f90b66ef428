/*
 * Builds the request for the getmynewcompetition endpoint for one competition_id and binds it to
 * GetMsDetailResponse, whose reply is a MsDetailInfo.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetMsDetailRequest : Request() {
    var customer_id:String?=null
    var competition_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getmynewcompetition.json"
    }

    init {
        initNetConfig(GetMsDetailRequest::class.java, GetMsDetailResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // Set from the stored customer id when the request is built. competition_id is left null
        // for the caller to assign.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
