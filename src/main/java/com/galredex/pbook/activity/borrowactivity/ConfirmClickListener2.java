package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;

import com.galredex.pbook.config.PostResultListener;

import java.io.Serializable;

/**
 * Reply of "bag/checklend.json" (may the user borrow?): the result code goes to ShowJieyueActivity,
 * which leads on to the order ("00"), the activation ("01") or the frozen bills ("03").
 */
public class ConfirmClickListener2 implements PostResultListener<Object> {
	private final BorrowInfoActivity activity;

	public ConfirmClickListener2(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		activity.dismissWaitDialog();
		if (!"00".equals(code) && !"01".equals(code) && !"03".equals(code)) {
			activity.showToast(msg);
			return;
		}
		Intent intent = new Intent(activity, ShowJieyueActivity.class);
		intent.putExtra("result", code);
		intent.putExtra("book", activity.libraryInfo);
		intent.putExtra("bagList", (Serializable) activity.bagList);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
