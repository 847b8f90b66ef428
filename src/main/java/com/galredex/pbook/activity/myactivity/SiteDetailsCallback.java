/*
 * Handles a tap on a row of the borrow screen's list. When the tapped item is a
 * LibraryInformation, it opens BorrowInfoActivity with that item as the "book" extra. A tapped
 * item of any other type does nothing.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * A recommended bag: opens its details.
 */
public class SiteDetailsCallback implements AdapterView.OnItemClickListener {
	private final BorrowBookActivity activity;

	public SiteDetailsCallback(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof LibraryInformation) {
			Intent intent = new Intent(activity, BorrowInfoActivity.class);
			intent.putExtra("book", (LibraryInformation) item);
			activity.startActivity(intent);
		}
	}
}
