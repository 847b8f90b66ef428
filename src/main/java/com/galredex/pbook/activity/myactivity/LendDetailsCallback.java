/*
 * Parses the reply's rlt_data with Gson as a QueryLend and hands its stores to
 * BookCollectionActivity.appendBooks. A bad code, a missing rlt_data or a failure only shows the
 * message.
 */
package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.QueryLend;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of "bagstore/storequery.json": the page of collected bags (rlt_data.stores) goes into the
 * list; the pull-to-refresh ends either way.
 */
public class LendDetailsCallback implements PostResultListener<Object> {
	private final BookCollectionActivity activity;

	public LendDetailsCallback(BookCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// This is called first so the refresh ends even when the answer is rejected below.
		activity.refreshListView.onRefreshComplete();
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			activity.showToast(msg);
			return;
		}
		QueryLend lend = JsonManage.getGson().fromJson(rltData.toString(), QueryLend.class);
		// A missing stores list is replaced by an empty one, so appendBooks always receives a
		// list.
		activity.appendBooks(lend.getStores() != null ? lend.getStores() : new ArrayList<LibraryInformation>());
	}

	@Override
	public void onFailure(String msg) {
		activity.refreshListView.onRefreshComplete();
		activity.showToast(msg);
	}
}
