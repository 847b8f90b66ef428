/*
 * Request for the ground/getindex.json endpoint; the constructor binds it to
 * TrainingGroundIndexResponse and fills the customer, device and encryption fields.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 获取主题的显示内容
 */
class TrainingGroundIndexRequest : Request() {
    var customer_id: String? = null

    init {
        initNetConfig(
            TrainingGroundIndexRequest::class.java,
            TrainingGroundIndexResponse::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        // Read once at construction, so build a new request after the customer changes.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
    companion object{
        /**
         * 获取主题的显示内容
         */
        const val NET_TYPE = "ground/getindex.json"
    }
}
