/*
 * Finishes BorrowBookActivity on tap, which returns to the screen below it in the back stack.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;

/**
 * The back button of the borrow screen.
 */
public class GridItemClickListener implements View.OnClickListener {
	private final BorrowBookActivity activity;

	public GridItemClickListener(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
