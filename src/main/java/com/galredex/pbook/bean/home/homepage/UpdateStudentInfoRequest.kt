/*
 * Builds the request that updates a student's profile: construction fills the shared request
 * settings and the caller's identity, while the profile fields stay null until the caller sets
 * them.
 */
package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.Request

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class UpdateStudentInfoRequest : Request() {
    var customer_id: String? = null // 用户id
    var customer_phone: String? = null // 用户手机号
    var grade: String? = null// 年级
    var listening_grade:String? = null // 听力年级
    var listening_time:String? = null// 听力时间
    var reading_booktype:String? = null// 读课外书籍类型
    var reading_count:String? = null// 阅读本数
    var reading_level:String? = null// 阅读水平
    var shelf_books:String? = null// 书架上课外书
    var wxcode:String? = null   // 微信名或微信号



    init {
        // Pairs this class with GetStudentInfoResponse and the NET_TYPE path, so the reply to an
        // update is read as student info.
        initNetConfig(UpdateStudentInfoRequest::class.java,
                GetStudentInfoResponse::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // Falls back to an empty string when no login info is cached, so the phone is never null
        // after construction.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }

    companion object {
        const val NET_TYPE = "org/classform/updateclasscustomer.json"
    }
}
