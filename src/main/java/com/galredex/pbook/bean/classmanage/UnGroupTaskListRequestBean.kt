/*
 * Request for a class's ungrouped tasks, answered as UnGroupTaskListResultBean with an Orgtasklist
 * list; init sets the endpoint, version, customer_id, os type and encrypt flag, and class_id stays
 * null until the caller sets it.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class UnGroupTaskListRequestBean : Request() {
    var class_id: String? = null  // 班级标识
    var customer_id: String? = null // 用户标识

    init {
        initNetConfig(
            UnGroupTaskListRequestBean::class.java,
            UnGroupTaskListResultBean::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {
        const val NET_TYPE = "/org/leader/getungroupedorgtasklist.json"
    }
}
