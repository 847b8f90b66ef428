/*
 * Builds the request for a live broadcast's exercise result counts. It is paired with
 * GetExerciseResultBean as its response type and with the NET_TYPE endpoint. Its fields are sent
 * as request parameters.
 */
package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetExerciseResultRequestBean : Request() {
    var broadcast_id: String? = null
    var model_group: String? = null
    var customer_id: String? = null

    /**
     * This runs at construction, so the version, customer_id, OS type and encryption flag are
     * already set before callers fill broadcast_id and model_group.
     */
    init {
        initNetConfig(
                GetExerciseResultRequestBean::class.java,
                GetExerciseResultBean::class.java, NET_TYPE
        )
        setVersion(AppConfig.serverUrl)
        customer_id = CommonUtils.fileHelper.getCustomerId()
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {

        const val NET_TYPE = "readingclub/getreadingclubmodelcount.json"
    }
}
