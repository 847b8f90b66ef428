/*
 * Builds the request that deletes one of the user's challenge feedback entries, using
 * CommonResultBean as its reply type.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Request
import com.galredex.pbook.bean.classmanage.CommonResultBean
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils

class DeleteMyChallengeVideoRequestBean: Request() {
	/**
	 * Left null by init; set it to the entry to delete before sending.
	 */
	var feedback_id:String? = null
	var customer_id: String? = null
	var customer_phone: String? = null

	companion object {
		const val NET_TYPE = "challenge/deletemychallengefeedback.json"
	}

	init {
		initNetConfig(DeleteMyChallengeVideoRequestBean::class.java, CommonResultBean::class.java, NET_TYPE)
		this.version = AppConfig.getServerUrl()
		os_type = DeviceUtils.getDeviceType()
		is_encrypt = "1"
		customer_id = CommonUtils.fileHelper.getCustomerId()
		// Falls back to an empty phone when no login info is cached.
		customer_phone = if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
	}
}
