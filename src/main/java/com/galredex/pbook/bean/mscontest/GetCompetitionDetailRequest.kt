/*
 * Builds the competition detail request, with GetCompetitionDetailResponse as its result type;
 * init fills the same customer, device, server URL and encrypt fields as the other competition
 * requests, and competition_id stays null until assigned.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import util.FileHelper
import com.galredex.pbook.bean.Request

/**
 *  赛事详情
 */
class GetCompetitionDetailRequest : Request(){

    var customer_id: String? = null //用户id
    var competition_id : String? = null //赛事id

    companion object {
        const val NET_TYPE = "competition/getcompetitiondetail.json"
    }


    init {
        initNetConfig(GetCompetitionDetailRequest::class.java,
                GetCompetitionDetailResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = FileHelper.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
