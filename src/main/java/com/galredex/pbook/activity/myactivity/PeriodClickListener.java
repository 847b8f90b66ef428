package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.config.PostResultListener;

/**
 * Reply of "bagcomment/commentadd.json": once the comment is in, the screen closes; otherwise the
 * server's message is shown.
 */
public class PeriodClickListener implements PostResultListener<Object> {
	private final BorrowBookDissActivity activity;

	public PeriodClickListener(BorrowBookDissActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		activity.dismissWaitDialog();
		if ("00".equals(code)) {
			activity.showToast("评价成功");
			activity.finish();
		} else {
			activity.showToast(msg);
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
