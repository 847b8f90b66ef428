/*
 * Uploads a batch of study-time records in one request; init ties it to CommonResultBean replies
 * and the study-time path and presets the shared header fields.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class AiMusicStudyTimeUploadRequest : Request() {
    /**
     * Each entry carries one task's begin and end time; null until the caller sets it.
     */
    var studytimelist: List<AiTaskStudyTimeBean>? = null
    var customer_id: String? = null


    companion object {
        const val NET_TYPE = "org/user/studytime.json"
    }

    init {
        initNetConfig(
            AiMusicStudyTimeUploadRequest::class.java,
            CommonResultBean::class.java,
            NET_TYPE
        )
        this.version = AppConfig.getServerUrl()
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
    }
}
