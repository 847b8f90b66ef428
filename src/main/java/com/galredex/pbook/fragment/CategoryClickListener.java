/*
 * Opens CategorisedSearchActivity from FragmentBorrow's activity on each click; it keeps no state
 * besides the fragment it was built with.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.CategorisedSearchActivity;

/**
 * The category icon: opens the search by category.
 */
public class CategoryClickListener implements View.OnClickListener {
	private final FragmentBorrow fragment;

	public CategoryClickListener(FragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The fragment must be attached, since getActivity supplies the context for the intent.
		fragment.startActivity(new Intent(fragment.getActivity(), CategorisedSearchActivity.class));
	}
}
