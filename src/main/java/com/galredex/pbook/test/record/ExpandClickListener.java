package com.galredex.pbook.test.record;

import android.view.View;

/**
 * The previous button: the pictures slide out and the previous page shows.
 */
public class ExpandClickListener implements View.OnClickListener {
	private final Test4AduioImageActivity activity;

	public ExpandClickListener(Test4AduioImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slideOutImages();
		activity.audioManager.previous();
	}
}
