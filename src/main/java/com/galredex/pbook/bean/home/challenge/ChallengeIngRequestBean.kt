/*
 * Builds the request for the challenge work list endpoint; on construction it registers itself
 * with ChallengeIngResultBean as the reply type and fills the device, account and phone fields.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ChallengeIngRequestBean: Request() {
	var customer_id: String? = null
	var customer_phone: String? = null

	companion object {
		const val NET_TYPE = "challenge/getchallengeworklist.json"
	}



	init {
		initNetConfig(ChallengeIngRequestBean::class.java,ChallengeIngResultBean::class.java, NET_TYPE)
		version = AppConfig.getServerUrl()
		os_type = DeviceUtils.getDeviceType()
		is_encrypt = "1"
		customer_id = CommonUtils.fileHelper.getCustomerId()
		// An empty phone is sent when no login info is cached.
		customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
	}
}
