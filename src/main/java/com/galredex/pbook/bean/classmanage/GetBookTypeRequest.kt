/*
 * Builds the picture-book type request, registering GetBookTypeResponse as its reply type and
 * filling the customer, device and encryption fields during construction.
 */
package com.galredex.pbook.bean.classmanage

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 获取绘本类型
 */
class GetBookTypeRequest : Request() {

    /**
     * Declared without a value; the init block assigns it on every construction.
     */
    var customer_id: String?

    init {
        initNetConfig(
            GetBookTypeRequest::class.java,
            GetBookTypeResponse::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "org/readinglevel/getbooktype.json"
    }
}
