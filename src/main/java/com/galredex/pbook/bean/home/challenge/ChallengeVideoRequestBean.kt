/*
 * Builds the request for one challenge feedback's detail, with ChallengeVideoResultBean as its
 * reply type. The init block fills the customer, device and phone fields, while challenge_id and
 * feedback_id are left null for the caller to set.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Request
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class ChallengeVideoRequestBean : Request() {
	var challenge_id: String? = null
	var feedback_id: String? = null
	var customer_id: String? = null
	var customer_phone: String? = null

	companion object {
		const val NET_TYPE = "challenge/getchallengefeedbackdetail.json"
	}

	init {
		initNetConfig(
			ChallengeVideoRequestBean::class.java,
			ChallengeVideoResultBean::class.java, NET_TYPE
		)
		version = AppConfig.getServerUrl()
		customer_id = CommonUtils.fileHelper.getCustomerId()
		os_type = DeviceUtils.getDeviceType()
		is_encrypt = "1"
		customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
	}
}
