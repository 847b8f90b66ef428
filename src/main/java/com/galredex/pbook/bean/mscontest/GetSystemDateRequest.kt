/*
 * Builds a request for the server's current time, tied at construction to its endpoint path and a
 * string result type.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.home.homepage.StringResultBean

/**
 * desc ：获取服务器当前时间
 */
class GetSystemDateRequest : Request(){
    init {
        initNetConfig(GetSystemDateRequest::class.java, StringResultBean::class.java, NET_TYPE)
        setVersion(AppConfig.getVersionName())
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }

    companion object {
        /**
         * Endpoint path handed to initNetConfig; the companion makes it readable without an
         * instance.
         */
        const val NET_TYPE = "system/sysdate.json"
    }
}
