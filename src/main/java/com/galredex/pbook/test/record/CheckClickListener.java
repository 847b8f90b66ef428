package com.galredex.pbook.test.record;

import android.view.View;

/**
 * The next button: the pictures slide out and the next page shows.
 */
public class CheckClickListener implements View.OnClickListener {
	private final Test4AduioImageActivity activity;

	public CheckClickListener(Test4AduioImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slideOutImages();
		activity.audioManager.next();
	}
}
