/*
 * Describes the request for the home screen data. Its init block passes this class, the
 * SesameHomeResultBean result type and the NET_TYPE path to initNetConfig, then fills version,
 * customer_id and os_type from config, stored data and the device.
 */
package com.galredex.pbook.bean.home.sesame

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 芝麻开门首页信息数据
 */
class SesameHomeRequestBean : Request() {

    var customer_id: String? = null

    init {
        initNetConfig(SesameHomeRequestBean::class.java,
                SesameHomeResultBean::class.java, SesameHomeRequestBean.NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "readingclub/getreadingclubindex.json"
    }
}
