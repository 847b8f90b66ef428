/*
 * Sends the activity-related requests and reports each result to the INetinfoListener given at
 * construction, with the endpoint path as the first argument. The net4 methods fill a request bean
 * from the device type, the server version, the cached login and the given Ask4TrueInfo, serialize
 * it with JsonManage and post it through RequestHelper. They then map the reply data onto a
 * response bean with Gson. The two handle methods build a JSONObject instead, post it through
 * HttpRequestHelper and read rlt_code, rlt_msg and rlt_data themselves. In the net4 methods,
 * exceptions and transport failures become code "-10", while the handle methods pass on the
 * server's rlt_code for replies it rejects.
 */
package com.galredex.pbook.controller.netinfo;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.galredex.pbook.bean.activity.specol.Ans4SpetypelistBean;
import com.galredex.pbook.bean.activity.specol.Ask4GetspetypelistBean;
import com.galredex.pbook.bean.activity.specol.Ask4SpecoldetailsBean;
import com.galredex.pbook.bean.activity.specol.Ask4SpecollistBean;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import logging.ErrorLogger;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONObject;

/*
 * 活动相关的网络请求
 */
public class SpecolNetInfoDoer implements IGxtConstants {

	/**
	 * Set only by the one-argument constructor. NetAskAnsDoer creates this class reflectively
	 * through that exact constructor signature.
	 */
	public INetinfoListener jjRLTListener;

	public SpecolNetInfoDoer(INetinfoListener listener) {
		this.jjRLTListener = listener;
	}

