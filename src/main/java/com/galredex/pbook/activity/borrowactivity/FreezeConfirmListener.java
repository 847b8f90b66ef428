package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The account is frozen: confirming opens the frozen bills (to unfreeze them).
 */
public class FreezeConfirmListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public FreezeConfirmListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, BillLockActivity.class));
		activity.finish();
	}
}
