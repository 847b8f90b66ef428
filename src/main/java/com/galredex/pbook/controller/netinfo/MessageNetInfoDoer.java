/*
 * Sends the server a status update for one message and reports the outcome to the INetinfoListener
 * given at construction. The request goes out only when cached login info exists. With none,
 * nothing is sent and no callback fires. On success the listener gets the reply's rlt_data string.
 * Every failure path uses code "-10", and every callback carries the endpoint path and the
 * caller's Ask4TrueInfo as info.
 */
package com.galredex.pbook.controller.netinfo;

import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNetInfoDoer  {
	public INetinfoListener jjRLTListener;

	public MessageNetInfoDoer(INetinfoListener listener) {
		this.jjRLTListener = listener;
	}

	/**
	 * 更新未处理的消息状态
	 * 
	 * @param info
	 */
	public void net4messageupdate(final Ask4TrueInfo info) {
		try {
			LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
			if (lbv != null) {
				// 参数封装
				JSONObject submitJSON = new JSONObject();
				submitJSON.put("customer_phone",lbv.getCustomer_phone());
				submitJSON.put("customer_id",lbv.getCustomer_id());
				submitJSON.put("message_id",info.messageid);
				submitJSON.put("version",AppConfig.getServerUrl());
				submitJSON.put("os_type", DeviceUtils.getDeviceType());
				submitJSON.put("is_encrypt", "1");
				HttpRequestHelper.sendEncryptedPost("message/updatemessage.json",submitJSON.toString(),new PostResultListener<Object>() {
					@Override
					public void postFileResult(Object object, String tag,String msgs) {
						try {
							// A reply without an rlt_data key throws JSONException here, and the
							// catch below reports it as a "-10" failure with the exception text.
							String rlt_data=((JSONObject)object).getString("rlt_data");
							jjRLTListener.onSuccessAfterNet("message/updatemessage.json",rlt_data,info);
						} catch (JSONException e) {
							jjRLTListener.onFailuerAfterNet("message/updatemessage.json","-10",e.toString(),info);
						}
					}

					@Override
					public void onFailure(String msg) {
						jjRLTListener.onFailuerAfterNet("message/updatemessage.json","-10",msg,info);
					}
				},null,10000);
			} 
		} catch (Exception e) {
			// Exceptions raised while building the request land here, including a null info whose
			// messageid is read.
			jjRLTListener.onFailuerAfterNet("message/updatemessage.json","-10",e.toString(),info);
		}
	}
}
