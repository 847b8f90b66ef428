/*
 * Builds a request that removes one item, named by model_id, from the playlist playlist_id,
 * registering CommonResultBean as its reply type.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class DeleteMusicRequest : Request() {
    companion object {
        const val NET_TYPE = "coursemusic/deletemusictoplaylist.json"
    }

    /**
     * Both ids stay null until the caller assigns them; init fills only customer_id, os_type and
     * is_encrypt.
     */
    var playlist_id: String? = null
    var model_id: String? = null
    var customer_id: String? = null

    init {
        initNetConfig(DeleteMusicRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

}
