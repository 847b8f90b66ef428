package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.CategorisedSearchActivity;

/**
 * The category icon beside the search bar: on release opens the search by category.
 */
public class SearchImageTouchListener implements View.OnTouchListener {
	private final NewMyBaseAdapter<?> adapter;

	public SearchImageTouchListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.getContext().startActivity(new Intent(adapter.getContext(), CategorisedSearchActivity.class));
		}
		return true;
	}
}
