/*
 * Request for the classes the current customer has joined: init registers this class, the
 * JoinedClassListResultBean result type and the endpoint path, then sets the common fields and the
 * customer id and phone, and the class has no other parameters.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 获取已经加入的班级列表的请求
 */
class GetJoinedClassListRequestBean : Request() {

    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/group/getgrouporder.json"
    }

    init {
        //所以这里，这个实体类已经写成Request，所以传递的值，就需要在这里被设置
        initNetConfig(GetJoinedClassListRequestBean::class.java, JoinedClassListResultBean::class.java, NET_TYPE)

        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        // Reads the cached login twice; when none is cached, the phone is an empty string rather
        // than null.
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