	/*
	 * 活动列表
	 */
	public void net4specollist(final Ask4TrueInfo trueInfo) {
		
		try {
			Ask4SpecollistBean seachBean = new Ask4SpecollistBean();
			seachBean.setOs_type(DeviceUtils.getDeviceType());
			seachBean.setVersion(AppConfig.getServerUrl());
			LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
			// The customer id is sent only when both the phone and the id are non-empty; otherwise
			// the request goes out without customer_id.
			if (lbv != null
					&& StringUtil.isNotEmpty(lbv.getCustomer_phone())
					&& StringUtil.isNotEmpty(lbv.getCustomer_id())) {
				seachBean.setCustomer_id(lbv.getCustomer_id());
			}
			// Each request in this class sends is_encrypt as "1".
			seachBean.setIs_encrypt("1");
			// trueInfo is dereferenced here, so a null from the dispatcher (when it had no list
			// items) throws, and the catch reports it as "-10" with the fixed message.
			seachBean.setCount(trueInfo.count);
			seachBean.setPage_id(trueInfo.page);
			
			String requestJson = JsonManage.getRequestJson(seachBean);
			RequestHelper.postEncryptedJson(
					ApiEndpoints.buildUrl("/specol/specollist.json"),
					requestJson, new CallResultAdapter() {
						@Override
						public void success(JsonObject rltData) {
							// The callback gets the reply data as a Gson JsonObject. The listener
							// receives the mapped bean as jsonObj, with null as info.
							Ans4SpecollistBean resultJson = JsonManage.getGson().fromJson(rltData, Ans4SpecollistBean.class);
							jjRLTListener.onSuccessAfterNet("/specol/specollist.json", resultJson, null);
						}
						@Override
						public void failure(String msg) {
							jjRLTListener.onFailuerAfterNet("/specol/specollist.json","-10", msg, null);
						}
					}, 1000L);
		}catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/specol/specollist.json","-10", "网络异常", null);
		}
	}
	
	/*
	 * 活动详情
	 */
	public void net4specoldetails(final Ask4TrueInfo trueInfo){
		try {
			Ask4SpecoldetailsBean Ask4AdvertisementdetailBean = new Ask4SpecoldetailsBean();
			// Through the dispatcher map, specolid is filled from the first list item, so that
			// item must be the activity id.
			Ask4AdvertisementdetailBean.setSpecol_id(trueInfo.specolid);
			Ask4AdvertisementdetailBean.setOs_type(DeviceUtils.getDeviceType());
			Ask4AdvertisementdetailBean.setIs_encrypt("1");
			Ask4AdvertisementdetailBean.setVersion(AppConfig.getServerUrl());
			LoginBackVo lbv=GxtCacheHelper.getLoginInfo();
			if (lbv!=null&&StringUtil.isNotEmpty(lbv.getCustomer_phone())&&StringUtil.isNotEmpty(lbv.getCustomer_id())) {
				Ask4AdvertisementdetailBean.setCustomer_id(lbv.getCustomer_id());
			}
			String requestJson = JsonManage.getRequestJson(Ask4AdvertisementdetailBean);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/specol/specoldetail.json"), requestJson, new CallResultAdapter() {
				@Override
				public void success(JsonObject rltData) {
					Ans4SpecoldetailsBean resultJson = JsonManage.getGson().fromJson(rltData, Ans4SpecoldetailsBean.class);
					
					jjRLTListener.onSuccessAfterNet("/specol/specoldetail.json", resultJson, null);
				}
				@Override
				public void failure(String msg) {
					jjRLTListener.onFailuerAfterNet("/specol/specoldetail.json", "-10",msg, null);
				}
			},1000L);
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/specol/specoldetail.json", "-10","网络异常", null);
		}
	}

	
	/*
	 * 活动课程列表
	 */
	public void net4getspetypelist(final Ask4TrueInfo trueInfo){

		try {
			Ask4GetspetypelistBean Ask4GetspetypelistBean = new Ask4GetspetypelistBean();
			Ask4GetspetypelistBean.setOs_type(DeviceUtils.getDeviceType());
			Ask4GetspetypelistBean.setIs_encrypt("1");
			Ask4GetspetypelistBean.setVersion(AppConfig.getServerUrl());
			LoginBackVo lbv=GxtCacheHelper.getLoginInfo();
			
			if (lbv!=null&&StringUtil.isNotEmpty(lbv.getCustomer_phone())&&StringUtil.isNotEmpty(lbv.getCustomer_id())) {
				Ask4GetspetypelistBean.setCustomer_id(lbv.getCustomer_id());
			}
			Ask4GetspetypelistBean.setSpecol_id(trueInfo.specolid);
			// is_trial is set only for the exact value "1"; any other value, an empty one or null
			// leaves it unset in the request.
			if (StringUtil.isNotEmpty(trueInfo.istrial)&&trueInfo.istrial.equals("1")) {
				Ask4GetspetypelistBean.setIs_trial(trueInfo.istrial);
			}
			
			String requestJson = JsonManage.getRequestJson(Ask4GetspetypelistBean);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/specol/getspetypelist.json"), requestJson, new CallResultAdapter() {
				@Override
				public void success(JsonObject rltData) {
					Ans4SpetypelistBean resultJson = JsonManage.getGson().fromJson(rltData, Ans4SpetypelistBean.class);
					
					jjRLTListener.onSuccessAfterNet("/specol/getspetypelist.json", resultJson, null);
				}
				@Override
				public void failure(String msg) {
					jjRLTListener.onFailuerAfterNet("/specol/getspetypelist.json", "-10",msg, null);
				}
			},1000L);
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/specol/getspetypelist.json", "-10","网络异常", null);
		}
		
	
	}
	
	/*
	 * 活动刊物列表
	 */
	public void net4getpaperlist(final Ask4TrueInfo trueInfo){
		
		try {
			NewspaperListRequest newspaperListRequest = new NewspaperListRequest();
			newspaperListRequest.setOs_type(DeviceUtils.getDeviceType());
			newspaperListRequest.setVersion(AppConfig.getServerUrl());
			
			// Same rule as in net4getspetypelist: only the exact value "1" is sent.
			if (StringUtil.isNotEmpty(trueInfo.istrial)&&trueInfo.istrial.equals("1")) {
				newspaperListRequest.setIs_trial(trueInfo.istrial);
			}
			newspaperListRequest.setIs_encrypt("1");
			// pos is added only when paperpos is non-empty.
			if(CommonUtils.isNotEmptyStr(trueInfo.paperpos)){
				newspaperListRequest.setPos(trueInfo.paperpos);
			}
			LoginBackVo lbv=GxtCacheHelper.getLoginInfo();
			if (lbv!=null&&StringUtil.isNotEmpty(lbv.getCustomer_phone())&&StringUtil.isNotEmpty(lbv.getCustomer_id())) {
				// Unlike the other net4 requests here, this one also sends the customer phone when
				// login info is complete.
				newspaperListRequest.setCustomer_phone(lbv.getCustomer_phone());
				newspaperListRequest.setCustomer_id(lbv.getCustomer_id());
			}
			newspaperListRequest.setSpecol_id(trueInfo.specolid);
			newspaperListRequest.setCount(trueInfo.count);
			newspaperListRequest.setPaper_type(trueInfo.papertype);
			newspaperListRequest.setPage_id(trueInfo.page);
			String requestJson = JsonManage.getRequestJson(newspaperListRequest);
			// The endpoint is under /readingpaper, and the same path string is passed back in
			// every callback of this method.
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/paperlist.json"), requestJson, new CallResultAdapter() {
				@Override
				public void success(JsonObject rltData) {
					NewspaperListResponse resultJson = JsonManage.getGson().fromJson(rltData, NewspaperListResponse.class);
					
					jjRLTListener.onSuccessAfterNet("/readingpaper/paperlist.json", resultJson, null);
				}
				@Override
				public void failure(String msg) {
					jjRLTListener.onFailuerAfterNet("/readingpaper/paperlist.json", "-10",msg, null);
				}
			},1000L);
		
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/readingpaper/paperlist.json", "-10","网络异常", null);
		}
	}

	/*
	 * 我的活动列表
	 */
	public void net4getmypaperlist(final Ask4TrueInfo trueInfo){
		try {
			// Reuses the activity-list request and response beans against the my-activity
			// endpoint, so both lists share one reply shape.
			Ask4SpecollistBean seachBean = new Ask4SpecollistBean();
			seachBean.setOs_type(DeviceUtils.getDeviceType());
			seachBean.setVersion(AppConfig.getServerUrl());
			LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
			if (lbv != null
					&& StringUtil.isNotEmpty(lbv.getCustomer_phone())
					&& StringUtil.isNotEmpty(lbv.getCustomer_id())) {
				seachBean.setCustomer_id(lbv.getCustomer_id());
			}
			seachBean.setCount(trueInfo.count);
			seachBean.setIs_encrypt("1");
			seachBean.setPage_id(trueInfo.page);
			
			String requestJson = JsonManage.getRequestJson(seachBean);
			RequestHelper.postEncryptedJson(
					ApiEndpoints.buildUrl("/specol/myspecollist.json"),
					requestJson, new CallResultAdapter() {
						@Override
						public void success(JsonObject rltData) {
							Ans4SpecollistBean resultJson = JsonManage.getGson().fromJson(rltData, Ans4SpecollistBean.class);
							jjRLTListener.onSuccessAfterNet("/specol/myspecollist.json", resultJson, null);
						}
						@Override
						public void failure(String msg) {
							jjRLTListener.onFailuerAfterNet("/specol/myspecollist.json", "-10",msg, null);
						}
					}, 1000L);
		}catch (Exception e) {
			jjRLTListener.onFailuerAfterNet("/specol/myspecollist.json","-10", "网络异常", null);
		}
	}
	/**
	 * 点击取消订单
	 * @param m_courseid 活动ID
	 * @param m_coursename 活动名称
	 * @param m_courseagestr 个数
	 * @param orderId 订单ID
	 */
	public void handleCanclecourseorder(final String m_courseid,final String m_coursename,final String m_courseagestr,final String orderId) {
	try {
		
		JSONObject submitJSON = new JSONObject();
		LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
		// Without cached login info, lbv is null and this line throws. The empty outer catch then
		// ends the method with no request and no callback.
		submitJSON.put("customer_phone", lbv.getCustomer_phone());
		submitJSON.put("customer_id", lbv.getCustomer_id());
		submitJSON.put("version",AppConfig.getServerUrl());
		submitJSON.put("os_type", DeviceUtils.getDeviceType ());
		submitJSON.put("specol_id", m_courseid);
		 submitJSON.put("order_id", orderId);
		submitJSON.put("is_encrypt", "1");
		
		// Removes the quote before "{" and after "}" and strips every backslash, so a JSON object
		// held as a string value is sent as a nested object. For example, the quoted value
		// "{\"a\":\"b\"}" becomes {"a":"b"}.
		String submitString = submitJSON.toString().replace("\"{","{").replace("}\"","}").replace("\\","").replace("}\"","}");
		
		HttpRequestHelper.sendEncryptedPost("/specol/cancleorder.json",submitString,new PostResultListener<Object>() {
					@Override
					public void postFileResult(Object object,String tag, String msg) {
						try {
							// A reply without rlt_code throws here; the exception is only printed
							// and the listener hears nothing.
							String rlt_code = ((JSONObject) object).getString("rlt_code");
							// Any non-null rlt_msg counts as failure whatever rlt_code says, and
							// is passed on with that code and m_courseid as info. A reply without
							// rlt_msg is treated as a successful cancel.
							if (!((JSONObject)object).isNull("rlt_msg")) {
								String rlt_msg = ((JSONObject) object).getString("rlt_msg");
								if(jjRLTListener!=null){
									jjRLTListener.onFailuerAfterNet("/specol/cancleorder.json",rlt_code, rlt_msg,m_courseid);
								}
								return;
							}
							// The success bean echoes the caller's own arguments rather than reply
							// data, with m_courseagestr stored in m_courseage.
							Query4CourseCancleBean queryBean=new Query4CourseCancleBean();
							queryBean.m_courseage=m_courseagestr;
							queryBean.m_courseid=m_courseid;
							queryBean.m_coursename=m_coursename;
							jjRLTListener.onSuccessAfterNet("/specol/cancleorder.json",queryBean, null);
						} catch (Exception e) {
							e.printStackTrace();
							}
					}
					// Transport failures are reported with code "-10". Parse errors produce no
					// callback; they are only printed.
					@Override
					public void onFailure(String msg) {
						if(jjRLTListener!=null){
							jjRLTListener.onFailuerAfterNet("/specol/cancleorder.json","-10", msg,m_courseid);
						}
					}
				},null,10000);
	} catch (Exception e) {}
}
	/**
	 * 查询当前活动的支付订单的状态
	 * 
	 * @param m_courseid
	 * 
	 */
	public void handleQrycourseorder(final String m_courseid) {
		try {
			JSONObject submitJSON = new JSONObject();
			LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
			submitJSON.put("customer_phone", lbv.getCustomer_phone());
			submitJSON.put("customer_id", lbv.getCustomer_id());
			submitJSON.put("version",AppConfig.getServerUrl());
			submitJSON.put("os_type", DeviceUtils.getDeviceType ());
			submitJSON.put("specol_id", m_courseid);
			submitJSON.put("is_encrypt", "1");
			String submitString = submitJSON.toString().replace("\"{","{").replace("}\"","}").replace("\\","").replace("}\"","}");

			HttpRequestHelper.sendEncryptedPost("/specol/qryspecolorder.json",submitString,new PostResultListener<Object>() {
						@Override
						public void postFileResult(Object object,String tag, String msg) {
							try {
								String rlt_code = ((JSONObject) object).getString("rlt_code");
								// Only "00", after trimming, counts as success.
								if (rlt_code.trim().equals("00")) {
									// rlt_data, order_status, specol_id and specol_name are
									// required: if any is missing, getString or getJSONObject
									// throws and ErrorLogger records it with no callback.
									JSONObject jsonObject=((JSONObject)object).getJSONObject("rlt_data");
									String orderstatus=jsonObject.getString("order_status");
									String courseid=jsonObject.getString("specol_id");
									String coursename=jsonObject.getString("specol_name");
									Query4orderBean queryBean=new Query4orderBean();
									queryBean.course_order_status=orderstatus;
									queryBean.courseid=courseid;
									queryBean.coursename=coursename;
									// order_id and left_second are optional and keep the bean's
									// default when they are absent or JSON null.
									if (!jsonObject.isNull("order_id")) {queryBean.order_id=jsonObject.getString("order_id");}
									if (!jsonObject.isNull("left_second")) {queryBean.left_second=jsonObject.getString("left_second");}
									// Success passes the Query4orderBean as jsonObj with null
									// info, while the failure calls below pass m_courseid as info.
									jjRLTListener.onSuccessAfterNet("/specol/qryspecolorder.json",queryBean, null);
								}else{
									// A non-"00" code with no rlt_msg is reported with the helper's msg.
									if (!((JSONObject)object).isNull("rlt_msg")) {
										String rlt_msg = ((JSONObject) object).getString("rlt_msg");
										if(jjRLTListener!=null){
											jjRLTListener.onFailuerAfterNet("/specol/qryspecolorder.json",rlt_code, rlt_msg,m_courseid);
										}
										return;
									}
									if(jjRLTListener!=null){
										// tag, the second argument of postFileResult, is what is
										// passed as the message here.
										jjRLTListener.onFailuerAfterNet("/specol/qryspecolorder.json",rlt_code, tag,m_courseid);
									}
								}
								
							} catch (Exception e) {
								ErrorLogger.log(e);
								}
						}
						// Transport failures are reported to the listener with code "-10".
						@Override
						public void onFailure(String msg) {
							if(jjRLTListener!=null){
								jjRLTListener.onFailuerAfterNet("/specol/qryspecolorder.json","-10", msg,m_courseid);
							}
						}
					},null,10000);
		} catch (Exception e) {}
	}
}
