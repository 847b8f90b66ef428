package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;

/**
 * No default pick-up site yet: cancelling leaves the borrow.
 */
public class PickupCancelListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public PickupCancelListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
