/*
 * Dismisses the dialog passed to the constructor each time the clicked view fires.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.app.Dialog;
import android.view.View;

/**
 * The cycle icon inside the lending-cycle dialog closes it.
 */
public class DelayClickListener implements View.OnClickListener {
	private final BorrowInfoActivity activity;
	private final Dialog dialog;

	public DelayClickListener(BorrowInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
