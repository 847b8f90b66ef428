/*
 * Handles a tap on a row of HuiLifeActivity's list by starting ActiveDetailActivity with the row's
 * activity id.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.Activitys;

/**
 * A row of the activity list: opens the activity's details.
 */
public class CancelOrderCallback implements AdapterView.OnItemClickListener {
	private final HuiLifeActivity activity;

	public CancelOrderCallback(HuiLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that hold no Activitys, such as a header or null, are ignored.
		if (!(item instanceof Activitys)) {
			return;
		}
		Intent intent = new Intent(activity, ActiveDetailActivity.class);
		intent.putExtra("activityId", ((Activitys) item).getActivity_id());
		activity.startActivity(intent);
	}
}
