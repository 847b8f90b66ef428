package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * The "0-3岁" age button of the borrow header: the bags for that age (as on the category search).
 */
public class Age2ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Age2ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("0-3岁", 0, "0-3岁");
	}
}
