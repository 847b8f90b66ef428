/*
 * Request to /org/user/openplan.json that opens the plan for class_id. Its reply is parsed as
 * CommonResultBean.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class OpenPlanRequestBean : Request() {
    var customer_id: String? = null
    var class_id: String? = null

    companion object {
        const val NET_TYPE = "/org/user/openplan.json"
    }

    /**
     * Construction fills customer_id from the stored helper, the device type and the encryption
     * flag. class_id stays null until set.
     */
    init {
        initNetConfig(OpenPlanRequestBean::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
