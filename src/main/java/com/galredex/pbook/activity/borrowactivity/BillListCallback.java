package com.galredex.pbook.activity.borrowactivity;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.BillLockRequest;
import com.galredex.pbook.bean.response.BillLockResponse;

/**
 * Reply of "lock/billlist.json": each bill gets the user's delay coupons of the reply, then the
 * bills are shown (appendBills) and the pull ended.
 */
public class BillListCallback implements Response.Listener<String> {
	private final BillLockActivity activity;

	public BillListCallback(BillLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.lockListView.onRefreshComplete();
		activity.billResponse = JsonManage.getResultFromJson(response, BillLockResponse.class);
		if (activity.billResponse == null || activity.billResponse.getRlt_data() == null
				|| activity.billResponse.getRlt_data().getBills() == null) {
			return;
		}
		for (BillLockRequest bill : activity.billResponse.getRlt_data().getBills()) {
			bill.setDelayCouponLessBean(activity.billResponse.getRlt_data().getDelayCouponLessBean());
		}
		activity.appendBills(activity.billResponse.getRlt_data().getBills());
	}
}
