/*
 * Request that sends task group positions in task_group_pos_str to the updatetaskgrouppos path and
 * expects CommonResultBean; init fills the version, customer_id, os type and encrypt flag, and the
 * position string stays null until set.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class TaskGroupSortRequestBean : Request() {
    var task_group_pos_str: String? = null // 任务组位置
    var customer_id: String? = null // 用户标识


    init {
        initNetConfig(
            TaskGroupSortRequestBean::class.java,
            CommonResultBean::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {
        const val NET_TYPE = "/org/leader/updatetaskgrouppos.json"
    }
}
