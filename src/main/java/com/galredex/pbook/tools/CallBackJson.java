package com.galredex.pbook.tools;

/**
 * The answer of HttpRequest2.post as a code and text: RESULT_SUCCESS with the reply's rlt_data as
 * JSON text when rlt_code is "00"; RESULT_FAIL with rlt_msg (or why the server could not be
 * reached) otherwise. On the main thread.
 */
public interface CallBackJson {
	int RESULT_SUCCESS = 0;
	int RESULT_FAIL = 1;

	void onResponse(int resultCode, String resultJson);
}
