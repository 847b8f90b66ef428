package com.galredex.pbook.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The yes button of the exit dialog: closes the dialog and exits the app.
 */
public class DialogYesListener implements View.OnClickListener {
	public final BaseActivity activity;
	public final Dialog dialog;

	public DialogYesListener(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.exitApp();
	}
}
