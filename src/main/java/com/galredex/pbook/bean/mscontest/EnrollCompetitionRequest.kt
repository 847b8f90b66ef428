/*
 * Builds the competition enrollment request, with CommonResultBean as its result type; init fills
 * the customer and device fields, while competition_id and competition_area start null and carry
 * values only once assigned after construction.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import util.FileHelper
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

/**
 * 赛事报名
 */
class EnrollCompetitionRequest :Request(){

    var customer_id: String? = null //用户id
    var competition_id : String? = null //赛事id
    var competition_area : String? = null //赛事区域

    companion object {
        const val NET_TYPE = "competition/ordercompetition.json"
    }


    init {
        initNetConfig(EnrollCompetitionRequest::class.java, CommonResultBean::class.java,
                NET_TYPE)
        // version holds the server URL from AppConfig, not a version number.
        version = AppConfig.getServerUrl()
        customer_id = FileHelper.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
