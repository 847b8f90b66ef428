/*
 * Request for a class's task groups, answered as TaskGroupListResultBean; the init block sets the
 * endpoint, version, customer_id, os type and encrypt flag, and leaves class_id null for the
 * caller to set.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class TaskGroupListRequestBean : Request() {
    var class_id: String? = null  // 班级标识
    var customer_id: String? = null // 用户标识

    init {
        initNetConfig(
            TaskGroupListRequestBean::class.java,
            TaskGroupListResultBean::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        // Read once at construction, so this instance keeps that value afterwards.
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {
        const val NET_TYPE = "/org/leader/getorgtaskgrouplist.json"
    }
}
