/*
 * Builds a request that sends a playlist's id, name and cover picture to the edittoaddplaylist
 * endpoint and expects a CommonResultBean reply.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class EditSongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/edittoaddplaylist.json"
    }

    /**
     * The init block fills none of playlist_id, custom_cover_pic or playlist_name, so callers must
     * set them after construction.
     */
    var playlist_id: String? = null
    var customer_id: String? = null
    // 歌单图片
    var custom_cover_pic: String? = null
    // 歌单名称
    var playlist_name:String? = null
    init {
        initNetConfig(EditSongListRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
