/*
 * Request for the home page header: init registers the GetHomeHeaderResultBean result type and the
 * endpoint path with the base Request, marks the body encrypted and sets the customer id and
 * phone, so a new instance needs no further fields.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 *Description 获取仙尊首页头部信息的Request
 */
class GetHomeHeaderRequest : Request() {

    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/user/getnewplan.json"
    }

    /**
     * init runs after the property declarations above, so their null initializers do not overwrite
     * the values set here.
     */
    init {
        initNetConfig(ExitClassRequestBean::class.java, GetHomeHeaderResultBean::class.java, NET_TYPE)
        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
