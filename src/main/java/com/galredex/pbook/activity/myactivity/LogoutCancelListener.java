package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;

/**
 * Cancels the logout of the settings screen: only the dialog closes.
 */
public class LogoutCancelListener implements DialogInterface.OnClickListener {
	private final MySettingActivity activity;

	public LogoutCancelListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
