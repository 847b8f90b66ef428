/*
 * Runs the login request when asked with STATE_BUSY and reads the phone, password hash and
 * timestamp the fragment prepared. Each outcome ends the wait dialog: a reply that has a "00" code
 * and rlt_data stores the user and closes the screen. Any other reply, and any failure, shows the
 * given message instead.
 */
package com.galredex.pbook.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONObject;

import app.user.GxtCacheHelper;

/**
 * STATE_BUSY sends the login ("user/login.json": phone, hashed password and its timestamp); on
 * success the user is kept in the session and the login screen closes, else the server's message
 * is shown.
 */
public class LoginHandler extends Handler {
	private final LoginFragment fragment;

	public LoginHandler(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every other message code is ignored, so only STATE_BUSY sends a request.
		if (msg.what != LoginFragment.STATE_BUSY) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("login_name", fragment.phone);
			json.put("password", fragment.encryptedPassword);
			// The timestamp goes as a string, the same one the password hash was made with.
			json.put("timestamp", "" + fragment.timestamp);
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post("user/login.json", json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String message, String code) {
					// The dialog is dismissed first, on success and on error alike.
					fragment.activity.dismissWaitDialog();
					// A reply that is not a JSONObject, or that has no rlt_data object, counts as
					// a failure.
					JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
					if (!"00".equals(code) || rltData == null) {
						Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
						return;
					}
					// The user is parsed, then saved to the cache, and only then is the activity
					// finished, so the login is stored before the screen closes.
					fragment.user = JsonManage.getGson().fromJson(rltData.toString(), LoginBackVo.class);
					GxtCacheHelper.saveLoginInfo(fragment.user);
					fragment.activity.finish();
				}

				@Override
				public void onFailure(String message) {
					fragment.activity.dismissWaitDialog();
					Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
				}
			}, null, 10000);
		} catch (Exception e) {
			// If the JSON cannot be built the request is never sent, so the dialog is closed here
			// to keep the screen from waiting forever.
			fragment.activity.dismissWaitDialog();
		}
	}
}
