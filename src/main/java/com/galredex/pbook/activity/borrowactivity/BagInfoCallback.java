/*
 * Parses the bag reply into the activity's bagDetail and rebuilds the activity's bagList from the
 * book slots. It then has the activity show both, writing the activity's fields directly as shared
 * state.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.Bagdetail;

import org.json.JSONObject;

/**
 * Reply of "bag/baginfo.json": the bag's details and its (up to three) books are shown.
 */
public class BagInfoCallback implements PostResultListener<Object> {
	private final BorrowInfoActivity activity;

	public BagInfoCallback(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// A reply that is not a JSONObject is treated like missing rlt_data, so both cases end
		// with the server's message.
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			activity.showToast(msg);
			return;
		}
		activity.bagDetail = JsonManage.getGson().fromJson(rltData.toString(), Bagdetail.class);
		// Cleared first, so a repeated reply does not append the books twice.
		activity.bagList.clear();
		// Null slots are skipped, so the list holds 0 to 3 books in slot order; for example, only
		// book1 and book3 set gives two entries.
		if (activity.bagDetail.getBook1() != null) {
			activity.bagList.add(activity.bagDetail.getBook1());
		}
		if (activity.bagDetail.getBook2() != null) {
			activity.bagList.add(activity.bagDetail.getBook2());
		}
		if (activity.bagDetail.getBook3() != null) {
			activity.bagList.add(activity.bagDetail.getBook3());
		}
		activity.showBagDetail(activity.bagDetail);
		activity.showBooks(activity.bagList);
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast(msg);
	}
}
