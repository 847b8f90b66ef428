/*
 * Request for the current customer's student information, answered as GetStudentInfoResponse with
 * a StudentInfo in rlt_data; building the object sets both of its own fields from the stored
 * customer id and the cached login phone.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 *Description 获取学生信息
 */
class GetStudentInfoRequest : Request() {

    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/classform/getclasscustomer.json"
    }

    init {
        initNetConfig(GetStudentInfoRequest::class.java, GetStudentInfoResponse::class.java, NET_TYPE)
        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        // An empty string stands in for the phone when no login is cached, so the field is never
        // null after init.
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
