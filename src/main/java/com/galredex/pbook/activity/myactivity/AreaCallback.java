package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;

/**
 * The city bar of the borrow screen: opens the city list.
 */
public class AreaCallback implements View.OnClickListener {
	private final BorrowBookActivity activity;

	public AreaCallback(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SelectCityActivity.class));
	}
}
