/*
 * Sets up the share-status request when constructed: init hands initNetConfig this class,
 * GetShareStatusResponse and NET_TYPE, then fills the server, customer, device type and is_encrypt
 * fields.
 */
package com.galredex.pbook.bean.course.scholarship

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * desc   : 查询晒课状态请求
 */
class GetShareStatusRequest : Request() {
    /**
     * Declared before the init block, so the stored customer id assigned there is kept.
     */
    var customer_id: String? = null

    companion object {
        const val NET_TYPE = "share/getshareindex.json"
    }
    init {
        initNetConfig(GetShareStatusRequest::class.java, GetShareStatusResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
