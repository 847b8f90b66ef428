/*
 * Sets up, at construction, a request to the getrabbitgoodsorder endpoint with the same fields as
 * GiftCollectionRequest except lucky_code, and the same reply type.
 */
package com.galredex.pbook.bean.member

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class RabbitActivityQueryRequest : Request() {
    companion object {
        const val NET_TYPE = "vip/getrabbitgoodsorder.json"
    }
    var customer_id: String? = null
    init {
        initNetConfig(RabbitActivityQueryRequest::class.java, RabbitActivityQueryResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        // Read once when the object is built, so later changes to the stored id are not picked up.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
