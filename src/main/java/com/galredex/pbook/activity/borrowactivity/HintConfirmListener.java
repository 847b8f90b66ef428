/*
 * Dismisses the activation prompt, opens ActivateAcaActivity and finishes ShowJieyueActivity, so
 * pressing back from the activation screen skips the borrow-result screen.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.galredex.pbook.activity.aca.ActivateAcaActivity;

/**
 * Borrowing needs an activated card: confirming opens the activation.
 */
public class HintConfirmListener implements DialogInterface.OnClickListener {
	private final ShowJieyueActivity activity;

	public HintConfirmListener(ShowJieyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, ActivateAcaActivity.class));
		activity.finish();
	}
}
