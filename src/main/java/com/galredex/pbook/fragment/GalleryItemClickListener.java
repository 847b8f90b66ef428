/*
 * Click handler that starts the search screen, using the host fragment's activity as the intent's
 * context.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.borrowactivity.SearchActivity;

/**
 * The search bar: opens the search screen.
 */
public class GalleryItemClickListener implements View.OnClickListener {
	/**
	 * The borrow fragment that builds and starts the search intent.
	 */
	private final FragmentBorrow fragment;

	public GalleryItemClickListener(FragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
	}
}
