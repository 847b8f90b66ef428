/*
 * Builds the request for the updatemusicpos endpoint, with its reply parsed as the shared
 * CommonResultBean. The constructor fills in the customer id and request metadata, while
 * music_pos_str and playlist_id stay null until the caller sets them.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class SortRequest : Request() {

    companion object {
        const val NET_TYPE = "coursemusic/updatemusicpos.json"
    }

    var customer_id: String? = null
    var music_pos_str: String? = null

    var playlist_id: String? = null

    init {
        initNetConfig(
                SortRequest::class.java,
                CommonResultBean::class.java,
                NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        // Taken from fileHelper when the request is constructed, not when it is sent.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1") // 需要加密
    }

}
