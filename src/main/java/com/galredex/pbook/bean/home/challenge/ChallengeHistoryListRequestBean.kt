/*
 * Builds the request for the done-challenges list: init pairs it with
 * ChallengeHistoryListResultBean and NET_TYPE, then fills the server version, stored customer id,
 * device type, count and encryption flag.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class ChallengeHistoryListRequestBean : Request() {
    /**
     * Init leaves this null, so the caller must set it.
     */
    var page_id: String? = null
    var customer_id: String? = null
    var count: String? = null

    companion object {
        const val NET_TYPE = "challenge/getchallengedonelist.json"
    }

    init {
        initNetConfig(ChallengeHistoryListRequestBean::class.java, ChallengeHistoryListResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        count = "10"
        setIs_encrypt("1")
    }
}
