/*
 * Request for the competition delete-order-and-result endpoint; its constructor sets the server
 * version, device type, encryption flag "1" and the stored customer id.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class CLearRequest : Request() {
    companion object {
        const val NET_TYPE:String = "competition/deleteorderandresult.json"
    }
    /**
     * customer_id: 用户ID
     */
    var customer_id:String? = null

    init {
        // Pairs this request class with CommonResultBean as its reply type and with the endpoint
        // path.
        initNetConfig(CLearRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getServerUrl())
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
        customer_id = CommonUtils.fileHelper.customerId
    }
}
