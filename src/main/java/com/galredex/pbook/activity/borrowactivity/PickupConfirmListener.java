/*
 * Dismisses the pick-up prompt, opens ComTransferActivity to choose a site and finishes
 * ShowJieyueActivity, so the borrow has to be started again after a site is set.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.galredex.pbook.activity.foundactivity.ComTransferActivity;

/**
 * No default pick-up site yet: confirming opens the site choice.
 */
public class PickupConfirmListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public PickupConfirmListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, ComTransferActivity.class));
		activity.finish();
	}
}
