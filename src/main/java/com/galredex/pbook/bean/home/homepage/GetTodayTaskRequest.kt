/*
 * Request for one day's task data, answered as GetTodayTaskResultBean; init sets the common fields
 * and identity as the other requests here do, and study_date is the one value left for the caller.
 */
package com.galredex.pbook.bean.home.homepage

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 *Description 得到当天任务数据的请求类
 */
class GetTodayTaskRequest : Request() {

    /**
     * Stays null until assigned, since init does not set it.
     */
    var study_date: String? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "org/user/gettaskpagewithtime_v3.json"
    }

    init {
        initNetConfig(ExitClassRequestBean::class.java, GetTodayTaskResultBean::class.java, NET_TYPE)
        version = AppConfig.serverUrl
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
