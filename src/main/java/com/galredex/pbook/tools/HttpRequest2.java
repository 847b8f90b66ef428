package com.galredex.pbook.tools;

import android.os.Handler;
import android.os.Looper;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import net.HttpClient;

import org.json.JSONObject;

import java.io.IOException;

import app.util2.ApiEndpoints;

/**
 * Posts JSON text to a path of the app's server (ApiEndpoints.buildUrl) and answers the listener
 * on the main thread, as XUtilsHttp.httpPost does: postFileResult(content, rlt_msg, rlt_code),
 * where content is the reply's JSONObject, or its rlt_data read into the class of bean when a bean
 * is given; onFailure(message) when the server can't be reached or the reply is not JSON.
 */
public class HttpRequest2 {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * @param expiryInMillis how long a cached reply would stay valid; nothing is cached here
	 */
	public static void post(final String path, final String json, final PostResultListener<Object> listener, final Object bean, int expiryInMillis) {
		new Thread(() -> {
			try {
				JSONObject reply = new JSONObject(HttpClient.send(ApiEndpoints.buildUrl(path), json));
				Object content = reply;
				if (bean != null) {
					content = JsonManage.getGson().fromJson(reply.get("rlt_data").toString(), bean.getClass());
				}
				final Object result = content;
				final String msg = reply.optString("rlt_msg");
				final String code = reply.optString("rlt_code");
				mainHandler.post(() -> {
					if (listener != null) {
						listener.postFileResult(result, msg, code);
					}
				});
			} catch (IOException | org.json.JSONException | RuntimeException e) {
				final String msg = String.valueOf(e.getMessage());
				mainHandler.post(() -> {
					if (listener != null) {
						listener.onFailure(msg);
					}
				});
			}
		}, "pbook-http2").start();
	}
}
