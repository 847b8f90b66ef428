/*
 * Stores the default site only when the reply is non-null, has code "00" and carries an rlt_data
 * object; any other reply is ignored with no message to the user.
 */
package com.galredex.pbook.activity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;

import org.json.JSONObject;

import app.user.GxtCacheHelper;
import net.HttpClient;

/**
 * Answer of "site/sitedetails.json": the user's default pickup site is stored.
 */
public class SiteDetailsCallback implements HttpClient.Callback {
	public final NewLoginActivity activity;

	public SiteDetailsCallback(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject reply) {
		if (reply != null && "00".equals(reply.optString("rlt_code")) && reply.optJSONObject("rlt_data") != null) {
			// rlt_data is turned back into text so Gson can map it to Sites.
			GxtCacheHelper.saveSite(JsonManage.getGson().fromJson(reply.optJSONObject("rlt_data").toString(), Sites.class));
		}
	}
}
