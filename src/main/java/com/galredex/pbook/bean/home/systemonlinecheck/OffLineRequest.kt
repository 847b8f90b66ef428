/*
 * Describes the request reporting that a user went offline. Construction registers this class,
 * CommonResultBean as the response type and NET_TYPE's path with Request, then fills version,
 * os_type, the encryption flag and customer_id. The device fields stay null until the caller sets
 * them.
 */
package com.galredex.pbook.bean.home.systemonlinecheck

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

//系统用户下线请求
class OffLineRequest : Request(){
    companion object {
        const val NET_TYPE = "system/newsystemuseroffline.json"
    }

    var client_model : String? =null//      手机型号
    var os_model     : String? =null//       String    操作系统型号
    var clientversion  : String? =null//    String    系统版本号
    var unique_identifier : String? =null//唯一标识码
    var userip:String? = null
    var customer_id    : String? =null//       String    用户id

    /**
     * Kotlin runs this block after the property initializers above, so the customer_id read from
     * fileHelper replaces its null default.
     */
    init {
        initNetConfig(OffLineRequest::class.java, CommonResultBean::class.java, NET_TYPE)
        version = AppConfig.getServerUrl()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
    }
}
