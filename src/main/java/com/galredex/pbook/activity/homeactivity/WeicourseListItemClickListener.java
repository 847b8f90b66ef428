/*
 * Launches WeicoursedetailActivity for the tapped course, passing only its id.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.home.WeicourseBean;

/** A course of the list: opens its details page (extra "wecourse": the course id). */
public class WeicourseListItemClickListener implements AdapterView.OnItemClickListener {
	private final WeicourselistActivity activity;

	public WeicourseListItemClickListener(WeicourselistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every tapped row must hold a non-null WeicourseBean, since the item is cast and
		// dereferenced without a check.
		WeicourseBean bean = (WeicourseBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, WeicoursedetailActivity.class);
		intent.putExtra("wecourse", bean.getWecourse_id());
		activity.startActivity(intent);
	}
}
