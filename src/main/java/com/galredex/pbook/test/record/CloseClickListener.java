/*
 * Ends the page's activity when its close button is tapped, so the screen below it shows again.
 */
package com.galredex.pbook.test.record;

import android.view.View;

/**
 * The close button: leaves the page.
 */
public class CloseClickListener implements View.OnClickListener {
	private final Test4AduioImageActivity activity;

	public CloseClickListener(Test4AduioImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
