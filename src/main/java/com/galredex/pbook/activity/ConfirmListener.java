package com.galredex.pbook.activity;

import android.content.DialogInterface;

/**
 * The confirm button of showConfirmDialog: the message was read, the dialog closes.
 */
public class ConfirmListener implements DialogInterface.OnClickListener {
	public final BaseActivity activity;

	public ConfirmListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
