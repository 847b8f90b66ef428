/*
 * On a click, opens BorrowBookActivity from the context of the adapter that owns this listener,
 * passing no extras with the intent.
 */
package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.myactivity.BorrowBookActivity;

/**
 * The card entry: the library borrowing card.
 */
public class BorrowCordClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public BorrowCordClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.getContext().startActivity(new Intent(adapter.getContext(), BorrowBookActivity.class));
	}
}
