package com.galredex.pbook.adapter.base;

import android.view.View;

/**
 * Theme category 7 of the borrow header: the bags of that type ("主题分类" search by type).
 */
public class Category7ClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public Category7ClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handleInfo("主题分类", 7, "主题分类");
	}
}
