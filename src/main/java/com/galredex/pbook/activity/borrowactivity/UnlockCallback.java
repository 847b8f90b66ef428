package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.UnlockResponse;

/**
 * Reply of "lock/unlocksubmit.json": a pay order to settle opens the pay screen (extra "pay");
 * otherwise the bills are unfrozen and the list is loaded again.
 */
public class UnlockCallback implements Response.Listener<String> {
	private final BillLockActivity activity;

	public UnlockCallback(BillLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.unlockResponse = JsonManage.getResultFromJson(response, UnlockResponse.class);
		if (activity.unlockResponse == null || activity.unlockResponse.getRlt_data() == null) {
			Toast.makeText(activity, "解冻失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.unlockResponse.getRlt_data().getPay() != null) {
			Intent intent = new Intent(activity, BillPayActivity.class);
			intent.putExtra("pay", activity.unlockResponse.getRlt_data().getPay());
			activity.startActivity(intent);
			return;
		}
		activity.firstPage = true;
		activity.pageNumber = 1;
		activity.sendMessageWhat(3);
	}
}
