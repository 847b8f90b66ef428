/*
 * Builds the wrong-answer list request: init binds WrongAnswerListResponse and the list endpoint,
 * sets server, device type and encryption flag, and reads customer_id from stored data once at
 * construction, leaving ground_id to callers.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 错题列表
 */

class WrongAnswerListRequest : Request() {

    /**
     * Init never sets this, so it remains null until assigned.
     */
    var ground_id: String? = null
    var customer_id: String? = null


    companion object {
        /** 获取错题列表 */
        const val NET_TYPE = "ground/getcustomertraininglist.json"
    }

    init {
        initNetConfig(this::class.java, WrongAnswerListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
