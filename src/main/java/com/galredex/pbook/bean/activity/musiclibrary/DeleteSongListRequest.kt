/*
 * Builds a request that deletes a whole playlist, identified by playlist_id, for the customer id
 * fetched when the object is created.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class DeleteSongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/deleteplaylist.json"
    }

    var playlist_id: String? = null
    var customer_id: String? = null

    init {
        // The request class, the reply class CommonResultBean and the endpoint path are registered
        // together before any field is set.
        initNetConfig(DeleteSongListRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
