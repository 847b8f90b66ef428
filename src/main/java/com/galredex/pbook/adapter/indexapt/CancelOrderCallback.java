/*
 * When an item in a horizontal gallery is clicked, this opens the book-details screen for one
 * LibraryInformation. The adapter only supplies the Context, which both builds the Intent and
 * starts the activity.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.MyHorizontalScrollView;

/**
 * A picture of a bag's book gallery: opens the bag's details (BorrowInfoActivity, extra "book").
 */
public class CancelOrderCallback implements MyHorizontalScrollView.OnItemClickListener {
	private final ArrayAdapter<LibraryInformation> adapter;
	private final LibraryInformation book;

	public CancelOrderCallback(ArrayAdapter<LibraryInformation> adapter, LibraryInformation book) {
		this.adapter = adapter;
		this.book = book;
	}

	@Override
	public void onClick(View view, int pos) {
		Intent intent = new Intent(adapter.getContext(), BorrowInfoActivity.class);
		// The whole book object is sent as the "book" extra, and the clicked position is ignored.
		intent.putExtra("book", book);
		adapter.getContext().startActivity(intent);
	}
}
