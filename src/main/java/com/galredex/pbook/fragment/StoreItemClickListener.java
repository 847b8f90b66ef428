/*
 * Item-click handler for the saved-activity list. It opens the activity details with only the
 * clicked activity's id.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.foundactivity.ActiveDetailActivity;
import com.galredex.pbook.bean.Activitys;

/**
 * A row of the user's saved (stored) activities: opens the activity details.
 */
public class StoreItemClickListener implements AdapterView.OnItemClickListener {
	private final FragmentStorequery fragment;

	public StoreItemClickListener(FragmentStorequery fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that are not an Activitys, or that are null, are ignored.
		if (!(item instanceof Activitys)) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), ActiveDetailActivity.class);
		// Only the id is passed, so the details screen has to load the rest itself.
		intent.putExtra("activityId", ((Activitys) item).getActivity_id());
		fragment.startActivity(intent);
	}
}
