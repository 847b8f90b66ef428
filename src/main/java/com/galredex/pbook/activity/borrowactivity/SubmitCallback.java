package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;

/**
 * No default pick-up site yet: cancelling just closes the prompt.
 */
public class SubmitCallback implements DialogInterface.OnClickListener {
	private final BorrowInfoActivity activity;

	public SubmitCallback(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
