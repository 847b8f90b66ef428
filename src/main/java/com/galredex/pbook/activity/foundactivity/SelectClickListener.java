package com.galredex.pbook.activity.foundactivity;

import android.view.View;

/**
 * The choose button: submits this kindergarten (with the child's name and class) as the default
 * site, unless it already is or a submit is under way.
 */
public class SelectClickListener implements View.OnClickListener {
	private final KinderGartenTransferDetails activity;

	public SelectClickListener(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.defaultSelected || activity.submitting) {
			return;
		}
		activity.sendMessageWhat(1);
	}
}
