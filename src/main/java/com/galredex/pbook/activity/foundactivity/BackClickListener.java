package com.galredex.pbook.activity.foundactivity;

import android.view.View;

/**
 * The back button of the kindergarten site screen.
 */
public class BackClickListener implements View.OnClickListener {
	private final KinderGartenTransferDetails activity;

	public BackClickListener(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
