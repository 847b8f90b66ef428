/*
 * Builds the undo task list request at construction, taking server version, customer id and device
 * type from app-wide helpers.
 */
package com.galredex.pbook.bean.home.studyplan

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class UndoTaskListRequestBean:Request(){
    companion object {
        const val NET_TYPE = "org/user/getundotasklist.json"
    }
    var customer_id : String? = null
    init {
        // Registers this class, its result type and the endpoint path together.
        initNetConfig(this.javaClass,UndoTaskListResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
