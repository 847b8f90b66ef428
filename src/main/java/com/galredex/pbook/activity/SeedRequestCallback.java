/*
 * First step of login: the seed reply is parsed into the activity's secret before the login
 * message is posted.
 */
package com.galredex.pbook.activity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.Secret;

import org.json.JSONObject;

/**
 * Answer of "security/getSeed.json": the seed is kept and the login sent (MSG_LOGIN).
 */
public class SeedRequestCallback implements PostResultListener<Object> {
	public final NewLoginActivity activity;

	public SeedRequestCallback(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object obj, String msg, String code) {
		// On an error code or a failed request, the flow stops here, so the wait dialog is closed
		// and the server's message shown.
		if (!"00".equals(code)) {
			activity.dismissWaitDialog();
			activity.showToast(msg);
			return;
		}
		// Set before MSG_LOGIN is sent, so the secret is in place when that message is handled.
		activity.secret = JsonManage.getGson().fromJson(((JSONObject) obj).optString("rlt_data"), Secret.class);
		activity.sendMessageWhat(NewLoginActivity.MSG_LOGIN);
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
