/*
 * Opens CategorisedSearchActivity from SearchFragmentBorrow's activity on each click; it keeps no
 * state besides that fragment.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.CategorisedSearchActivity;

/**
 * Opens the search by category.
 */
public class CategorySearchClickListener implements View.OnClickListener {
	private final SearchFragmentBorrow fragment;

	public CategorySearchClickListener(SearchFragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The fragment must be attached, since getActivity supplies the context for the intent.
		fragment.startActivity(new Intent(fragment.getActivity(), CategorisedSearchActivity.class));
	}
}
