/*
 * Handles the cancel-order reply for a course. A "00" code clears the stored order id and reloads
 * the course list from page 1.
 */
package com.galredex.pbook.fragment;

import android.os.Message;

import com.galredex.pbook.config.PostResultListener;

/**
 * Reply of "/course/cancleorder.json": once the order is cancelled the course list is loaded
 * again from page 1.
 */
public class DismissListener implements PostResultListener<Object> {
	private final FragmentCourse fragment;
	/**
	 * Course id, name and picture come from the caller; the reply handling does not read them.
	 */
	private final String courseId;
	private final String courseName;
	private final String coursePic;

	public DismissListener(FragmentCourse fragment, String courseId, String courseName, String coursePic) {
		this.fragment = fragment;
		this.courseId = courseId;
		this.courseName = courseName;
		this.coursePic = coursePic;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// Any code other than "00" keeps orderId and leaves the list as it is.
		if (!"00".equals(code)) {
			return;
		}
		// The cancelled order's id is dropped before the reload, so the fragment no longer holds
		// it.
		fragment.orderId = null;
		fragment.pageId = 1;
		Message message = new Message();
		message.arg1 = 0;
		fragment.loadCourseList(message);
	}

	/**
	 * A transport failure is ignored and does not trigger a reload.
	 */
	@Override
	public void onFailure(String msg) {
	}
}
