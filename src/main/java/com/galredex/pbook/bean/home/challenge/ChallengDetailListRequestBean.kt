/*
 * Builds the request for the challenge feedback list path. Init registers
 * ChallengeDetailListResultBean as the reply type, whose rlt_data holds the feedback list with
 * page_id and total. Callers then set challenge_id and page_id.
 */
package com.galredex.pbook.bean.home.challenge

import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import com.galredex.pbook.bean.Request

class ChallengDetailListRequestBean: Request() {

    var challenge_id:String?= null
    var page_id:String?= null
    var customer_id: String?= null//客户编号
    var customer_phone: String?= null//手机号码
    var count: String?= null

    companion object {
        // 网络请求地址
        const val NET_TYPE = "challenge/getchallengefeedbacklist.json"
    }
    init {
        initNetConfig(ChallengDetailListRequestBean::class.java,
                ChallengeDetailListResultBean::class.java, NET_TYPE)
        this.version = AppConfig.serverUrl
        this.os_type = DeviceUtils.getDeviceType()
        this.is_encrypt = "1"
        customer_id = CommonUtils.fileHelper.getCustomerId()
        customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
        // count is fixed at "10" on every instance, while page_id starts null until the caller
        // assigns it.
        count = "10"
    }

}
