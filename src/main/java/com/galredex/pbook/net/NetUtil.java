/*
 * Sends JSON requests with the xUtils HttpUtils client and reports each outcome through an
 * ICallResult callback. POST and the first GET parse the reply, treat an rlt_code of "00" or "0"
 * as success and otherwise pass rlt_msg to failure. The bodiless GET hands the raw reply text to
 * the two-argument success instead. File upload goes through UploadUtil, whose completion listener
 * applies the same rlt_code check.
 */
package com.galredex.pbook.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.galredex.pbook.util.UploadUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class NetUtil {

	public static final String TAG = "VolleyPatterns";

	/**
	 * Each call builds its own HttpUtils client; timeMills sets how long cached responses stay
	 * valid, while connect and read timeouts are fixed at 2500 ms.
	 */
	public static void sendPost(final String url, final String json, final ICallResult result, long timeMills) {
		// A missing callback throws at once, since every later outcome is reported through it.
		if (result == null) {
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		// An empty url or body is reported through failure and no request is sent.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(json)) {
			result.failure("请求地址或内容为空");
			return;
		}
		HttpUtils http = new HttpUtils();
		http.configTimeout(2500);// 设置连接与读取超时 单位毫秒
		http.configCurrentHttpCacheExpiry(timeMills);// 设置缓存时间

		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json;charset=utf-8");
		// If the entity cannot be built the error is only logged and the request still goes out
		// without a body.
		try {
			HttpEntity httpEntity = new StringEntity(json, "UTF-8");
			params.setBodyEntity(httpEntity);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> objjson) {
				JsonParser parser = new JsonParser(); // 创建JSON解析器
				JsonElement element;
				// Text that is not valid JSON is reported as a failure instead of escaping from
				// onSuccess.
				try {
					element = parser.parse(objjson.result);
				} catch (JsonParseException e) {
					result.failure("数据异常");
					return;
				}

				if (element.isJsonObject()) {
					JsonObject obj = element.getAsJsonObject(); // 创建JsonObject对象
					Log.d("devlog", obj + "+object");
					Log.i("NETINFO", "url [" + url + "], ask [" + json + "], ans [" + obj.toString() + "].");
					// getAsString also turns a numeric code into text, so a plain number 0 matches
					// too; for example rlt_code "1" goes to failure with the server's rlt_msg.
					String code = obj.get("rlt_code").getAsString();
					if ("00".equals(code) || "0".equals(code)) { // 通信正常
						result.success(obj);

					} else { // 通信异常
						result.failure(obj.get("rlt_msg").getAsString());
					}
				} else {
					// Valid JSON that is not an object, such as an array, is also a failure.
					result.failure("数据异常");
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// An AbsNetResult subclass receives this as failure(s).
				result.error(e, s);
				Log.d(TAG, "failure:" + s + "\n" + e.getMessage());
			}
		});
	}

	public static void sendGet(final String url, final String strjson, final ICallResult result, long timeMills) {
		if (result == null) {
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		if (TextUtils.isEmpty(url)) {
			result.failure("请求地址为空");
			return;
		}
		HttpUtils http = new HttpUtils();
		http.configTimeout(2500);// 设置连接与读取超时 单位毫秒
		http.configCurrentHttpCacheExpiry(timeMills);// 设置缓存时间

		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.setHeader("Accept-Charset", "UTF-8"); // 以防乱码
		// The body is attached only when strjson is non-empty; otherwise the GET carries headers
		// alone.
		if (!TextUtils.isEmpty(strjson)) {
			try {
				HttpEntity httpEntity = new StringEntity(strjson, "UTF-8");
				params.setBodyEntity(httpEntity);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}

		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> objjson) {
				JsonParser parser = new JsonParser(); // 创建JSON解析器
				JsonElement element = parser.parse(objjson.result);

				if (element.isJsonObject()) {
					JsonObject obj = element.getAsJsonObject(); // 创建JsonObject对象
					// Same rule as sendPost: "00" or "0" calls success(obj), anything else passes
					// rlt_msg to failure.
					String code = obj.get("rlt_code").getAsString();
					if ("00".equals(code) || "0".equals(code)) { // 通信正常
						result.success(obj);

					} else { // 通信异常
						result.failure(obj.get("rlt_msg").getAsString());
					}
				} else {
					result.failure("数据异常");
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				result.error(e, s);
				Log.d(TAG, "failure:" + s + "\n" + e.getMessage());
			}
		});
	}

	public static void sendGet(final String url, final ICallResult result, long timeMills) {
		if (result == null) {
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		if (TextUtils.isEmpty(url)) {
			result.failure("请求地址为空");
			return;
		}
		HttpUtils http = new HttpUtils();
		http.configTimeout(2500);// 设置连接与读取超时 单位毫秒
		http.configCurrentHttpCacheExpiry(timeMills);// 设置缓存时间

		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.setHeader("Accept-Charset", "UTF-8"); // 以防乱码

		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			// The JSON argument is null here, so callers must override the two-argument success;
			// AbsNetResult's default version does nothing with it.
			@Override
			public void onSuccess(ResponseInfo<String> objjson) {
				// 原始响应文本直接交给调用方，不做解析
				result.success(null, objjson.result);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				result.error(e, s);
			}
		});
	}

	/**
	 * Results come back through the listener installed on the UploadUtil instance before
	 * uploadFile starts, not through a return value.
	 */
	public static void httpUpLoadFile(String url, String keyForName, File file, Map<String, String> params, final ICallResult callback) {
		UploadUtil upUtil = UploadUtil.getInstance();
		upUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {

			// Progress and start notifications are ignored; only completion reaches the callback.
			@Override
			public void onUploadProcess(int uploadSize) {

			}

			@Override
			public void onUploadDone(int responseCode, String message) {
				switch (responseCode) {
				// With response code 1, message is parsed as the server's JSON reply and checked
				// with the same rlt_code rule.
				case 1:
					JsonParser parser = new JsonParser(); // 创建JSON解析器
					JsonElement element = parser.parse(message);
					if (element.isJsonObject()) {
						JsonObject obj = element.getAsJsonObject(); // 创建JsonObject对象
						String code = obj.get("rlt_code").getAsString();
						if ("00".equals(code) || "0".equals(code)) { // 通信正常
							callback.success(obj);

						} else { // 通信异常
							callback.failure(obj.get("rlt_msg").getAsString());
						}
						
					} else {
						callback.failure("数据异常");
					}

					break;
				// Any other code passes message to failure unchanged.
				default:
					callback.failure(message);
					break;
				}
			}

			@Override
			public void initUpload(int fileSize) {
			}
		});
		upUtil.uploadFile(file, keyForName, url, params);
	}
}
