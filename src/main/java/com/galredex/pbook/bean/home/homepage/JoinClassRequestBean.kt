/*
 * Builds the join-group request. Init registers the endpoint with CommonResultBean as the response
 * type, then fills version, device type, the encryption flag and the customer id and phone.
 * group_code stays null until the caller sets it.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class JoinClassRequestBean():Request(){
    companion object {
        const val NET_TYPE = "org/group/joingroup.json"
    }
    var group_code:String?=null
    var customer_id:String?=null
    var customer_phone:String?=null

    init {
        initNetConfig(JoinClassRequestBean::class.java,CommonResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type  = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // Phone becomes an empty string when no login info is cached.
        customer_phone = if(GxtCacheHelper.getLoginInfo()==null)"" else GxtCacheHelper.getLoginInfo()!!.customer_phone
    }
}
