/*
 * Handles the response to a secret request for RegisterNextActivity. When rlt_code is "00" it
 * parses rlt_data into a Secret and stores it as the send or check secret, chosen by requestType.
 * It then posts the message that runs the matching request: requestType 0 leads to sendVerifyCode
 * and 3 to verifyCode, the same codes sendMessageByCode uses.
 */
package com.galredex.pbook.activity.login.fastlogin;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;
import app.user.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretCallback implements PostResultListener<Object> {

	public final RegisterNextActivity activity;
	/**
	 * Fixed per instance. After a "00" response, any value other than 0 or 3 parses nothing and
	 * posts nothing.
	 */
	public final int requestType;

	public SecretCallback(RegisterNextActivity act, int reqType) {
		activity = act;
		requestType = reqType;
	}

	@Override
	public void postFileResult(Object result, String arg1, String arg2) {
		try {
			String code = ((JSONObject) result).getString("rlt_code");
			// A code other than "00", compared without trimming, ends the flow with only the
			// progress bar hidden.
			if (code == null || !code.equals("00")) {
				activity.hideProgressBar();
				return;
			}

			String data = ((JSONObject) result).getString("rlt_data");

			if (requestType == 0) {
				RegisterNextActivity.setSmsSecret(
						activity,
						(Secret) JsonUtil.fromJson(data,
								new TypeToken<Secret>() {
								}.getType()));
				activity.sendMsg(RegisterNextActivity.MSG_SEND_SMS);
			}

			if (requestType == 3) {
				RegisterNextActivity.setCheckSecret(
						activity,
						(Secret) JsonUtil.fromJson(data,
								new TypeToken<Secret>() {
								}.getType()));
				activity.sendMsg(RegisterNextActivity.MSG_VERIFY_CODE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			activity.hideProgressBar();
		}
	}

	@Override
	public void onFailure(String arg0) {

	}

}
