/*
 * Builds the area request from device type and version and posts it. The caller's info is handed
 * back as the extra object on every outcome.
 */
package com.galredex.pbook.controller.netinfo;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.area.Ans4AreaBean;
import com.galredex.pbook.bean.area.Ask4AreaBean;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.tools.HttpRequest2;

import app.config.AppConfig;
import app.util2.DeviceUtils;

/**
 * The country's areas for NetAskAnsDoer ("AreaNetInfoDoer.getmarea"). A good reply goes to the
 * listener as its Ans4AreaBean under "/area/getmarea.json"; any other outcome as a failure "-10".
 */
public class AreaNetInfoDoer {
	public INetinfoListener jjRLTListener;

	public AreaNetInfoDoer(INetinfoListener listener) {
		this.jjRLTListener = listener;
	}

	/**
	 * 获取全国地区信息
	 */
	public void net4getmarea(final Ask4TrueInfo info) {
		Ask4AreaBean ask = new Ask4AreaBean();
		ask.setOs_type(DeviceUtils.getDeviceType());
		ask.setVersion(AppConfig.getServerUrl());
		HttpRequest2.post("/area/getmarea.json", JsonManage.getRequestJson(ask), new PostResultListener<Object>() {
			@Override
			public void postFileResult(Object reply, String msg, String code) {
				// Only code "00" counts as success; any other code, even when a reply arrived, is
				// reported as failure "-10" with the server's message.
				if ("00".equals(code)) {
					// reply.toString() is parsed again into an Ans4AreaBean by
					// JsonManage.getResultFromJson; reply must be non-null whenever the code is
					// "00".
					jjRLTListener.onSuccessAfterNet("/area/getmarea.json", JsonManage.getResultFromJson(reply.toString(), Ans4AreaBean.class), info);
				} else {
					jjRLTListener.onFailuerAfterNet("/area/getmarea.json", "-10", msg, info);
				}
			}

			@Override
			public void onFailure(String msg) {
				// A transport failure is reported with the same "-10" code as a rejected reply, so
				// listeners cannot tell the two apart by code.
				jjRLTListener.onFailuerAfterNet("/area/getmarea.json", "-10", msg, info);
			}
		}, null, 10000);
	}
}
