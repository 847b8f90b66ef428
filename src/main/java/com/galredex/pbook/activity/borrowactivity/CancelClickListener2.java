/*
 * Closes the prompt, then starts the site-choice screen from the borrow-info activity, which is
 * not finished and so stays underneath.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.galredex.pbook.activity.foundactivity.ComTransferActivity;

/**
 * No default pick-up site yet: confirming opens the site choice.
 */
public class CancelClickListener2 implements DialogInterface.OnClickListener {
	private final BorrowInfoActivity activity;

	public CancelClickListener2(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, ComTransferActivity.class));
	}
}
