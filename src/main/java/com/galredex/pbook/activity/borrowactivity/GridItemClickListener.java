/*
 * Opens BorrowInfoActivity for the tapped row and passes the row's LibraryInformation as the
 * "book" extra.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.entity.LibraryInformation;

/**
 * A recommended bag: opens its details (BorrowInfoActivity, extra "book").
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
	private final BorrowListActivity activity;

	public GridItemClickListener(BorrowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any item that is not a LibraryInformation, including null, is ignored, since the extra
		// needs that type.
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof LibraryInformation)) {
			return;
		}
		Intent intent = new Intent(activity, BorrowInfoActivity.class);
		intent.putExtra("book", (LibraryInformation) item);
		activity.startActivity(intent);
	}
}
