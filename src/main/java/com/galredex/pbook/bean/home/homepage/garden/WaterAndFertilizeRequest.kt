/*
 * Carries per-order watering and fertilizing counts to the garden endpoint. The init block
 * registers the request and response types with the endpoint path. It then fills the version,
 * device type, encryption flag and customer identity, leaving fertigation_list null until a caller
 * sets it.
 */
package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class WaterAndFertilizeRequest : Request() {
    var fertigation_list: ArrayList<WaterAndFertilizerInfo>? = null
    var customer_id: String? = null
    var customer_phone: String? = null

    companion object {
        const val NET_TYPE = "garden/waterAndFertilize.json"
    }

    init {
        initNetConfig(WaterAndFertilizeRequest::class.java, GetAccountGardenInfoResponse::class.java,
                NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.customerId
        // The cached login info is read twice here. When none is cached, the phone falls back to
        // an empty string.
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
    }
}
