/*
 * Item-click handler for the search results. It reads the clicked row from the adapter, skips rows
 * that are not books or carry the internal label, and passes the book to the details screen.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * A bag of the results (not the title row): opens its details (BorrowInfoActivity, extra "book").
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
	private final SearchFragmentBorrow fragment;

	public ItemClickListener(SearchFragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The label must equal "true" exactly; "TRUE" or null still opens details. A position the
		// adapter maps to another type, or to null, is ignored.
		if (!(item instanceof LibraryInformation) || "true".equals(((LibraryInformation) item).getInternalabel())) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), BorrowInfoActivity.class);
		// The whole object travels as the extra, so LibraryInformation must be Serializable or
		// Parcelable.
		intent.putExtra("book", (LibraryInformation) item);
		fragment.startActivity(intent);
	}
}
