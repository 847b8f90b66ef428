/*
 * On code "00", sets the cached bag detail's store_status to "1" and redraws the collect state;
 * any other code, or a failure, only shows the failure toast.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.config.PostResultListener;

/**
 * Reply of "bagstore/storeadd.json": the bag is marked collected.
 */
public class StoreAddCallback implements PostResultListener<Object> {
	private final BorrowInfoActivity activity;

	public StoreAddCallback(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!"00".equals(code)) {
			activity.showToast("收藏失败");
			return;
		}
		// bagDetail may still be null if the detail has not loaded; the success toast is shown
		// either way.
		if (activity.bagDetail != null) {
			activity.bagDetail.setStore_status("1");
			activity.showCollectionState(activity.bagDetail);
		}
		activity.showToast("收藏成功");
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast("收藏失败");
	}
}
