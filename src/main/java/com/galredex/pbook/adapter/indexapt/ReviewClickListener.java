/*
 * Opens the review screen for one returned bag, passing the whole LibraryInformation as the "bag"
 * extra. The adapter only supplies the Context that builds and starts the Intent.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.myactivity.BorrowBookDissActivity;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * "I want to review" of a returned bag: opens the review screen (extra "bag").
 */
public class ReviewClickListener implements View.OnClickListener {
	private final BorrowBooksAdapter adapter;
	private final LibraryInformation item;

	public ReviewClickListener(BorrowBooksAdapter adapter, LibraryInformation item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), BorrowBookDissActivity.class);
		intent.putExtra("bag", item);
		adapter.getContext().startActivity(intent);
	}
}
