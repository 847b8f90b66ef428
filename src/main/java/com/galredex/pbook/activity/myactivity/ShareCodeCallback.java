package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "user/getrefereecode.json": the user's share code (rlt_data, or its referee_code) is
 * kept and the share link is built (message 45); otherwise the server's message is shown.
 */
public class ShareCodeCallback implements PostResultListener<Object> {
	private final BookShareCodeActivity activity;

	public ShareCodeCallback(BookShareCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		activity.dismissWaitDialog();
		Object rltData = content instanceof JSONObject ? ((JSONObject) content).opt("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			activity.showToast(msg);
			return;
		}
		activity.shareCode = rltData instanceof JSONObject
				? ((JSONObject) rltData).optString("referee_code") : rltData.toString();
		activity.sendMessageWhat(45);
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
