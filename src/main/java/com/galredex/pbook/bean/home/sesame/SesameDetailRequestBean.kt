/*
 * Builds the product-detail request: init binds this class to SesameDetailResultBean and NET_TYPE,
 * then fills version, os_type, is_encrypt and the customer id before the caller sets product_id.
 */
package com.galredex.pbook.bean.home.sesame

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

/**
 * 芝麻开门产品详情
 */
class SesameDetailRequestBean : Request() {

    var customer_id: String? = null
    /**
     * Set by the caller after construction: the product whose detail is asked for.
     */
    var product_id: String? = null

    init {
        initNetConfig(SesameDetailRequestBean::class.java,
                SesameDetailResultBean::class.java, SesameDetailRequestBean.NET_TYPE)
        version = AppConfig.getServerUrl()
        // Read once at construction, so a later change of the stored customer does not reach a
        // request that is already built.
        customer_id = CommonUtils.fileHelper.customerId
        os_type = DeviceUtils.getDeviceType()
        is_encrypt = "1"
    }

    companion object {
        const val NET_TYPE = "readingclub/getreadingclubdetail.json"
    }
}
