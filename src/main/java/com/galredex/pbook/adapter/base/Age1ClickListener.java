package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * The "0-2岁" age button of the borrow header: the bags for that age (as on the category search).
 */
public class Age1ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Age1ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("0-2岁", 0, "0-2岁");
	}
}
