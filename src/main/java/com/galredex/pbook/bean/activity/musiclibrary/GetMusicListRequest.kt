/*
 * Builds the request for one playlist's songs, with its reply parsed as GetMusicListResponse. The
 * constructor fills in the server URL, customer id, OS type and encrypt flag. playlist_id and
 * is_sys stay null until the caller sets them before sending.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GetMusicListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/getmusic.json"
    }

    var customer_id: String? = null
    var playlist_id: String? = null
    var is_sys: String? = null

    init {
        initNetConfig(
            GetMusicListRequest::class.java,
            GetMusicListResponse::class.java,
            NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1") // 需要加密
    }
}
