package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.foundactivity.ComTransferActivity;

/**
 * The transfer station entry of the discovery tab: the transfer sites and kindergartens.
 */
public class ConfirmClickListener2 implements View.OnClickListener {
	private final FragmentFound fragment;

	public ConfirmClickListener2(FragmentFound fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), ComTransferActivity.class));
	}
}
