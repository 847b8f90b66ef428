/*
 * On a click, opens ComTransferActivity from the context of the adapter that owns this listener,
 * passing no extras with the intent.
 */
package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.foundactivity.ComTransferActivity;

/**
 * The self pick-up entry: the pick-up sites.
 */
public class BorrowSelfClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public BorrowSelfClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.getContext().startActivity(new Intent(adapter.getContext(), ComTransferActivity.class));
	}
}
