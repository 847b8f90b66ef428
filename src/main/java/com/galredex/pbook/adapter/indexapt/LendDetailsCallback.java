/*
 * Handles a lend-details reply for one row. On a success code with JSON content, it copies
 * lateback_date from rlt_data into the row's return-time view; in any other case the row stays as
 * it was.
 */
package com.galredex.pbook.adapter.indexapt;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "bag/lenddetails.json": the row shows the order's latest return date.
 */
public class LendDetailsCallback implements PostResultListener<Object> {
	private final BorrowBooksAdapter adapter;
	private final ViewHolder helper;

	public LendDetailsCallback(BorrowBooksAdapter adapter, ViewHolder helper) {
		this.adapter = adapter;
		this.helper = helper;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!"00".equals(code) || !(content instanceof JSONObject)) {
			return;
		}
		JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
		// Checking has() first means a reply without the key keeps the old date instead of showing
		// an empty one.
		if (rltData != null && rltData.has("lateback_date")) {
			helper.setText(R.id.return_booksTime, rltData.optString("lateback_date"));
		}
	}

	/**
	 * Failures are ignored, so the row keeps whatever date it showed before.
	 */
	@Override
	public void onFailure(String msg) {
	}
}
