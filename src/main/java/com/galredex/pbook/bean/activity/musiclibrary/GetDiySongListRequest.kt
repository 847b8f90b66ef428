/*
 * Builds the request for the getallplaylist endpoint, with its reply parsed as
 * GetAllSongListResponse; the constructor fills in the server URL, customer id, OS type and
 * encrypt flag.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GetDiySongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/getallplaylist.json"
    }

    var customer_id: String? = null

    init {
        initNetConfig(
            GetDiySongListRequest::class.java,
            GetAllSongListResponse::class.java,
            NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        // Read once at construction, so a request built before the customer changes keeps the old
        // id.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1") // 需要加密
    }
}
