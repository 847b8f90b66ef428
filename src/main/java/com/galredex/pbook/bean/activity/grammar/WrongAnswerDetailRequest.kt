/*
 * Builds the wrong-answer detail request: init ties this class to WrongAnswerDetailResponse and
 * the endpoint, sets server, device type and encryption flag, and fills customer_id from stored
 * data, leaving result_id to callers.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 错题详情
 */

class WrongAnswerDetailRequest : Request() {

    /**
     * Init never sets this, so it stays null unless the caller assigns it.
     */
    var result_id: String? = null
    var customer_id: String? = null

    companion object {
        /** 获取错题详情 */
        const val NET_TYPE = "ground/getsubmittraining.json"
    }

    init {
        initNetConfig(this::class.java, WrongAnswerDetailResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
