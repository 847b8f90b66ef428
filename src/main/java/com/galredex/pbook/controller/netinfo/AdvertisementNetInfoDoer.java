/*
 * Posts the encrypted advert-list request built from device type and version. It reports back to
 * the listener under ApiEndpoints.ADVERTISEMENT_LIST: on success the reply's data as an
 * Ans4advertisementlistBean, and on failure code "-10" with the message. The listener receives
 * null as the extra object in every case.
 */
package com.galredex.pbook.controller.netinfo;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.homeadvert.Ans4advertisementlistBean;
import com.galredex.pbook.bean.home.homeadvert.Ask4advertisementlistBean;
import com.google.gson.JsonObject;

import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;

/**
 * The advert requests that NetAskAnsDoer dispatches by path ("AdvertisementNetInfoDoer.advertisementlist").
 */
public class AdvertisementNetInfoDoer {
	public INetinfoListener jjRLTListener;

	public AdvertisementNetInfoDoer(INetinfoListener listener) {
		this.jjRLTListener = listener;
	}

	/**
	 * 获取广告列表
	 */
	public void net4advertisementlist(final Ask4TrueInfo trueInfo) {
		try {
			Ask4advertisementlistBean bean = new Ask4advertisementlistBean();
			bean.setOs_type(DeviceUtils.getDeviceType());
			// The version field is filled from AppConfig.getServerUrl(), the same value that
			// AreaNetInfoDoer and BookNetInfoDoer send.
			bean.setVersion(AppConfig.getServerUrl());
			bean.setIs_encrypt("1");
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl(ApiEndpoints.ADVERTISEMENT_LIST),
					JsonManage.getRequestJson(bean), new CallResultAdapter() {
						@Override
						public void success(JsonObject rltData) {
							Ans4advertisementlistBean result = JsonManage.getGson().fromJson(rltData, Ans4advertisementlistBean.class);
							// Reported under the endpoint constant, not the full URL built by
							// buildUrl, so listeners must match on that constant.
							jjRLTListener.onSuccessAfterNet(ApiEndpoints.ADVERTISEMENT_LIST, result, null);
						}

						@Override
						public void failure(String msg) {
							jjRLTListener.onFailuerAfterNet(ApiEndpoints.ADVERTISEMENT_LIST, "-10", msg, null);
						}
					}, 1000L);
		} catch (Exception e) {
			// An exception while building or sending the request is reported like a network
			// failure, with code "-10" and a fixed message instead of the exception text.
			jjRLTListener.onFailuerAfterNet(ApiEndpoints.ADVERTISEMENT_LIST, "-10", "网络异常", null);
		}
	}
}
