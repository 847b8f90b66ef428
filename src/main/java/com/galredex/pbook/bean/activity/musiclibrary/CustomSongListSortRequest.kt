/*
 * Builds a request that sends the customer's playlist ordering, as the single string
 * playlist_pos_str, to the updateplaylistpos endpoint and registers CommonResultBean as its reply
 * type.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class CustomSongListSortRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/updateplaylistpos.json"
    }

    var playlist_pos_str: String? = null
    var customer_id: String? = null

    /**
     * Runs after Request's constructor, so os_type and is_encrypt set here replace any defaults
     * Request assigned.
     */
    init {
        initNetConfig(CustomSongListSortRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
