package com.galredex.pbook.activity;

import android.view.View;

/**
 * The back bar of the map: the screen closes.
 */
public class CheckClickListener implements View.OnClickListener {
	public final MapLocationActivity activity;

	public CheckClickListener(MapLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
