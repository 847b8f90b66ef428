/*
 * Builds the request that fetches both custom and system playlists, registering
 * GetAllSongListResponse so the reply carries an AllSongListBean.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GetAllSongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/getallplaylist.json"
    }

    /**
     * This is the class's only field of its own, filled from the stored customer id during init.
     */
    var customer_id: String? = null

    init {
        initNetConfig(GetAllSongListRequest::class.java, GetAllSongListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
