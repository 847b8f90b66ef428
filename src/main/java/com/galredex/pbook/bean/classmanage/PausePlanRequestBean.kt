/*
 * Describes the pause-plan request: construction ties it to CommonResultBean replies and the
 * NET_TYPE path, then fills the stored customer id, device type and encryption flag.
 */
package com.galredex.pbook.bean.classmanage

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class PausePlanRequestBean : Request() {
    var customer_id:String? = null
    /**
     * The init block never assigns this, so it stays null unless the caller sets it.
     */
    var class_id:String? = null

    init {
        initNetConfig(PausePlanRequestBean::class.java,
                CommonResultBean::class.java,
                NET_TYPE)
        setVersion(AppConfig.getServerUrl())

        //获取用户信息
        customer_id = CommonUtils.fileHelper.getCustomerId()

        //设置设备类型
        setOs_type(DeviceUtils.getDeviceType())

        setIs_encrypt("1")
    }

    companion object {
        const val NET_TYPE = "/org/user/pauseplan.json"
    }
}
