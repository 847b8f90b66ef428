/*
 * Builds a request to the lexicon/exitplan.json path, with the reply parsed as a CommonResultBean.
 * The init block registers the request class, the result class and the path with the base Request.
 * It then fills in the server version, the stored customer id, the device type and an encryption
 * flag. lexicon_id and clear_status start null.
 */
package com.galredex.pbook.bean.activity.dictionary

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ExitPlanRequest :Request(){

    companion object{

        const val NET_TYPE = "lexicon/exitplan.json"
    }


    /**
     * customer_id
     */
    var customer_id: String? = null
    /**
     * lexicon_id
     */
    var lexicon_id: String? = null

    var clear_status: String? = null

    init {

        initNetConfig(
            ExitPlanRequest::class.java,
            CommonResultBean::class.java, NET_TYPE
        )
        setVersion(AppConfig.getServerUrl())
        customer_id = CommonUtils.fileHelper.customerId
        setOs_type(DeviceUtils.getDeviceType())
        setIs_encrypt("1")
    }
}
