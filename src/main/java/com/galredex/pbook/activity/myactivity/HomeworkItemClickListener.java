/*
 * Looks up the tapped row through the adapter view. When it is a Getmycoursehomeworkinfo, it hands
 * the row's course id and name to MyhomeworkActivity.queryCourseOrder. Rows of any other type, and
 * null, are ignored.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.course.Getmycoursehomeworkinfo;

/**
 * A homework row: its course is opened after its order is checked (queryCourseOrder).
 */
public class HomeworkItemClickListener implements AdapterView.OnItemClickListener {
	private final MyhomeworkActivity activity;

	public HomeworkItemClickListener(MyhomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Getmycoursehomeworkinfo) {
			Getmycoursehomeworkinfo homework = (Getmycoursehomeworkinfo) item;
			activity.queryCourseOrder(homework.getCourse_id(), homework.getCourse_name(), "");
		}
	}
}
