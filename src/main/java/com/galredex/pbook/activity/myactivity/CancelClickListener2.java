package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;

/**
 * "Add now" of the empty collection: opens the library to pick bags.
 */
public class CancelClickListener2 implements View.OnClickListener {
	private final BookCollectionActivity activity;

	public CancelClickListener2(BookCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BorrowBookActivity.class));
	}
}
