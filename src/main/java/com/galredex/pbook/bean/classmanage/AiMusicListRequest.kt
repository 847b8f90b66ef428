/*
 * Builds the request for one music task's detail, answered by GetMusicListResponse; init registers
 * both classes with the path, then presets version, customer id, OS type and the encryption flag.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class AiMusicListRequest : Request() {
    var study_date: String? = null
    var task_id: String? = null
    var task_name: String? = null
    var customer_id: String? = null


    companion object {
        const val NET_TYPE = "org/user/getmusictaskdetail.json"
    }

    /**
     * Runs at construction, so customer_id holds the id read when the object is made, leaving only
     * date and task fields for the caller.
     */
    init {
        initNetConfig(
            AiMusicListRequest::class.java,
            GetMusicListResponse::class.java,
            NET_TYPE
        )
        this.version = AppConfig.getServerUrl()
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
    }
}
