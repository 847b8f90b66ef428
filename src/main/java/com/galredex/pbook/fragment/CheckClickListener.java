/*
 * Click handler that starts the search screen, using the host fragment's activity as the intent's
 * context.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.SearchActivity;

/**
 * The search field: opens the search screen.
 */
public class CheckClickListener implements View.OnClickListener {
	/**
	 * The borrow fragment used both to build and to start the intent.
	 */
	private final FragmentBorrow fragment;

	public CheckClickListener(FragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
	}
}
