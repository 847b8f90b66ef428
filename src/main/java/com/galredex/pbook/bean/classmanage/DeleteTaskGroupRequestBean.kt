/*
 * Builds the request that deletes a task group, pairing it with CommonResultBean as the response
 * type; init leaves task_group_id null, so the caller must set it after construction.
 */
package com.galredex.pbook.bean.classmanage

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 删除任务单
 */
class DeleteTaskGroupRequestBean : Request() {
    var task_group_id: String? = null
    var customer_id: String? = null

    init {
        initNetConfig(
            DeleteTaskGroupRequestBean::class.java, CommonResultBean::class.java,
            NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        // Read once at construction, so later changes to the stored ID do not reach this instance.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        val NET_TYPE: String = "/org/leader/deletetaskgroup.json"
    }
}
