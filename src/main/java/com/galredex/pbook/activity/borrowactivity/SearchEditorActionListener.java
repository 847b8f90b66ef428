package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The search key of the keyboard: a non-empty query is added to the saved history (once, as the
 * latest) and searched for.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchActivity activity;

	public SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String query = activity.searchInput.getText().toString().trim();
		if (query.isEmpty()) {
			return false;
		}
		if (activity.queries == null) {
			activity.queries = new ArrayList<String>();
		}
		activity.queries.remove(query);
		activity.queries.add(query);
		activity.historyStore.save("searchHistory", activity.queries);
		Intent intent = new Intent(activity, SearchResultActivity.class);
		intent.putExtra("book_name", query);
		intent.putExtra("content", query);
		intent.putExtra("isFromSearch", true);
		activity.startActivity(intent);
		return true;
	}
}
