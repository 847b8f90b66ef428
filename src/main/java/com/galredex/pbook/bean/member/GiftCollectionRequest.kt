/*
 * Sets up, at construction, a request to the rabbitgoodsorder endpoint with the server URL, stored
 * customer id, device type and encrypt flag, and its reply parses as
 * RabbitActivityQueryResultBean.
 */
package com.galredex.pbook.bean.member

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GiftCollectionRequest : Request() {
    companion object {
        const val NET_TYPE = "vip/rabbitgoodsorder.json"
    }
    var customer_id: String? = null
    /**
     * Not set in init, so it stays null until the caller assigns it.
     */
    var lucky_code: String? = null
    init {
        initNetConfig(GiftCollectionRequest::class.java, RabbitActivityQueryResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
