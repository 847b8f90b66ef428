/*
 * Builds the request for the competition list endpoint and binds it to GetCompetitionListResponse,
 * whose reply is a nullable list of CompetitionInfo.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetCompetitionListRequest : Request(){
    var customer_id:String?=null
    /**
     * Starts as an empty string, not null like customer_id.
     */
    var competition_group:String?=""

    companion object {
        const val NET_TYPE = "competition/getcompetitionlist.json"
    }

    init {
        initNetConfig(GetCompetitionListRequest::class.java, GetCompetitionListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // Replaces the null initializer above, because property initializers run before this later
        // init block.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

}
