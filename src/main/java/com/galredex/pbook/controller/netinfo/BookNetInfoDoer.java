/*
 * Both requests go through one private post method. It adds version and os_type to the JSON body,
 * sends it, and uses Gson to turn rlt_data into the Type it was given. net4lenddetails first
 * builds its body from the login and the lend id; net4getbooktypelist starts from an empty body.
 * The caller's info is handed back as the extra object with every result.
 */
package com.galredex.pbook.controller.netinfo;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.HttpRequest2;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.util2.DeviceUtils;

/**
 * Book requests for NetAskAnsDoer ("BookNetInfoDoer.getbooktypelist", "BookNetInfoDoer.lenddetails").
 * A good reply's rlt_data goes to the listener under the request's path (the book types as a
 * List of TypeBean, a lend as its LibraryInformation); any other outcome as a failure "-10".
 */
public class BookNetInfoDoer {
	public INetinfoListener jjRLTListener;

	public BookNetInfoDoer(INetinfoListener listener) {
		this.jjRLTListener = listener;
	}

	/**
	 * 获取图书分类列表
	 */
	public void net4getbooktypelist(Ask4TrueInfo info) {
		// The anonymous TypeToken subclass keeps the generic List<TypeBean> type, which a plain
		// class literal would lose, so Gson builds TypeBean elements rather than maps.
		post("/booktype/typelist.json", new JSONObject(), new TypeToken<List<TypeBean>>() {
		}.getType(), info);
	}

	/**
	 * 获取借阅详情: info.lendid, for the logged-in user.
	 */
	public void net4lenddetails(Ask4TrueInfo info) {
		try {
			JSONObject body = new JSONObject();
			LoginBackVo lbv = GxtCacheHelper.getLoginInfo();
			// With no login the user fields are left out, and the request is still sent with only
			// lend_id.
			if (lbv != null) {
				body.put("customer_phone", lbv.getCustomer_phone());
				body.put("customer_id", lbv.getCustomer_id());
			}
			body.put("lend_id", info.lendid);
			// This path has no leading slash, unlike "/booktype/typelist.json"; it is also the url
			// the listener receives back.
			post("bag/lenddetails.json", body, LibraryInformation.class, info);
		} catch (Exception e) {
			// A failure from JSONObject.put is caught here and reported as failure "-10" with the
			// exception text.
			jjRLTListener.onFailuerAfterNet("bag/lenddetails.json", "-10", e.toString(), info);
		}
	}

	/**
	 * path is both the request address and the url reported to the listener; dataType decides what
	 * Gson builds from rlt_data.
	 */
	private void post(final String path, JSONObject body, final Type dataType, final Ask4TrueInfo info) {
		try {
			body.put("version", AppConfig.getServerUrl());
			body.put("os_type", DeviceUtils.getDeviceType());
		} catch (Exception e) {
			jjRLTListener.onFailuerAfterNet(path, "-10", e.toString(), info);
			return;
		}
		HttpRequest2.post(path, body.toString(), new PostResultListener<Object>() {
			@Override
			public void postFileResult(Object reply, String msg, String code) {
				// Success needs both code "00" and a non-null rlt_data; a "00" reply without
				// rlt_data is reported as a failure. The cast assumes the reply is an org.json
				// JSONObject.
				Object data = "00".equals(code) ? ((JSONObject) reply).opt("rlt_data") : null;
				if (data != null) {
					// data.toString() gives the JSON text of the object or array, which Gson
					// parses into dataType.
					jjRLTListener.onSuccessAfterNet(path, JsonManage.getGson().fromJson(data.toString(), dataType), info);
				} else {
					jjRLTListener.onFailuerAfterNet(path, "-10", msg, info);
				}
			}

			@Override
			public void onFailure(String msg) {
				jjRLTListener.onFailuerAfterNet(path, "-10", msg, info);
			}
		}, null, 10000);
	}
}
