/*
 * Closes whichever dialog sent the click, taking it from the callback's own argument rather than
 * from a stored reference.
 */
package com.galredex.pbook.activity;

import android.content.DialogInterface;

/**
 * The cancel button of showConfirmDialog: the dialog closes.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
	public final BaseActivity activity;

	public DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
