/*
 * Request sent for a scanned book code; its init pairs it with ScanBookResponse and fills version,
 * customer id, device type and the encrypt flag.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Request

import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ScanBookRequest : Request(){
    companion object {
        const val NET_TYPE = "org/readinglevel/scanbook.json"
    }


    /**
     * Stays null until the caller sets it after construction.
     */
    var book_code: String? =null


    var customer_id: String?

    init {
        this.initNetConfig(ScanBookRequest::class.java, ScanBookResponse::class.java,
            NET_TYPE)
        this.setVersion(AppConfig.getVersionName())
        customer_id = CommonUtils.fileHelper.customerId
        this.setOs_type(DeviceUtils.getDeviceType())
        this.setIs_encrypt("1")
    }

}
