/*
 * Request for the step-complete endpoint; init registers it with CommonResultBean as the response
 * type and prefills version, customer id, device type and the encryption flag.
 */
package com.galredex.pbook.bean.course

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class StepCompleteRequest() : Request() {
    companion object {
        const val NET_TYPE = "/course/stepcomplete.json"
    }

    var customer_id: String? = null
    /**
     * course_id and step_id start null, so the caller sets them before sending.
     */
    var course_id: String? = null
    var step_id: String? = null

    init {
        initNetConfig(StepCompleteRequest::class.java, CommonResultBean::class.java, NET_TYPE)

        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
