package com.galredex.pbook.tools;

import org.json.JSONObject;

/**
 * The answer of HttpRequest2.post: onSuccess with the reply's rlt_data object when rlt_code is
 * "00", else onFail with rlt_msg (or why the server could not be reached). On the main thread.
 */
public interface CallBack {
	void onSuccess(JSONObject data);

	void onFail(String msg);
}
