package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * The "6岁以上" age button of the borrow header: the bags for that age (as on the category search).
 */
public class Age4ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Age4ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("6岁以上", 0, "6岁以上");
	}
}
