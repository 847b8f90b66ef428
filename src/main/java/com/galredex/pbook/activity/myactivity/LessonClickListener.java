package com.galredex.pbook.activity.myactivity;

import android.view.View;

/**
 * The guide hint of the borrow screen: a tap hides it.
 */
public class LessonClickListener implements View.OnClickListener {
	private final BorrowBookActivity activity;

	public LessonClickListener(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
