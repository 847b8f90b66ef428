/*
 * Starts SearchResultActivity for the tapped history entry, with the same extras a typed search
 * sends.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A past query of the search screen: searches for it again.
 */
public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	private final SearchActivity activity;

	public HistoryItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SearchResultActivity.class);
		// The position indexes historyListData directly, so that list must match the adapter's
		// order; the same text goes in both "book_name" and "content".
		intent.putExtra("book_name", activity.historyListData.get(position));
		intent.putExtra("content", activity.historyListData.get(position));
		intent.putExtra("isFromSearch", true);
		activity.startActivity(intent);
	}
}
