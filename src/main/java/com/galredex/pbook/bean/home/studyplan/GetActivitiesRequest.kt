/*
 * Request for a customer's weekly activity, answered with GetActivitiesResultBean; the constructor
 * fills the server version, device type, encryption flag, customer id and phone, so a new instance
 * carries the current user.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class GetActivitiesRequest : Request() {
    companion object {
        const val NET_TYPE:String = "customerweekly/getactivity.json"
    }
    /**
     * customer_id: 用户ID
     * customer_phone: 用户手机号码
     */
    var customer_id:String? = null
    var customer_phone:String? = null

    init {
        initNetConfig(GetActivitiesRequest::class.java, GetActivitiesResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
        customer_id = CommonUtils.fileHelper.customerId
        // Falls back to an empty string when no login info is cached.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }


}
