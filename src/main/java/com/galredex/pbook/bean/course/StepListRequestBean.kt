/*
 * Request for a course's step list; the constructor flag picks the trial or regular endpoint, with
 * Ans4Steplist as the response type, and init prefills the shared fields.
 */
package com.galredex.pbook.bean.course

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class StepListRequestBean(isTry: Boolean) : Request() {
    var customer_id: String? = null
    /**
     * The course, lesson, period and step ids stay null until the caller fills them.
     */
    var course_id: String? = null
    var lesson_id: String? = null
    var period_id: String? = null
    var step_ids: String? = null

    init {
        val netType = if (isTry) {
            "/course/trialsteplist.json"//试听
        } else {
            "/course/steplist.json"//正式
        }
        initNetConfig(StepListRequestBean::class.java, Ans4Steplist::class.java, netType)

        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
