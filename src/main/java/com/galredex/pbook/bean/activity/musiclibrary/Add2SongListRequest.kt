package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

/**
 * customer_id is read from CommonUtils once at construction; a later change to
 * CommonUtils.getCustomerId() does not reach this instance.
 */
class Add2SongListRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/addmusictoplaylist.json"
    }

    var playlist_id: String? = null
    var model_id: String? = null
    var customer_id: String? = null

    init {
        initNetConfig(Add2SongListRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
