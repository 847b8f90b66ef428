/*
 * Request for course details at /course/coursedetail.json. Its reply is parsed as
 * Ans4Coursedetails.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.course.Ans4Coursedetails
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetCourseDetailRequest : Request() {
    var customer_id: String? = null
    var course_id: String? = null
    
    companion object {
        const val NET_TYPE = "/course/coursedetail.json"
    }
    
    /**
     * Construction registers both types and the server URL, then fills customer_id from the stored
     * helper, the device type and the encryption flag. course_id stays null until assigned.
     */
    init {
        initNetConfig(GetCourseDetailRequest::class.java, Ans4Coursedetails::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
