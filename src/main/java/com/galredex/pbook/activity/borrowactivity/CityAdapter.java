/*
 * Handles the server reply for a page of recommended bags. The refresh spinner is stopped first;
 * then rlt_data is parsed with Gson into a QueryLend, and its bag list is passed to the list
 * screen.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.QueryLend;

import org.json.JSONObject;

/**
 * Reply of "bag/bagquery.json" for the recommended bags: rlt_data.bags is shown (appendBooks) and
 * the pull ended.
 */
public class CityAdapter implements PostResultListener<Object> {
	private final BorrowListActivity activity;

	public CityAdapter(BorrowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// Done before any check, so the spinner stops even when the reply has no usable data.
		activity.refreshListView.onRefreshComplete();
		if (!(content instanceof JSONObject)) {
			return;
		}
		JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
		if (rltData == null) {
			return;
		}
		QueryLend queryLend = JsonManage.getGson().fromJson(rltData.toString(), QueryLend.class);
		if (queryLend != null && queryLend.getBags() != null) {
			activity.appendBooks(queryLend.getBags());
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.refreshListView.onRefreshComplete();
	}
}
