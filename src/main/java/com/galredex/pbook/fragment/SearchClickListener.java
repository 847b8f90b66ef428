/*
 * Click handler that starts the search screen from the search-results fragment.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.SearchActivity;

/**
 * Opens the search screen.
 */
public class SearchClickListener implements View.OnClickListener {
	/**
	 * The results fragment that builds and starts the search intent.
	 */
	private final SearchFragmentBorrow fragment;

	public SearchClickListener(SearchFragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
	}
}
