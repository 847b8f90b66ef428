/*
 * Sends encrypted JSON POST requests to the API and interprets the replies. sendEncryptedPost
 * first asks checkRequestInterval, which throttles repeated order requests using the shared
 * lastRequestTimes map. It then wraps the encrypted body, posts it asynchronously and, in the
 * callback, decrypts an encrypted reply, optionally maps a nested object into the caller's bean
 * type by reflection, and passes object, message and code to the listener. handleResult and
 * handleResultWithDeviceInfo check a parsed reply's code, pass device info to SystemOnlineChecker
 * while it is checking, and show a toast on failure.
 */
package app.user;

import android.app.Activity;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.encode.Ask4AesBean;
import com.galredex.pbook.util.reflect.ReflectException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.crypto.AesCrypto;
import logging.ErrorLogger;
import com.galredex.pbook.util.reflect.ReflectUtil;
import app.session.SystemOnlineChecker;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class HttpRequestHelper {
	/**
	 * Last accepted send time per URL, written only for paths containing /course/courseorder.json.
	 * The map is shared by every caller, and checkRequestInterval is synchronized when it uses it.
	 */
	public static Map<String,Long> lastRequestTimes = new HashMap<String, Long>();

	/**
	 * Returns true only when the trimmed reply code is "00". Any other code shows a short toast
	 * and returns false; a JSONException is logged and also gives false. The object must be a
	 * JSONObject, or the cast throws outside the catch.
	 */
	public static boolean handleResult(Activity activity, Object object) {
		try {
			// The reply keys and code here are hidden strings of the first commit, kept blank.
			String code = ((JSONObject)object).getString("");
			// Device info is forwarded only while SystemOnlineChecker.isChecking and when
			// latest_device_info is present, non-null and non-blank. The request value is added
			// only when it passes the same three tests.
			if(SystemOnlineChecker.isChecking&&((JSONObject)object).has("latest_device_info")&&!((JSONObject)object).isNull("latest_device_info")&&StringUtil.isNotBlank(((JSONObject)object).getString("latest_device_info"))){
			Map<String, String> headerinfo=new HashMap<String, String>(5);
			headerinfo.put("INTENT_TYPE_SSOCHECKE_KEY", ((JSONObject)object).getString("latest_device_info"));
			if (((JSONObject)object).has("request")&&!((JSONObject)object).isNull("request")&&StringUtil.isNotBlank(((JSONObject)object).getString("request"))) {
				headerinfo.put("INTENT_TYPE_SSOCHECKE_KEY_URL", ((JSONObject)object).getString("request"));
			}
			SystemOnlineChecker.checkSsoLogin(headerinfo);
			}
			if (code.trim().equals("00")) {
				return true;
			} else {
				if(((JSONObject)object).has("")){
					Toast.makeText(activity, ((JSONObject)object).getString("").trim(), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			ErrorLogger.log(e);
		}
		return false;
	}
	/**
	 * 处理返回结果
	 * @param activity
	 * @param object
	 * @param deviceinfo 是否处理设备信息
	 * @return
	 */
	public static boolean handleResultWithDeviceInfo(Activity activity, Object object,boolean deviceinfo) {
		try {
			// The reply keys and code here are hidden strings of the first commit, kept blank.
			String code = ((JSONObject)object).getString("");
			if(SystemOnlineChecker.isChecking&&deviceinfo&&((JSONObject)object).has("latest_device_info")&&!((JSONObject)object).isNull("latest_device_info")&&StringUtil.isNotBlank(((JSONObject)object).getString("latest_device_info"))){
			Map<String, String> headerinfo=new HashMap<String, String>(5);
			headerinfo.put("INTENT_TYPE_SSOCHECKE_KEY", ((JSONObject)object).getString("latest_device_info"));
			if (((JSONObject)object).has("request")&&!((JSONObject)object).isNull("request")&&StringUtil.isNotBlank(((JSONObject)object).getString("request"))) {
				headerinfo.put("INTENT_TYPE_SSOCHECKE_KEY_URL", ((JSONObject)object).getString("request"));
			}
			SystemOnlineChecker.checkSsoLogin(headerinfo);
			}
			if (code.trim().equals("00")) {
				return true;
			} else {
				if(((JSONObject)object).has("")){
					Toast.makeText(activity, ((JSONObject)object).getString("").trim(), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			ErrorLogger.log(e);
		}
		return false;
	}
	/**
	 * 
	 * @param path
	 * @param json
	 * @param uploadCallback
	 * @param bean 返回的需要解析的数据对象，若为null，则为通用
	 * @param expiryInMillis 缓存有效期，单位为毫秒
	 * @return
	 */
	public static int  sendEncryptedPost(final String path, String json, final PostResultListener<Object> uploadCallback, final Object bean,int expiryInMillis) {
		if (!checkRequestInterval(path)){
			return -1;
		}
		final RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json;charset=utf-8");
		params.addHeader("Accept-Charset", "UTF-8");
		HttpUtils http = new HttpUtils();
		http.configTimeout(2500);
		http.configCurrentHttpCacheExpiry(expiryInMillis);
		StringEntity entity=null;
		try {
			JSONObject jsonobject = new JSONObject(json);
			jsonobject.put("is_encrypt", "1");
			if (jsonobject.has("is_encrypt")) {
				String is_encrypt = jsonobject.getString("is_encrypt");
				if (CommonUtils.isNotEmptyStr(is_encrypt) && is_encrypt.equals("1")) {// 加密处理
					
					Ask4AesBean encryptBean = new Ask4AesBean();
		            // The input json is encrypted and wrapped in Ask4AesBean, and that bean's Gson
		            // serialization becomes the request body.
		            encryptBean.setEncrypt(AesCrypto.encrypt("",json));
					json = JsonManage.getGson().toJson(encryptBean);
				}else{
					CommonUtils.logDebug("noencode "+path);
				}
			}else{
				CommonUtils.logDebug("noencode "+path);
			}
			 entity = new StringEntity(json, "UTF-8");
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		
		params.setBodyEntity(entity);
		String requestUrl = AppConfig.getApiUrl() + path;
		http.send(HttpRequest.HttpMethod.POST, requestUrl, params, new RequestCallBack<String>() {
					public void onStart() {
					}
					public void onLoading(long total, long current,boolean isUploading) {
					}
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							String str = responseInfo.result;
							JSONObject obj = new JSONObject(responseInfo.result);
							// A reply carrying an encrypt field is decrypted first; any other
							// reply is parsed as plain JSON.
							if (obj.has("encrypt")) {
								str =  AesCrypto.decrypt("",obj.getString("encrypt"));
							}
							// With a bean, the nested object is converted to the bean's class by
							// reflection and passed on; without one, the whole parsed reply goes
							// to the listener.
							if (bean!=null){
								JSONObject object = new JSONObject(str);
						        Object t = convertJsonToObject(object.getJSONObject("").toString(),bean);
						        String message=object.getString("");
						        String code = object.getString("");
								if (uploadCallback != null)
									uploadCallback.postFileResult(t,message,code);
							}else{
								JSONObject object = new JSONObject(str);
						        String message=object.getString("");
						        String code = object.getString("");
								if (uploadCallback != null)
									uploadCallback.postFileResult(object,message,code);
							}
						} catch (JSONException e) {
							ErrorLogger.log(e);
							if (uploadCallback != null)
								uploadCallback.onFailure(e.getMessage());
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						if (uploadCallback != null)
							uploadCallback.onFailure(msg);
						ErrorLogger.log(error);
					}
				});
		
		return 1;
	}
	/**
	 * 限制下单接口的重复请求间隔
	 * @param url
	 */
	public static synchronized boolean checkRequestInterval(String url){
		boolean isOut = true;
		try{
			if(StringUtil.isEmpty(url)||!url.contains("/course/courseorder.json")){
				ErrorLogger.logInfo(""+url);
				return isOut;
			}
			if(lastRequestTimes==null){
				lastRequestTimes = new HashMap<String, Long>();
			}
			long currentTimeMills = System.currentTimeMillis();
			if(lastRequestTimes.containsKey(url)){
				long intervalTime = currentTimeMills - lastRequestTimes.get(url);
				if (intervalTime <= 1100) {
					// A rejected repeat is sent as an analytics event carrying the logged-in phone
					// number and the interval.
					MobclickAgent.onEvent(ApplicationController.getInstance().getApplicationContext(), "test", GxtCacheHelper.getLoginInfo().getCustomer_phone() + "__"+intervalTime);
					isOut = false;
				}else{
					lastRequestTimes.put(url, currentTimeMills);
				}
			}else{
				lastRequestTimes.put(url, currentTimeMills);
				ErrorLogger.logInfo(""+url);
				return isOut;
			}
		}catch(Exception ex){
			ErrorLogger.log(ex);
		}
		ErrorLogger.logInfo(""+isOut+"  "+url);
		return isOut;
	}
	public static Object convertJsonToObject(String json, Object bean) {
        Object t = null;
        t=reflectJsonObject(json, bean);
        return t;
    }
	/**
	 * Builds an instance of the bean's runtime class from the JSON via ReflectUtil, so the bean
	 * serves only as a type sample. Parse or reflection errors give null.
	 */
	public static Object reflectJsonObject(String jsonString, Object bean) {
    	Object t = null;
        try {
        	JSONObject js = new JSONObject(jsonString);
            t = ReflectUtil.fromJson(bean.getClass(), js);
        } catch (ReflectException e) {
            return t;
        } catch (JSONException e) {
            return t;
        }
        return t;
    }
}
