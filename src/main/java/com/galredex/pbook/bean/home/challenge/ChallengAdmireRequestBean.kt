/*
 * Builds the request for the admire path. Init passes the class, CommonResultBean and NET_TYPE to
 * initNetConfig, then fills version, os type and customer fields, so callers only set
 * product_detail_id.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.util2.CommonUtils

class ChallengAdmireRequestBean: Request() {

    var product_detail_id:String?= null
    var customer_id: String?= null//客户编号
    var customer_phone: String?= null//手机号码

    companion object {
        // 网络请求地址
        const val NET_TYPE = "systemutil/challengefeedback/admire.json"
    }
    init {
        initNetConfig(ChallengAdmireRequestBean::class.java,
            CommonResultBean::class.java, NET_TYPE)
        this.version = AppConfig.serverUrl
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // When no login info is cached, an empty string is sent instead of reading customer_phone
        // from null.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }

}
