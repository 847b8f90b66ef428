/*
 * Request for the ground/getground.json endpoint, set up like the index request but bound to
 * TrainingGroundResponse, whose data is a ground list.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 成长素材-作为素材馆的下级模块训练场的存在
 */
class TrainingGroundRequest : Request {
    companion object{
        /**
         * 成长素材-作为素材馆的下级模块训练场的存在
         */
        const val NET_TYPE = "ground/getground.json"
    }
    var customer_id: String? = null
    constructor(){
        initNetConfig(
            TrainingGroundRequest::class.java,
            TrainingGroundResponse::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        // Captured when the request is built; later customer changes need a new request.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
