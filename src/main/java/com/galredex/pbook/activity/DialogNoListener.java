package com.galredex.pbook.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The no button of the exit dialog: closes the dialog and stays.
 */
public class DialogNoListener implements View.OnClickListener {
	public final BaseActivity activity;
	public final Dialog dialog;

	public DialogNoListener(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
