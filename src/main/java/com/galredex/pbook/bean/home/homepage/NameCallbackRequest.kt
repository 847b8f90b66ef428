/*
 * Builds the namecallback request. Init registers the endpoint with CommonResultBean as the
 * response type, then fills version, device type, the encryption flag, customer id and phone.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class NameCallbackRequest():Request(){
    companion object {
        const val NET_TYPE = "org/user/namecallback.json"
    }
    /**
     * Init does not set this field, so it stays null until the caller assigns it.
     */
    var rank_reason:String?=null
    var customer_id:String?=null
    var customer_phone:String?=null

    init {
        initNetConfig(NameCallbackRequest::class.java, CommonResultBean::class.java, com.galredex.pbook.bean.home.homepage.NameCallbackRequest.Companion.NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // Phone falls back to an empty string when there is no cached login.
        customer_phone = if(GxtCacheHelper.getLoginInfo()==null)"" else GxtCacheHelper.getLoginInfo()!!.customer_phone
    }
}
