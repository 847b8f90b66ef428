/*
 * Builds the request for the province list from an area endpoint, not a competition path. It uses
 * the same setup steps as the competition requests.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import app.util2.CommonUtils
import com.galredex.pbook.bean.Request

class GetProvinceRequest : Request() {

    var customer_id:String?=null

    companion object {
        /**
         * Unlike the lowercase competition paths, this path is written in mixed case.
         */
        const val NET_TYPE = "area/getAjaxareaProvince.json"
    }

    init {
        initNetConfig(GetProvinceRequest::class.java, GetProvinceResponse::class.java, NET_TYPE)
        setVersion(AppConfig.serverUrl)
        // The only field of its own, filled from the stored customer id at construction.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
