/*
 * Opens BorrowInfoActivity for the tapped row, passing the row's LibraryInformation as the
 * serializable extra "book"; a row whose item is of any other type does nothing.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * A recommended bag: opens its details (BorrowInfoActivity, extra "book").
 */
public class BorrowItemClickListener implements AdapterView.OnItemClickListener {
	private final FragmentBorrow fragment;

	public BorrowItemClickListener(FragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reading the item through the parent lets the list's adapter account for any header
		// offset in position.
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof LibraryInformation)) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), BorrowInfoActivity.class);
		intent.putExtra("book", (LibraryInformation) item);
		fragment.startActivity(intent);
	}
}
