/*
 * Builds the request for the current customer's list. The endpoint path names an examination list,
 * while the reply is a list of MyCompetitionListInfo.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetMyCompetitionListRequest : Request() {
    var customer_id:String?=null

    companion object {
        const val NET_TYPE = "competition/getmyexaminationlist.json"
    }

    init {
        initNetConfig(GetMyCompetitionListRequest::class.java, GetMyCompetitionListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // Replaces the null initializer with the stored customer id once the request is built.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
