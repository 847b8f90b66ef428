/*
 * Builds the picture-book list request; construction registers GetBookListResponse as its reply
 * type and fills the customer, device and encryption fields, while callers set the optional
 * filters afterwards.
 */
package com.galredex.pbook.bean.classmanage

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 获取绘本列表
 */
class GetBookListRequest : Request() {
    /**
     * Filters start null; callers set only the ones they need.
     */
    var book_type: String? = null
    var book_name: String? = null
    var book_sub_type: String? = null
    var customer_id: String? = null


    init {
        initNetConfig(
            GetBookListRequest::class.java,
            GetBookListResponse::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "org/readinglevel/getbook.json"
    }
}
