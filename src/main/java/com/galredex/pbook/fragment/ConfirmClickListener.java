/*
 * Click handler for the published tab: it swaps the two tab drawables and text colours, stores
 * status "1" and asks the fragment for page 1 again.
 */
package com.galredex.pbook.fragment;

import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;

/**
 * The published tab of the course list: marks the tab and loads its courses from page 1.
 */
public class ConfirmClickListener implements View.OnClickListener {
	private final FragmentCourse fragment;

	public ConfirmClickListener(FragmentCourse fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.publishedButton.setBackgroundResource(R.drawable.tab_course_left);
		fragment.publishedButton.setTextColor(FragmentCourse.COLOR_ACCENT);
		fragment.unpublishButton.setBackgroundResource(R.drawable.tab_course_hide);
		fragment.unpublishButton.setTextColor(FragmentCourse.COLOR_GRAY_TEXT);
		// The status lives on the fragment and in its shared request object, so later pages keep
		// the same filter.
		fragment.publishStatus = "1";
		fragment.request.setCourse_publish_status(fragment.publishStatus);
		// Paging restarts at 1 before loading; loadCourseList decides what arg1 0 means.
		fragment.pageId = 1;
		Message msg = new Message();
		msg.arg1 = 0;
		fragment.loadCourseList(msg);
	}
}
