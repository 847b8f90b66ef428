/*
 * Request that updates a competition order's chosen area. Its init block registers this class, the
 * endpoint path and CommonResultBean as the reply type, then fills the shared request fields.
 */
package com.galredex.pbook.bean.mscontest

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean

class UpdateCompetitionRequest : Request() {

    companion object {
        const val NET_TYPE = "competition/updatecompetitionorder.json"
    }

    var customer_id: String? = null
    var order_id: String? = null//	String	Y	订单Id
    var competition_area: String? = null//	String	Y	选区
    var competition_id: String? = null//	String	Y	比赛id

    init {
        initNetConfig(
            UpdateCompetitionRequest::class.java,
            CommonResultBean::class.java,
            NET_TYPE
        )
        version = AppConfig.getServerUrl()
        // The customer id is read from local storage when the request is built, so callers only
        // set the order, area and competition ids.
        customer_id = CommonUtils.fileHelper.getCustomerId()
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }
}
