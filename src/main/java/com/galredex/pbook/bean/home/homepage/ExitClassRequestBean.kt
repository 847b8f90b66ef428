/*
 * Builds the request for leaving a class. The constructor registers this class, the
 * CommonResultBean result type and the endpoint path with the base Request, then sets the common
 * fields and the caller's id and phone.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

/**
 *Description 退出班级的请求类
 */
class ExitClassRequestBean:Request{
    constructor() : super() {
        initNetConfig(ExitClassRequestBean::class.java, CommonResultBean::class.java, NET_TYPE)
        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }

    /**
     * The constructor body runs after these initializers, so the identity values it sets stay;
     * group_id is not set there and stays null until assigned.
     */
    var group_id: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/group/leavegroup.json"

    }
}
