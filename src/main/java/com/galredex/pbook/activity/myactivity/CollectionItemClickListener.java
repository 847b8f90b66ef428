/*
 * Looks up the tapped row through the adapter view. When the row is a LibraryInformation, it
 * passes that row to BorrowInfoActivity as the "book" extra.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * A collected bag: opens its details.
 */
public class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	private final BookCollectionActivity activity;

	public CollectionItemClickListener(BookCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The instanceof test also rejects null and any other row type, so a tap on such a row
		// does nothing.
		if (item instanceof LibraryInformation) {
			Intent intent = new Intent(activity, BorrowInfoActivity.class);
			intent.putExtra("book", (LibraryInformation) item);
			activity.startActivity(intent);
		}
	}
}
