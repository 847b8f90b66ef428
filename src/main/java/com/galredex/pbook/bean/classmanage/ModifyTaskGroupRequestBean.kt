/*
 * Request that updates a task group's name and task ids at /org/leader/updatetaskgroup.json. Its
 * reply is parsed as CommonResultBean.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ModifyTaskGroupRequestBean : Request() {
    var customer_id: String? = null
    var task_group_id: String? = null
    var task_group_name:String? = null
    /**
     * All task ids travel together as a single string field.
     */
    var task_ids:String? = null


    companion object {
        val NET_TYPE = "/org/leader/updatetaskgroup.json"
    }

    /**
     * Construction fills customer_id, the device type and the encryption flag. The three
     * task-group fields stay null until the caller sets them.
     */
    init {
        initNetConfig(ModifyTaskGroupRequestBean::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
