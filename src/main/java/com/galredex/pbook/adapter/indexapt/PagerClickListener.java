package com.galredex.pbook.adapter.indexapt;

import android.view.View;

/**
 * A tap on a page runs the adapter's callback, if one was set.
 */
public class PagerClickListener implements View.OnClickListener {
	private final MylessoncmdAdapter adapter;

	public PagerClickListener(MylessoncmdAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.callback != null) {
			adapter.callback.run();
		}
	}
}
