package com.galredex.pbook.tools;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;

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
					Object data = reply.opt("rlt_data");
					content = data == null ? null : JsonManage.getGson().fromJson(data.toString(), bean.getClass());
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

	/** As post, answering with a code and the rlt_data text (CallBackJson). */
	public static void post(String path, String json, final CallBackJson callback, Object bean, int expiryInMillis) {
		post(path, json, new PostResultListener<Object>() {
			@Override
			public void postFileResult(Object reply, String msg, String code) {
				if ("00".equals(code)) {
					callback.onResponse(CallBackJson.RESULT_SUCCESS, String.valueOf(((JSONObject) reply).opt("rlt_data")));
				} else {
					callback.onResponse(CallBackJson.RESULT_FAIL, msg);
				}
			}

			@Override
			public void onFailure(String msg) {
				callback.onResponse(CallBackJson.RESULT_FAIL, msg);
			}
		}, null, expiryInMillis);
	}

	/** As post, answering with the rlt_data object (the whole reply when rlt_data is no object). */
	public static void post(String path, String json, final CallBack callback, Object bean, int expiryInMillis) {
		post(path, json, new PostResultListener<Object>() {
			@Override
			public void postFileResult(Object reply, String msg, String code) {
				if ("00".equals(code)) {
					JSONObject data = ((JSONObject) reply).optJSONObject("rlt_data");
					callback.onSuccess(data != null ? data : (JSONObject) reply);
				} else {
					callback.onFail(msg);
				}
			}

			@Override
			public void onFailure(String msg) {
				callback.onFail(msg);
			}
		}, null, expiryInMillis);
	}

	/** As post, answering with the whole reply text (the volley listener of the area list). */
	public static void post(String path, String json, final Response.Listener<String> listener, Object bean, int expiryInMillis) {
		post(path, json, new PostResultListener<Object>() {
			@Override
			public void postFileResult(Object reply, String msg, String code) {
				listener.onResponse(reply.toString());
			}

			@Override
			public void onFailure(String msg) {
				Log.e("GXT", path + ": " + msg);
			}
		}, null, expiryInMillis);
	}
}
