/*
 * Receives the answer to the message-list request, stops the pull-to-refresh first, then reads the
 * messages from the reply's rlt_data and hands them to the activity.
 */
package com.galredex.pbook.test.swipemenuview;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.UserMessage;

import org.json.JSONObject;

/**
 * Reply of "message/usermessage.json": its messages (rlt_data.pushMessageBean) are shown and the
 * pull ended.
 */
public class ExpandClickListener implements PostResultListener<Object> {
	private final Test4Swipemenuview activity;

	public ExpandClickListener(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// The refresh ends before any parsing, so the spinner stops even when the reply holds no
		// messages.
		activity.pullToRefreshList.onRefreshComplete();
		// Content that is not a JSONObject, or has no rlt_data object, gives null and nothing is
		// added.
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (rltData == null) {
			return;
		}
		UserMessage userMessage = JsonManage.getGson().fromJson(rltData.toString(), UserMessage.class);
		// Either the parsed bean or its message list may be null, and both cases add nothing.
		if (userMessage != null && userMessage.getPushMessageBean() != null) {
			activity.addMessages(userMessage.getPushMessageBean());
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.pullToRefreshList.onRefreshComplete();
	}
}
