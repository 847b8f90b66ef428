/*
 * Click handler for the unpublished tab: it swaps the two tab drawables and text colours, stores
 * status "0" and asks the fragment for page 1 again.
 */
package com.galredex.pbook.fragment;

import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;

/**
 * The unpublished tab of the course list: marks the tab and loads its courses from page 1.
 */
public class UnpublishClickListener implements View.OnClickListener {
	private final FragmentCourse fragment;

	public UnpublishClickListener(FragmentCourse fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.unpublishButton.setBackgroundResource(R.drawable.tab_course_left);
		fragment.unpublishButton.setTextColor(FragmentCourse.COLOR_ACCENT);
		fragment.publishedButton.setBackgroundResource(R.drawable.tab_course_hide);
		fragment.publishedButton.setTextColor(FragmentCourse.COLOR_GRAY_TEXT);
		// The status lives on the fragment and in its shared request object, so later pages keep
		// the same filter.
		fragment.publishStatus = "0";
		fragment.request.setCourse_publish_status(fragment.publishStatus);
		// Paging restarts at 1 before loading; loadCourseList decides what arg1 0 means.
		fragment.pageId = 1;
		Message msg = new Message();
		msg.arg1 = 0;
		fragment.loadCourseList(msg);
	}
}
