package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;

import com.galredex.pbook.fragment.FragmentMy;

import com.galredex.pbook.tools.UserSession;

/**
 * Confirms the logout of the settings screen: the saved login is cleared, the My tab is told to
 * refresh and the screen closes.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private final MySettingActivity activity;

	public LogoutConfirmListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UserSession.clearMember();
		FragmentMy.pendingHomeRedirect = true;
		activity.finish();
	}
}
