/*
 * Builds and posts one online-status report. The values fixed at construction are combined with
 * the session's customer id, the push registration id, the device id and model, the app version
 * and the context's package name. The reply and any failure are only logged under the "GXT" tag.
 * setContext must be called before execute, because the package name is read from that context.
 */
package com.galredex.pbook.service;

import android.content.Context;
import android.util.Log;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.umeng.message.PushAgent;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DeviceUtils;

/**
 * Reports a logged-in user's device as online ("/system/newsystemuseronline.json"): the user, the
 * app, the push token of the device, its os type and the online status.
 */
public class OnlineReporter {

	private final String phone;
	private final String appName;
	private final PushAgent pushAgent;
	private final int osType;
	private final int status;
	/**
	 * Set apart from the constructor, through setContext, and needed by execute.
	 */
	private Context context;

	/**
	 * @param osType the device's os type (2: Android)
	 * @param status the status reported (0: online)
	 */
	public OnlineReporter(String phone, String appName, PushAgent pushAgent, int osType, int status) {
		this.phone = phone;
		this.appName = appName;
		this.pushAgent = pushAgent;
		this.osType = osType;
		this.status = status;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Each call builds a fresh request body and posts it once.
	 */
	public void execute() {
		try {
			JSONObject jb = new JSONObject();
			LoginBackVo user = UserSession.getLoginInfo();
			jb.put("customer_phone", phone);
			// Without a logged-in session an empty customer id is sent, while the phone still
			// comes from the constructor.
			jb.put("customer_id", user == null ? "" : user.getCustomer_id());
			jb.put("app_name", appName);
			// The token is whatever the push agent holds at call time, which may be empty before
			// registration completes.
			jb.put("device_token", pushAgent.getRegistrationId());
			jb.put("unique_identifier", DeviceUtils.getDeviceId());
			jb.put("client_model", android.os.Build.MODEL);
			// The numeric fields are sent as strings, so 0 goes as "0".
			jb.put("online_status", String.valueOf(status));
			jb.put("os_type", String.valueOf(osType));
			jb.put("version", AppInfo.getVersion());
			jb.put("app_package", context.getPackageName());
			HttpRequest2.post("/system/newsystemuseronline.json", jb.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String msg, String code) {
					// The reply is only logged; the code is not checked and no state changes.
					Log.i("GXT", "[ans4online] " + code + " " + content);
				}

				@Override
				public void onFailure(String msg) {
					Log.e("GXT", "[error4online] " + msg);
				}
			}, null, 10000);
		} catch (JSONException e) {
			// Only a JSONException while building the body is caught; in that case nothing is
			// sent.
			Log.e("GXT", "[error4online] " + e.getMessage());
		}
	}
}
