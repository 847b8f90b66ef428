/*
 * Item-click handler for the course list. It takes the clicked course from the adapter and opens
 * the course details with its id, name and age range.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.courseactivity.CoursedetailsActivity;
import com.galredex.pbook.bean.course.Courselistinfo;

/**
 * A course of the list: opens its details.
 */
public class ReviewClickListener implements AdapterView.OnItemClickListener {
	private final FragmentCourse fragment;

	public ReviewClickListener(FragmentCourse fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Positions that do not map to a Courselistinfo, or that map to null, open nothing.
		if (!(item instanceof Courselistinfo)) {
			return;
		}
		Courselistinfo course = (Courselistinfo) item;
		Intent intent = new Intent(fragment.getActivity(), CoursedetailsActivity.class);
		// Keys are used as spelt ("courserage" carries the age range), and the details screen must
		// read the same keys.
		intent.putExtra("courseid", course.getCourse_id());
		intent.putExtra("coursename", course.getCourse_name());
		intent.putExtra("courserage", course.getCourse_age_range());
		fragment.startActivity(intent);
	}
}
