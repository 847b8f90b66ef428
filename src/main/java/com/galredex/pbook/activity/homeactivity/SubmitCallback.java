package com.galredex.pbook.activity.homeactivity;

import android.view.View;

/** The header's back button of the fine homework list: closes the screen. */
public class SubmitCallback implements View.OnClickListener {
	private final FineHomeworklistActivity activity;

	public SubmitCallback(FineHomeworklistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
