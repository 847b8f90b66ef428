package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;

/**
 * Cancels the city notice of the borrow screen: only the dialog closes.
 */
public class CityAdapter implements DialogInterface.OnClickListener {
	private final BorrowBookActivity activity;

	public CityAdapter(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
