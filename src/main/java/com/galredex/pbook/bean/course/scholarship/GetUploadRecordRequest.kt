/*
 * Sets up the paged upload-record request when constructed: init hands initNetConfig this class,
 * GetUploadRecordResponse and NET_TYPE, then fills the server, customer, device type and
 * is_encrypt fields.
 */
package com.galredex.pbook.bean.course.scholarship

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * desc   :晒课记录请求
 */
class GetUploadRecordRequest : Request() {
    /**
     * Stays null unless the caller sets it; count is a string that defaults to "10".
     */
    var page_id: String? = null
    var count: String = "10"
    var customer_id: String? = null

    companion object {
        const val NET_TYPE = "share/getsharepage.json"
    }
    init {
        initNetConfig(GetUploadRecordRequest::class.java, GetUploadRecordResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
