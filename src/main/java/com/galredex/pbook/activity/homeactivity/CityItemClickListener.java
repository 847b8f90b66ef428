/*
 * Stores a parsed GuideAns on GuideActivity when the reply succeeds, and refreshes the buttons on
 * every outcome. A failure or a bad reply therefore redraws them from whatever guideAns already
 * held.
 */
package com.galredex.pbook.activity.homeactivity;

import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/** The tutorial reply ("/user/tutorial.json"): its guide answers decide which steps stay open. */
public class CityItemClickListener implements PostResultListener<Object> {
	private final GuideActivity activity;

	public CityItemClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String message, String code) {
		// Content that is not a JSONObject, or that lacks an rlt_data object, yields null, which
		// skips the parse but not the refresh.
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if ("00".equals(code) && rltData != null) {
			activity.guideAns = JsonManage.getGson().fromJson(rltData.toString(), GuideAns.class);
		}
		activity.refreshButtons();
	}

	@Override
	public void onFailure(String message) {
		activity.refreshButtons();
	}
}
