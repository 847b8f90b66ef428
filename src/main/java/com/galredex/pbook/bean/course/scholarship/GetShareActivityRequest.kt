/*
 * Sets up the share-activity request when constructed: init hands initNetConfig this class,
 * GetShareActivityResponse and NET_TYPE, then fills the server, customer, device type and
 * is_encrypt fields.
 */
package com.galredex.pbook.bean.course.scholarship

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * desc   : 获取获奖活动活动请求
 */
class GetShareActivityRequest : Request() {
    /**
     * Declared above the init block, so the stored customer id assigned there is the value kept.
     */
    var customer_id: String? = null

    companion object {
        const val NET_TYPE = "share/getshareactivity.json"
    }
    init {
        initNetConfig(GetShareActivityRequest::class.java, GetShareActivityResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }


}
