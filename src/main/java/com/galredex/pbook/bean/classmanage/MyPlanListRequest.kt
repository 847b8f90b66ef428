/*
 * Request for the user's plan page at org/user/getmyclasspageV2.json. Its reply is parsed as
 * MyPlanListResponse.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class MyPlanListRequest : Request() {
    /**
     * The defaults of page 1 with a count of 999 ask for one large first page, so most lists
     * arrive in a single call.
     */
    var page_id: String? = "1"
    var count: String? = "999"
    var customer_id: String? = null

    var is_plan: String? = "1"

    /**
     * Construction fills customer_id, the device type and the encryption flag.
     */
    init {
        initNetConfig(MyPlanListRequest::class.java, MyPlanListResponse::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "org/user/getmyclasspageV2.json"
    }

}
