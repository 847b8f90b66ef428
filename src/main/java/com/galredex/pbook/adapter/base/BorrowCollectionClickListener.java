/*
 * On a click, opens BookCollectionActivity from the context of the adapter that owns this
 * listener, passing no extras with the intent.
 */
package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.myactivity.BookCollectionActivity;

/**
 * The collection entry: the bags the user collected.
 */
public class BorrowCollectionClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public BorrowCollectionClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.getContext().startActivity(new Intent(adapter.getContext(), BookCollectionActivity.class));
	}
}
