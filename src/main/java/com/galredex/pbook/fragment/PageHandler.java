/*
 * Sends one page request for the bag search when it gets message 3 and posts to the fragment's
 * url. It merges the fragment's search params with the page number, a page size of 10, the version
 * and the os type. The reply's rlt_data is parsed as QueryLend, and its bags go to showResults.
 * The pull-to-refresh spinner is stopped on every reply and failure.
 */
package com.galredex.pbook.fragment;

import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.QueryLend;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONObject;

/**
 * Message 3 asks the fragment's url (with its params) for page pageNo of the bags, 10 a page; the
 * bags of the reply (rlt_data.bags) are shown and the pull ended.
 */
public class PageHandler extends Handler {
	private final SearchFragmentBorrow fragment;

	public PageHandler(SearchFragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 3) {
			return;
		}
		try {
			// Params are copied by reparsing their text, so the page fields below are added to the
			// copy and never to fragment.params.
			JSONObject json = fragment.params != null ? new JSONObject(fragment.params.toString()) : new JSONObject();
			// The page comes from fragment.pageNo, which the refresh listener sets to 1 or steps
			// up before sending message 3.
			json.put("page_id", fragment.pageNo + "");
			json.put("count", "10");
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post(fragment.url, json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String message, String code) {
					// The spinner is stopped first, so it also ends for a reply that shows
					// nothing.
					fragment.pullToRefreshList.onRefreshComplete();
					if (!(content instanceof JSONObject)) {
						return;
					}
					JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
					QueryLend queryLend = rltData == null ? null
							: JsonManage.getGson().fromJson(rltData.toString(), QueryLend.class);
					// A reply with no rlt_data or no bags leaves the shown results unchanged.
					if (queryLend != null && queryLend.getBags() != null) {
						fragment.showResults(queryLend.getBags());
					}
				}

				@Override
				public void onFailure(String message) {
					// A failed request only stops the spinner.
					fragment.pullToRefreshList.onRefreshComplete();
				}
			}, null, 10000);
		} catch (Exception e) {
			// A JSON error means no request is sent.
			e.printStackTrace();
		}
	}
}
