/*
 * Describes the request that adds a task group to a class: construction registers this class,
 * CommonResultBean as the reply type and NET_TYPE as the path, then presets the shared header
 * fields.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class AddTaskGroupRequestBean : Request() {
    var class_id: String? = null
    var task_group_name: String? = null
    /**
     * Task ids travel as one string, not as a list.
     */
    var task_ids: String? = null
    var customer_id: String? = null


    companion object {
        const val NET_TYPE = "/org/leader/addtaskgroup.json"
    }

    init {
        initNetConfig(AddTaskGroupRequestBean::class.java, CommonResultBean::class.java, NET_TYPE)
        this.version = AppConfig.getServerUrl()
        this.customer_id = CommonUtils.fileHelper.getCustomerId()
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
    }
}
