/*
 * Parses the raw Volley string into the app's Response bean. On success it sets store_status to
 * "0" on the cached bag and redraws the collect state.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;

/**
 * Reply of "bagstore/storebatchdel.json": the bag is no longer marked collected.
 */
public class StoreDelCallback implements Response.Listener<String> {
	private final BorrowInfoActivity activity;

	public StoreDelCallback(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Fully qualified because Volley's Response is imported; a null result is treated as a
		// failure.
		com.galredex.pbook.bean.Response result = JsonManage.getResultFromJson(response, com.galredex.pbook.bean.Response.class);
		if (result == null || !result.isSuccess()) {
			activity.showToast("取消收藏失败");
			return;
		}
		if (activity.bagDetail != null) {
			activity.bagDetail.setStore_status("0");
			activity.showCollectionState(activity.bagDetail);
		}
		activity.showToast("已取消收藏");
	}
}
