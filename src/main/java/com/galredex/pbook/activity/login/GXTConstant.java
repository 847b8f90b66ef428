/*
 * Holds the app's shared static state: server base addresses, share text, payment flags, refresh
 * timestamps, device and version identifiers, and helpers for money formatting and analytics. The
 * four server values (interface version, API, image and mobile addresses) start empty.
 * updateOnlinePara fills them from a remote parameter response. Each of their four getters resets
 * all four to the defaults when its own value is empty. Analytics take two calls: eventStatis
 * opens StatisActivity before a target page, then eventStatisEnd adds device and user details to
 * the event, reports it through TCAgent and opens StatisActivity again, marked as the page end.
 */
package com.galredex.pbook.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galredex.pbook.activity.foundactivity.TransferDetails;
import com.galredex.pbook.activity.login.bean.Ans4Online;
import com.galredex.pbook.activity.pay.StatisActivity;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.activity.PayStatus;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.tools.XUtilsHttp;
import com.galredex.pbook.util.ZZSystem;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GXTConstant implements IGXT{

	/**
	 * 默认的服务器连接URL
	 */
	public static String http_url_default = "http://www.picturebook.example:8080/pbshare/intf/";
	/**
	 * Fallback image base, used when no online parameter response has supplied a server address.
	 */
	public static String http_image_default = "http://www.picturebook.example:8080/pbshare/";
	public static String http_moblie_default = "http://www.picturebook.example:8082/pbsharemobile/";
	
	/**
	 * 默认的分享网址
	 */
	private static String shareurl = "http://www.picturebook.example";

	/**
	 * Default interface version, restored together with the three default addresses whenever a
	 * fallback happens.
	 */
	public static String interfaceversion_default = "1.0.0";
	
	public static String read_task_url = "";
	
	public static boolean isOnlinePara = false;
	
	/**************************************************************************/
	
	/**
	 * 用户所使用的设备信息
	 */
	public static GXTDevice phoneDevice;
	
	/**
	 * Kept as a string code rather than a number.
	 */
	public static String androidtype = "2";
	/**
	 * 接口版本
	 */
	private static String interfaceversion = "";
	/**
	 * http_url 服务器连接总址
	 */
	private static String http_url = "";
	
	/**
	 * Set to the bare server address from the online response, without the "/intf/" suffix that
	 * http_url gets.
	 */
	private static String http_image = "";
	/**
	 * http_moblie 移动端连接
	 */
	private static  String http_moblie = "";
	

	// 是否需要更新
	private static boolean isNeedUpdate = false;
	
	/**
	 * 区域编码与区域名称的对应关系
	 */
	public static Map<String, String> areaCodeMap = new HashMap<>(12);
	
	static {
		// Only these five codes resolve to a name; eventStatisEnd writes "unknown" for any other
		// site area code.
		areaCodeMap.put("110202", "钟楼");
		areaCodeMap.put("110201", "天宁");
		areaCodeMap.put("110205", "武进");
		areaCodeMap.put("110204", "新北");
		areaCodeMap.put("110203", "戚墅堰");
	}
	
	/**
	 * 分享的内容 
	 */
	private static String sharecontent = "绘分享，一款让你不得不分享的APP";
	
	public static boolean PAY4ACA2FINISH = false;
	public static boolean PAY4BILLLOCK2FINISH = false;
	public static boolean ORDERHOME = false;
	public static int PAY_TYPE = 0;
	public static String PAY_VALUSE = "";
	
	/**
	 * Converts a fen amount string to yuan by dividing by 100 and rounding through get2Double,
	 * e.g. " 1234 " gives 12.34 and "5" gives "0.05". A whole result keeps one decimal, so "100"
	 * gives "1.0". A null value throws from trim, and a non-numeric one throws
	 * NumberFormatException.
	 */
	public static String switchFEN2YUAN(String value){
		
		double a = Double.valueOf(value.trim());
		double pow = Math.pow(10, 2);
		return String.valueOf(get2Double(a / pow));
	}
	
	
	// 设备编号
	public static String did = null;
	// 当前版本
	public static String cver = null;
	
	public static PayStatus payStatus = new PayStatus();
	public static long REFRESH_TIME = 300000L;
	public static long HOME_REFRESH_LASTIME = 0L;
	public static long BORROW_REFRESH_LASTIME = 0L;
	public static String TEXTHINT_TRANSFER = "绘本中转站是您取书和借书的地方，选择您最方便的绘本中转站可以事半功倍。我们会尽快增加绘本中转站的数量，让您随时随地都能取书还书。";
	public static String TEXTHINT_KINDERGARTEN = "您可以在列表中寻找已开通绘本服务的幼儿园，<u><font color=\"#ff0000\">点击查看详情</font></u>可以了解幼儿园绘本借阅的详细流程。";
	
	public static double get2Double(double dou) {
		// US symbols force "." as the decimal separator, so parsing the formatted text back as a
		// Double does not break on locales that use a comma. DecimalFormat rounds half-even here,
		// so 0.125 becomes 0.12.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return new Double(df.format(dou).toString());
	}
	/**
	 * 自定义事件统计
	 * @param curActivity	当前活动页面
	 * @param bundle	页面原本传参
	 * @param eventstatis	统计对象
	 * @param targetPageName	目标页面类
	 */
    public static void eventStatis(Activity curActivity,Bundle bundle, Info4EventStatis eventstatis,Class<TransferDetails> targetPageName){
		// Reuses the caller's bundle when one is given, so the three statis keys are written into
		// that same object. The flag false marks the start of a page visit, and the target class
		// travels with the event info.
		Intent intent = new Intent(curActivity, StatisActivity.class);
		if(bundle == null){
			bundle = new Bundle();
		}
		bundle.putBoolean("statis-ispageend", false);
		bundle.putSerializable("statis-classname", targetPageName);
		bundle.putSerializable("statis-info", eventstatis);
		intent.putExtras(bundle);
		curActivity.startActivity(intent);
    }
    /**
	 * 自定义事件统计结束
	 * @param curActivity	当前页面
	 * @param eventstatis	统计对象
	 */
    public static void eventStatisEnd(Activity curActivity,Info4EventStatis eventstatis){
		// Any exception in the enrichment, the report or the launch is only logged, so a failed
		// statistic never reaches the caller.
		try{
			
			if(eventstatis != null ){
				if(eventstatis.attributes != null){
					// 设备信息
					if(ZZSystem.isStrNotEmpty(phoneDevice.simpleInfo())){
						// Device summary is added only when it is non-empty.
						eventstatis.attributes.put("devinfo", phoneDevice.simpleInfo());
					}
					
					// A logged-in user gets a colon-separated profile: phone, app version, device
					// number, name, age band, area name, site name, site distance. Each missing
					// field becomes "unknown", so positions stay fixed for parsing.
					LoginBackVo loginVo = UserSession.getLoginInfo();
					if(loginVo != null){
						// 用户信息
						StringBuffer userInfo = new StringBuffer();
						// userid
						if(ZZSystem.isStrNotEmpty(loginVo.getCustomer_phone())){
							userInfo.append(loginVo.getCustomer_phone()).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						// ver
						if(ZZSystem.isStrNotEmpty(GXTConstant.cver)){
							userInfo.append(GXTConstant.cver).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						// did
						if(ZZSystem.isStrNotEmpty(phoneDevice.phone)){
							userInfo.append(phoneDevice.phone).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						// username
						if(ZZSystem.isStrNotEmpty(loginVo.getCustomer_name())){
							userInfo.append(loginVo.getCustomer_name()).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						// 年龄段
						if(ZZSystem.isStrNotEmpty(loginVo.getCustomer_birthday())){
							// Birthday becomes an age band rather than the raw date. An unparsable
							// birthday yields an empty band.
							userInfo.append(getBaginfoLabel4childbithday(loginVo.getCustomer_birthday())).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						Sites siteInfo = UserSession.getSite();
						if(siteInfo != null){
							
							if(ZZSystem.isStrNotEmpty(siteInfo.getSite_area())){
								// The site's area code is looked up in areaCodeMap, e.g. "110204"
								// gives "新北". An unmapped code gives "unknown".
								String sa = areaCodeMap.get(siteInfo.getSite_area());
								userInfo.append(sa == null ? // 
										"unknown" +" : " : 
											sa+" : " );
							}else{
								userInfo.append("unknown").append(" : ");
							}
							
							if(ZZSystem.isStrNotEmpty(siteInfo.getSite_name())){
								userInfo.append(siteInfo.getSite_name()).append(" : ");
							}else{
								userInfo.append("unknown").append(" : ");
							}
							if(ZZSystem.isStrNotEmpty(siteInfo.getSite_distance())){
								userInfo.append(siteInfo.getSite_distance()).append("");
							}else{
								userInfo.append("unknown").append("");
							}
						}else{
							// Without a selected site, the three site fields are each filled with
							// "unknown" so the string keeps its length in fields.
							userInfo.append("unknown")//
							.append(" : ").append("unknown")//
							.append(" : ").append("unknown");
						}
						
						eventstatis.attributes.put("userinfo", userInfo.toString());
					}else{
						// 用户信息
						StringBuffer userInfo = new StringBuffer();
						// A guest gets a shorter "visitor : version : device" string.
						userInfo.append("visitor").append(" : ");
						// ver
						if(ZZSystem.isStrNotEmpty(GXTConstant.cver)){
							userInfo.append(GXTConstant.cver).append(" : ");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						// did
						if(ZZSystem.isStrNotEmpty(phoneDevice.phone)){
							userInfo.append(phoneDevice.phone).append("");
						}else{
							userInfo.append("unknown").append(" : ");
						}
						
						eventstatis.attributes.put("userinfo", userInfo.toString());
					}
				}
			}
			// The event id serves as both the event id and the label in the TCAgent report.
			TCAgent.onEvent(curActivity, eventstatis.eventId, eventstatis.eventId, eventstatis.attributes);
			Intent intent = new Intent(curActivity, StatisActivity.class);
			Bundle bundle = new Bundle();
			// The flag true tells StatisActivity that this launch ends the page visit; no target
			// class is passed this time.
			bundle.putBoolean("statis-ispageend", true);
			bundle.putSerializable("statis-info", eventstatis);
			intent.putExtras(bundle);
			curActivity.startActivity(intent);
		}catch(Exception e){
			Log.e("GXT","统计失败异常");
		}
    }
    /** 基于生日，获取年龄段
     * @param birthDay
     * @return [0,3][3,6][其他]
     */
    public static String getBaginfoLabel4childbithday(String birthDay) {
		// Compares only calendar years, ignoring month and day. A year difference up to 3 gives
		// "0-3岁", 4 to 6 gives "3-6岁", and 7 or more gives "6岁以上". Any exception while parsing or
		// reading the year leaves the result as the empty string.
		String rlt = "";
		try{
			Calendar cal = Calendar.getInstance();
			int curYear = cal.get(Calendar.YEAR);
			// Date.getYear counts from 1900, hence the added offset.
			int babyYear = ZZSystem.getDateFromStr(birthDay, "yyyy年MM月dd日").getYear() + 1900;
			
			Log.i("GXT", "当前年 ["+curYear+"], 宝宝年 ["+babyYear+"].");
			
			if(curYear - babyYear <= 3){	// 包含3岁
				rlt = "0-3岁";
			}else if(curYear - babyYear <= 6){	// 包含6岁
				rlt = "3-6岁";
			}else{
				rlt = "6岁以上";
			}
		}catch(Exception e){
		}
		return rlt;
	}
	
	/**
	 * 拉取线上参数<br>
	 * 拉取成功:服务器非空,则分别更新<br>
	 * 拉取失败:服务器置为默认
	 */
	public static void updateOnlinePara() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("cver", cver);
			jsonObject.put("did", did);
			// Strips quotes around nested braces and removes backslashes, so any JSON-valued
			// string field is sent as a raw object instead of an escaped string.
			String params = jsonObject.toString().replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			Log.e("GXT", "[ask4online] cver ["+cver+"], did ["+did+"].");
			
			String http_path = "http://203.0.113.10:9081/pbshare/intf/android/para.json";
			
			// Sends the version and device ids to a fixed parameter endpoint. The result arrives
			// in a callback that rewrites the shared server fields.
			XUtilsHttp.httpPostOnline(http_path, params,
					new PostResultListener<Object>() {
						@Override
						public void postFileResult(Object content,
								String msg, String result) {

							try {
								String returnVal = ((JSONObject)content).getString("rlt");
								// Only a "rlt" of "00" counts as success. Any other value resets
								// all four server values to their defaults.
								if(returnVal!=null && returnVal.trim().equals("00")){
									if(returnVal!=null && returnVal.trim().equals("00")){

										Log.d("GXT", "[ANS4ONLINE] ans ["+returnVal+"].");
										
										Ans4Online ansinfo = new Ans4Online();
										if (((JSONObject)content).has("surl")) {
											ansinfo.setServerUrl(((JSONObject)content).getString("surl"));
										}
										if (((JSONObject)content).has("siface")) {
											ansinfo.setInterfaceVersion(((JSONObject)content).getString("siface"));
										}

										// On success each field is updated only if the response
										// carries it. http_moblie is never changed here, so it
										// keeps whatever value it had.
										if (ansinfo.getInterfaceVersion() != null) {
											setInterfaceversion(ansinfo.getInterfaceVersion());
										}
										if (ansinfo.getServerUrl() != null && ansinfo.getServerUrl().trim().startsWith("http")) {
											setHttp_url(ansinfo.getServerUrl() + "/intf/");
											setHttp_image(ansinfo.getServerUrl());
										}
									}
								}else{
									setInterfaceversion(interfaceversion_default);
									setHttp_image(http_image_default);
									setHttp_url(http_url_default);
									setHttp_moblie(http_moblie_default);
									Log.e("GXT", "[ans4online] sys no need to updateonlie.");
									
								}
							} catch (JSONException e) {
								// A malformed response is only logged and leaves the current
								// server values untouched, unlike the failure path, which restores
								// the defaults.
								Log.e("GXT", "[error4online] "+e.getMessage());
							}
						}

						@Override
						public void onFailure(String responseInfo) {
							// A network failure falls back to the defaults for all four server
							// values.
							setInterfaceversion(interfaceversion_default);
							setHttp_image(http_image_default);
							setHttp_url(http_url_default);
							setHttp_moblie(http_moblie_default);
						}
			}, null, 10000);
		} catch (Exception e1) {
			Log.e("GXT", "[error4online] "+e1.getMessage());
		}
	}

	/**
	 * The fallback below resets all four values, not only this one. So one empty value also
	 * overwrites any online addresses already set in the other three.
	 */
	public static String getInterfaceversion() {
		if (interfaceversion == null || interfaceversion.trim().equals("")) {
			setInterfaceversion(interfaceversion_default);
			setHttp_image(http_image_default);
			setHttp_url(http_url_default);
			setHttp_moblie(http_moblie_default);
		}
		return interfaceversion;
	}

	public static void setInterfaceversion(String interfaceversion) {
		GXTConstant.interfaceversion = interfaceversion;
	}

	/**
	 * Same reset of all four values as getInterfaceversion when the API base is empty.
	 */
	public static String getHttp_url() {
		if (http_url == null || http_url.trim().equals("")) {
			setInterfaceversion(interfaceversion_default);
			setHttp_image(http_image_default);
			setHttp_url(http_url_default);
			setHttp_moblie(http_moblie_default);
		}
		return http_url;
	}

	public static void setHttp_url(String http_url) {
		GXTConstant.http_url = http_url;
	}

	/**
	 * Same reset of all four values when the image base is empty.
	 */
	public static String getHttp_image() {
		if (http_image == null || http_image.trim().equals("")) {
			setInterfaceversion(interfaceversion_default);
			setHttp_image(http_image_default);
			setHttp_url(http_url_default);
			setHttp_moblie(http_moblie_default);
		}
		return http_image;
	}

	public static void setHttp_image(String http_image) {
		GXTConstant.http_image = http_image;
	}

	public static boolean isNeedUpdate() {
		return isNeedUpdate;
	}

	public static void setNeedUpdate(boolean isNeedUpdate) {
		GXTConstant.isNeedUpdate = isNeedUpdate;
	}

	public static String getSharecontent() {
		return sharecontent;
	}

	public static void setSharecontent(String sharecontent) {
		GXTConstant.sharecontent = sharecontent;
	}

	public static String getShareurl() {
		return shareurl;
	}

	public static void setShareurl(String shareurl) {
		GXTConstant.shareurl = shareurl;
	}
	
	/**
	 * Same reset of all four values when the mobile base is empty.
	 */
	public static String getHttp_moblie() {
		if (http_moblie == null || http_moblie.trim().equals("")) {
			setInterfaceversion(interfaceversion_default);
			setHttp_image(http_image_default);
			setHttp_url(http_url_default);
			setHttp_moblie(http_moblie_default);
		}
		return http_moblie;
	}

	public static void setHttp_moblie(String http_moblie) {
		GXTConstant.http_moblie = http_moblie;
	}
}
