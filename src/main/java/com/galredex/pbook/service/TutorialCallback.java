package com.galredex.pbook.service;

import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * The tutorial reply ("/user/tutorial.json"): its rlt_data holds the four guide answers, which the
 * service shows in its floating guide button. No window without a successful reply.
 */
public class TutorialCallback implements PostResultListener<Object> {
	private final FloatViewService service;

	public TutorialCallback(FloatViewService service) {
		this.service = service;
	}

	@Override
	public void postFileResult(Object content, String message, String code) {
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			return;
		}
		GuideAns answers = JsonManage.getGson().fromJson(rltData.toString(), GuideAns.class);
		service.showFloatWindow(answers.getCityAnswer(), answers.getClassAnswer(), answers.getSearchAnswer(),
				answers.getCategorisedSearchAnswer());
	}

	@Override
	public void onFailure(String message) {
	}
}
