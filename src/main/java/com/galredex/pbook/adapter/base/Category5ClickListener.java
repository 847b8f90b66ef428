package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * Theme category 5 of the borrow header: the bags of that type ("主题分类" search by type).
 */
public class Category5ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Category5ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("主题分类", 5, "主题分类");
	}
}
