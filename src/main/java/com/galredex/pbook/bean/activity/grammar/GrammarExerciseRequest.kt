/*
 * Describes a request for grammar challenge exercises: its init block passes this class,
 * GrammarExerciseResponse and the endpoint path to initNetConfig, then fills shared fields from
 * app config and device state.
 */
package com.galredex.pbook.bean.activity.grammar

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * Description：闯关习题接口
 */

class GrammarExerciseRequest : Request() {
    var training_id: String? = null
    var ground_id: String? = null
    //客户Id
    var customer_id: String? = null

    init {
        initNetConfig(
                GrammarExerciseRequest::class.java,
                GrammarExerciseResponse::class.java, NET_TYPE
        )
        version = AppConfig.getServerUrl()
        // Read once at construction, so a customer id changed later is not picked up by an
        // existing instance.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "ground/getquestion.json"
    }
}
