package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;

/**
 * Borrowing needs an activated card: cancelling leaves the borrow.
 */
public class HintCancelListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public HintCancelListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
