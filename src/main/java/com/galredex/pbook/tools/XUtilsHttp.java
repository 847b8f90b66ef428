/*
 * Sends JSON requests through the xUtils HttpUtils client and turns the server's reply fields
 * rlt_code, rlt_msg and rlt_data into calls on a PostResultListener. Most request methods build
 * their own RequestParams and HttpUtils with a timeout of 2500 and a cache expiry taken from
 * overTime, then send asynchronously, so results arrive only through the callback, after the
 * method has returned. When obj is non-null, rlt_data is mapped onto obj's class through
 * getWithObject; otherwise the whole reply JSONObject is handed on. handlePostResult checks such a
 * reply for the "00" code and shows a toast otherwise.
 */
package com.galredex.pbook.tools;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.util.reflect.ReflectException;
import com.galredex.pbook.util.reflect.ReflectUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so separate requests share no state in this class.
 */
public class XUtilsHttp {
	/**
	 * The address is the configured base from GXTConstant.getHttp_url() with url appended, and
	 * overTime feeds the cache expiry, not the timeout.
	 */
	public static void httpGet(String url, String data, final PostResultListener<Object> listener, final Object obj, int overTime) {
		RequestParams params = new RequestParams();

		// Unlike the POST methods, this Content-Type carries no charset.
		params.addHeader("Content-Type", "application/json");
		params.addHeader("Accept-Charset", "UTF-8");

		HttpUtils http = new HttpUtils();

		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(overTime);

		HttpEntity httpEntity = null;
		if (data != null && !"".equals(data)) {
			try {
				// The body is encoded as UTF-8, as in the POST methods. The body is only attached
				// when data is non-empty.
				httpEntity = new StringEntity(data, "UTF-8");
			} catch (Exception e) {
				// If encoding fails, httpEntity stays null and that null is still set as the body.
				e.printStackTrace();
			}
			params.setBodyEntity(httpEntity);
		}

		// send returns at once; the listener is called later from the callback.
		http.send(HttpRequest.HttpMethod.GET, GXTConstant.getHttp_url() + url, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject jsonObject;
				try {
					// For every success path in this class, a body that is not JSON or lacks
					// rlt_code or rlt_msg ends in the catch. Here the listener then gets onFailure;
					// in the other methods it gets neither postFileResult nor onFailure.
					if (obj != null) {

						jsonObject = new JSONObject(responseInfo.result);
						// With obj set, rlt_data must be a JSON object. If it is missing or is an
						// array, getJSONObject throws, and the listener gets onFailure.
						JSONObject data;
						Object object;
						data = jsonObject.getJSONObject("rlt_data");
						// getWithObject returns null when mapping fails, so the listener can
						// receive a null object alongside a valid code and message.
						object = getWithObject(data.toString(), obj);
						// rlt_msg is read before rlt_code, so a reply missing either throws before
						// the listener is called.
						String msg = jsonObject.getString("rlt_msg");
						String result = jsonObject.getString("rlt_code");
						if (listener != null) {
							listener.postFileResult(object, msg, result);
						}
					} else {

						// Without obj, the listener receives the whole parsed reply rather than
						// rlt_data.
						jsonObject = new JSONObject(responseInfo.result);
						String result = jsonObject.getString("rlt_code");
						String msg = jsonObject.getString("rlt_msg");
						if (listener != null) {
							listener.postFileResult(jsonObject, msg, result);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onFailure(e.getMessage());
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (listener != null) {
					// Only xUtils' message string is forwarded; the HttpException itself is
					// dropped.
					listener.onFailure(msg);
				}
			}
		});

	}

	/**
	 * 处理post回来的数据，如果数据异常会提示用户错误信息
	 * 
	 * @param activity
	 *            当前上下文
	 * @param object
	 *            json类型的要求是， 包含 rlt_code 字段，还可以含有 rlt_msg 字段如果 rlt_code 字段为“00”，
	 *            则表示成功，否则会提示 rlt_msg 的内容为错误信息，如果没有 rlt_msg 则提示 “服务器响应失败，请稍后再试~”
	 * @return 如果 rtl_code 字段为“00”,将会返回true，否则返回false
	 */
	public static boolean handlePostResult(Activity activity, Object object) {
		try {
			// object must be a JSONObject; any other type throws ClassCastException, which this
			// catch does not handle. Example: {"rlt_code":" 00 "} trims to "00" and returns true
			// with no toast; {"rlt_code":"01","rlt_msg":"x"} shows "x" and returns false; a reply
			// without rlt_code lands in the catch and returns false with no toast.
			String returnVal = ((JSONObject) object).getString("rlt_code");
			if (returnVal.trim().equals("00")) {
				return true;
			}
			// The fixed message is shown only when rlt_msg is absent; an empty rlt_msg is still
			// shown as an empty toast.
			if (((JSONObject) object).has("rlt_msg")) {
				String rltMsg = ((JSONObject) object).getString("rlt_msg");
				Toast.makeText(activity, rltMsg.trim(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "服务器响应失败，请稍后再试~", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The body is always set from json, and surl is kept final so the success callback can log the
	 * full address.
	 */
	public static void httpPost(final String url, final String json, final PostResultListener<Object> listener, final Object obj, int overTime) {
		RequestParams params = new RequestParams();

		params.addHeader("Content-Type", "application/json;charset=utf-8");
		params.addHeader("Accept-Charset", "UTF-8");

		HttpUtils http = new HttpUtils();

		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(overTime);

		HttpEntity httpEntity = null;
		try {
			// A null json makes the constructor throw; the catch leaves httpEntity null, which is
			// then set as the body.
			httpEntity = new StringEntity(json, "UTF-8");// 解决中文乱码问题
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.setBodyEntity(httpEntity);
		final String surl = GXTConstant.getHttp_url() + url;
		http.send(HttpRequest.HttpMethod.POST, surl, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject jsonObject;
				try {
					if (obj != null) {

						jsonObject = new JSONObject(responseInfo.result);
						Log.d("fangshu", "json--" + jsonObject);
						JSONObject data;
						Object object;
						data = jsonObject.getJSONObject("rlt_data");
						object = getWithObject(data.toString(), obj);
						String msg = jsonObject.getString("rlt_msg");
						String result = jsonObject.getString("rlt_code");
						if (listener != null) {
							listener.postFileResult(object, msg, result);
						}
					} else {

						jsonObject = new JSONObject(responseInfo.result);
						String result = jsonObject.getString("rlt_code");
						// Logs the address, request body and reply together only in the branch
						// without obj.
						Log.i("NETINFO", "url [" + surl + "], ask [" + json + "], ans [" + jsonObject.toString() + "].");
						String msg = jsonObject.getString("rlt_msg");
						if (listener != null) {
							listener.postFileResult(jsonObject, msg, result);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// httpGet, httpPost and httpPostOnline forward transport failures to
				// listener.onFailure.
				if (listener != null) {
					listener.onFailure(msg);
				}
				error.printStackTrace();
			}
		});

	}
	
	/**
	 * url is used as given, with no base address prepended, so callers pass a full address.
	 */
	public static void httpPostOnline(String url, final String json, final PostResultListener<Object> listener, final Object obj, int overTime) {
		RequestParams params = new RequestParams();

		params.addHeader("Content-Type", "application/json;charset=utf-8");
		params.addHeader("Accept-Charset", "UTF-8");

		HttpUtils http = new HttpUtils();

		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(overTime);

		HttpEntity httpEntity = null;
		try {
			httpEntity = new StringEntity(json, "UTF-8");// 解决中文乱码问题
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.setBodyEntity(httpEntity);
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject jsonObject;
				try {
					if (obj != null) {

						jsonObject = new JSONObject(responseInfo.result);
						Log.d("fangshu", "json--" + jsonObject);
						JSONObject data;
						Object object;
						data = jsonObject.getJSONObject("rlt_data");
						object = getWithObject(data.toString(), obj);
						String msg = jsonObject.getString("rlt_msg");
						String result = jsonObject.getString("rlt_code");
						if (listener != null) {
							listener.postFileResult(object, msg, result);
						}
					} else {

						jsonObject = new JSONObject(responseInfo.result);
						Log.i("GXT", "[ans4server] " + jsonObject.toString());
						// Without obj, the code is read from "rlt" rather than rlt_code, and msg
						// is always passed as an empty string; the branch with obj still reads
						// rlt_code and rlt_msg.
						String result = jsonObject.getString("rlt");
						String msg = "";
						if (listener != null) {
							listener.postFileResult(jsonObject, msg, result);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Failures are logged and passed to the listener.
			@Override
			public void onFailure(HttpException error, String msg) {
				Log.d("=error=", msg);
				if (listener != null) {
					listener.onFailure(msg);
				}
				error.printStackTrace();
			}
		});

	}

	/**
	 * In xUtils' download, the two true flags are autoResume and autoRename, and "" is the target
	 * path; every callback is empty, so the caller learns nothing about the outcome.
	 */
	public static void httpDownLoad(String url) {
		HttpUtils httpUtils = new HttpUtils();

		httpUtils.download(url, "", true, true,

		new RequestCallBack<File>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {

			}

			@Override
			public void onFailure(HttpException error, String msg) {

			}
		});
	}

	/**
	 * The body is multipart rather than JSON, so no Content-Type header is set here and the client
	 * builds it from the parts.
	 */
	public static void upLoadFile(String url, String filePath, final String json, final PostResultListener<Object> listener, final Object obj, int overTime) {
		RequestParams params = new RequestParams();
		params.addHeader("Accept-Charset", "UTF-8");

		// The file is added as the multipart part named "photo", and each field of the JSON goes
		// as a text part beside it, since a body entity would replace the multipart body.
		params.addBodyParameter("photo", new File(filePath));

		HttpUtils http = new HttpUtils();

		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(overTime);

		try {
			// If json does not parse, the catch skips all fields and the file is still sent alone;
			// a failing key stops the loop, so fields already added stay.
			JSONObject fields = new JSONObject(json);
			Iterator<String> keys = fields.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// getString turns non-string values such as numbers or booleans into their text
				// form before they are sent.
				params.addBodyParameter(key, fields.getString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		http.send(HttpRequest.HttpMethod.POST, GXTConstant.getHttp_url() + url, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject jsonObject;
				try {
					if (obj != null) {

						jsonObject = new JSONObject(responseInfo.result);
						Log.d("fangshu", "json--" + jsonObject);
						JSONObject data;
						Object object;
						data = jsonObject.getJSONObject("rlt_data");
						object = getWithObject(data.toString(), obj);
						String msg = jsonObject.getString("rlt_msg");
						String result = jsonObject.getString("rlt_code");
						if (listener != null) {
							listener.postFileResult(object, msg, result);
						}
					} else {

						jsonObject = new JSONObject(responseInfo.result);
						String result = jsonObject.getString("rlt_code");
						String msg = jsonObject.getString("rlt_msg");
						if (listener != null) {
							listener.postFileResult(jsonObject, msg, result);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// A transport failure is only logged here; unlike the three methods above, the
			// listener gets no call.
			@Override
			public void onFailure(HttpException error, String msg) {
				Log.d("=error=", msg);
				error.printStackTrace();
			}
		});

	}

	/**
	 * url is used as given, and the whole body comes from the caller's params, so this method adds
	 * no file or fields of its own.
	 */
	public static void upLoadImage(String url, RequestParams params, final PostResultListener<Object> listener, final Object obj, int overTime) {
		// The header is added to the caller's RequestParams, so the caller's object is changed.
		// Reusing it adds the header again.
		params.addHeader("Accept-Charset", "UTF-8");

		HttpUtils http = new HttpUtils();

		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(overTime);

		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				Log.d("VolleyPatterns", "start");
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				Log.d("VolleyPatterns", total + " " + current + " " + isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The toast uses the application context and appears before the reply is parsed,
				// even when parsing then fails.
				Toast.makeText(ApplicationController.getInstance().getApplicationContext(), "success", Toast.LENGTH_LONG).show();
				JSONObject jsonObject;
				try {
					if (obj != null) {

						jsonObject = new JSONObject(responseInfo.result);
						Log.d("fangshu", "json--" + jsonObject);
						JSONObject data;
						Object object;
						data = jsonObject.getJSONObject("rlt_data");
						object = getWithObject(data.toString(), obj);
						String msg = jsonObject.getString("rlt_msg");
						String result = jsonObject.getString("rlt_code");
						if (listener != null) {
							listener.postFileResult(object, msg, result);
						}
					} else {

						jsonObject = new JSONObject(responseInfo.result);
						String result = jsonObject.getString("rlt_code");
						String msg = jsonObject.getString("rlt_msg");
						if (listener != null) {
							listener.postFileResult(jsonObject, msg, result);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.d("VolleyPatterns", msg);
				// Shows the xUtils exception code in a toast; the listener is not called on
				// failure.
				Toast.makeText(ApplicationController.getInstance().getApplicationContext(), "failure" + error.getExceptionCode(), Toast.LENGTH_LONG).show();
				error.printStackTrace();
			}
		});

	}

	/**
	 * Sends fixed query parameters and the file at a fixed path as the multipart part "file"; only
	 * the address comes from the caller, and all callbacks are empty.
	 */
	public static void httpUpLoadFile(String url) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("method", "upload");
		params.addQueryStringParameter("path", "/apps/测试应用/test.zip");
		params.addQueryStringParameter("access_token", "YOUR_ACCESS_TOKEN");
		params.addBodyParameter("file", new File("/sdcard/test.zip"));

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	/**
	 * Only the runtime class of object is used, never its field values; json is reparsed and
	 * handed to ReflectUtil.fromJson with that class. Either exception leaves m null, so callers
	 * must cope with a null result, and a null object would throw before the try catches anything.
	 */
	private static Object getWithObject(String json, Object object) {
		Object m = null;
		try {
			m = ReflectUtil.fromJson(object.getClass(), new JSONObject(json));
		} catch (ReflectException e) {
			// conversion failed, result stays null
		} catch (JSONException e) {
			// invalid json, result stays null
		}
		return m;
	}
}
