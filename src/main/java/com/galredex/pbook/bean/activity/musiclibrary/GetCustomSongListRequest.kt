/*
 * Builds the request that fetches only the customer's own playlists, registering
 * GetCustomSongListResponse as the reply type holding a CustomSong list.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class GetCustomSongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/getcustomplaylist.json"
    }

    var customer_id: String? = null

    /**
     * Unlike the add, edit and delete requests, this one pairs with its own response class instead
     * of CommonResultBean.
     */
    init {
        initNetConfig(GetCustomSongListRequest::class.java, GetCustomSongListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
