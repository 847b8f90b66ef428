/*
 * On a click, opens BorrowBooksRecordActivity from the context of the adapter that owns this
 * listener, passing no extras with the intent.
 */
package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.myactivity.BorrowBooksRecordActivity;

/**
 * The orders entry: the user's borrow orders.
 */
public class BorrowOrderClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public BorrowOrderClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.getContext().startActivity(new Intent(adapter.getContext(), BorrowBooksRecordActivity.class));
	}
}
