/*
 * Handles two requests that share one request body, the customer id and phone plus app version and
 * os type. Message 0 fetches the user's details and replaces the cached login; REFRESH_MSG fetches
 * the guide answers. Both end in refreshUserView. A reply is dropped when its code is not "00",
 * when it has no rlt_data or when the fragment is detached.
 */
package com.galredex.pbook.fragment;

import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONObject;

import app.user.GxtCacheHelper;

/**
 * Message 0 asks "user/userdetail.json" for the logged-in user's details, keeps them in the session
 * and shows them; REFRESH_MSG asks "/user/tutorial.json" for the guide answers that decide the
 * guide hint. A failed request changes nothing.
 */
public class MyFragmentHandler extends Handler {
	private final FragmentMy fragment;

	public MyFragmentHandler(FragmentMy fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every other message code is ignored.
		if (msg.what != 0 && msg.what != FragmentMy.REFRESH_MSG) {
			return;
		}
		// The choice is captured as a final value because the async callback has to know which
		// reply it holds.
		final boolean detail = msg.what == 0;
		try {
			LoginBackVo user = fragment.user;
			JSONObject json = new JSONObject();
			// With no user, empty strings are sent instead of failing before the post.
			json.put("customer_id", user == null ? "" : user.getCustomer_id());
			json.put("customer_phone", user == null ? "" : user.getCustomer_phone());
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post(detail ? "user/userdetail.json" : "/user/tutorial.json", json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String message, String code) {
					JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
					// getActivity() is null once the fragment is detached, so the reply is dropped
					// rather than touching its views.
					if (!"00".equals(code) || rltData == null || fragment.getActivity() == null) {
						return;
					}
					if (detail) {
						// A details reply replaces fragment.user and the cached login, so later
						// requests use the new values.
						fragment.user = JsonManage.getGson().fromJson(rltData.toString(), LoginBackVo.class);
						GxtCacheHelper.saveLoginInfo(fragment.user);
					} else {
						// A tutorial reply fills only guideAnswer; the user is left as it is.
						fragment.guideAnswer = JsonManage.getGson().fromJson(rltData.toString(), GuideAns.class);
					}
					// Runs for both kinds of reply so the view matches whichever field just
					// changed.
					fragment.refreshUserView();
				}

				@Override
				public void onFailure(String message) {
				}
			}, null, 10000);
		} catch (Exception e) {
			// A JSON error while building the body means no request goes out.
			e.printStackTrace();
		}
	}
}
