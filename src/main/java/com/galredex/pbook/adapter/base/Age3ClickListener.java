package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * The "3-6岁" age button of the borrow header: the bags for that age (as on the category search).
 */
public class Age3ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Age3ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("3-6岁", 0, "3-6岁");
	}
}
