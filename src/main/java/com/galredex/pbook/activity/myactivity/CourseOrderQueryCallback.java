package com.galredex.pbook.activity.myactivity;

/**
 * CourseOrderCallback for a course of "my courses": the run-out order is cancelled through
 * MycourseActivity.
 */
public class CourseOrderQueryCallback extends CourseOrderCallback {
	private final MycourseActivity courseActivity;
	private final String courseTime;

	public CourseOrderQueryCallback(MycourseActivity activity, String courseId, String courseTime, String orderId) {
		super(activity, courseId, null);
		this.courseActivity = activity;
		this.courseTime = courseTime;
	}

	@Override
	void cancelOrder() {
		courseActivity.cancelOrder(courseId, courseTime, "0");
	}
}
