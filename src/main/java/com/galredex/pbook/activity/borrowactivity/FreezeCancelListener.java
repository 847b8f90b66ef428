/*
 * Dismisses the frozen-account prompt and finishes ShowJieyueActivity, so the user lands back on
 * the screen below it.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;

/**
 * The account is frozen: cancelling leaves the borrow.
 */
public class FreezeCancelListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public FreezeCancelListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
