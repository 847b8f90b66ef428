package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.SearchActivity;

/**
 * The search bar: the search screen.
 */
public class SearchClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public SearchClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.getContext().startActivity(new Intent(adapter.getContext(), SearchActivity.class));
	}
}
