package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.foundactivity.ComTransferActivity;
import com.galredex.pbook.activity.foundactivity.DefaultTransferActivity;
import com.galredex.pbook.tools.UserSession;

/**
 * The site entry of the discovery tab: the user's default pick-up site, or the site choice when there is none yet.
 */
public class SiteClickListener implements View.OnClickListener {
	private final FragmentFound fragment;

	public SiteClickListener(FragmentFound fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Class<?> target = UserSession.getSite() != null ? DefaultTransferActivity.class : ComTransferActivity.class;
		fragment.startActivity(new Intent(fragment.getActivity(), target));
	}
}
