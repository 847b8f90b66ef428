/*
 * Builds the request for the full competition list, with GetMyCompetitionListResponse as its
 * result type; init fills the customer id from FileHelper and the device type, and sets the
 * encrypt flag.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import util.FileHelper
import com.galredex.pbook.bean.Request

/**
 * 赛事信息列表
 * competition/getallexaminationlist.json
 */
class GetAllCompetitionListRequest : Request(){
    var customer_id: String? = null //用户id
    companion object {
        const val NET_TYPE = "competition/getallexaminationlist.json"
    }
    init {
        initNetConfig(GetAllCompetitionListRequest::class.java, GetMyCompetitionListResponse::class.java,
                NET_TYPE)
        version = AppConfig.getServerUrl()
        // The id is copied once at construction, so a later change to FileHelper's customer id
        // does not reach an existing request.
        customer_id = FileHelper.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
