/*
 * Item-click handler for the sign-up list. It passes the clicked activity to the sign-up details
 * screen.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.myactivity.SignupDetailsActivity;
import com.galredex.pbook.bean.Activitys;

/**
 * A row of the user's activity sign-ups: opens the sign-up details.
 */
public class SignupItemClickListener implements AdapterView.OnItemClickListener {
	private final FragmentSignupquery fragment;

	public SignupItemClickListener(FragmentSignupquery fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that are not an Activitys, or that are null, are ignored.
		if (!(item instanceof Activitys)) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), SignupDetailsActivity.class);
		// The whole object goes as extra "activeinfo", so Activitys must be Serializable or
		// Parcelable.
		intent.putExtra("activeinfo", (Activitys) item);
		fragment.startActivity(intent);
	}
}
