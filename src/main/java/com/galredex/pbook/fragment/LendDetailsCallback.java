/*
 * Click handler that starts the sharing centre screen from the host fragment.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.myactivity.MyDevoteActivity;

/**
 * The sharing entry of the discovery tab: the sharing centre.
 */
public class LendDetailsCallback implements View.OnClickListener {
	/**
	 * The discovery fragment that builds and starts the intent.
	 */
	private final FragmentFound fragment;

	public LendDetailsCallback(FragmentFound fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), MyDevoteActivity.class));
	}
}
