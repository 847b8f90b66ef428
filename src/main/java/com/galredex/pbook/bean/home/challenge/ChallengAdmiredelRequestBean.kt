/*
 * Builds the request for the admiredel path, matching the admire request apart from NET_TYPE. Init
 * sets the network config, version, device type and customer fields, leaving product_detail_id to
 * the caller.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.util2.CommonUtils

class ChallengAdmiredelRequestBean: Request() {

    var product_detail_id:String?= null
    var customer_id: String?= null//客户编号
    var customer_phone: String?= null//手机号码

    companion object {
        // 网络请求地址
        const val NET_TYPE = "systemutil/challengefeedback/admiredel.json"
    }
    init {
        initNetConfig(ChallengAdmiredelRequestBean::class.java,
                CommonResultBean::class.java, NET_TYPE)
        this.version = AppConfig.serverUrl
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        // Calls getLoginInfo twice; a null result yields an empty phone rather than a dereference.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }

}
