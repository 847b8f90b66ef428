/*
 * Handles the reply that looks up a course's open order. A "00" reply with a non-empty order_id
 * stores that id on the fragment and starts cancelling it with the course details.
 */
package com.galredex.pbook.fragment;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "/course/qrycourseorder.json": the course's open order (rlt_data.order_id) is kept and
 * cancelled.
 */
public class QueryOrderCallback implements PostResultListener<Object> {
	private final FragmentCourse fragment;
	private final String courseId;
	/**
	 * Course name and picture are kept only to pass on to cancelOrder.
	 */
	private final String courseName;
	private final String coursePic;

	public QueryOrderCallback(FragmentCourse fragment, String courseId, String courseName, String coursePic) {
		this.fragment = fragment;
		this.courseId = courseId;
		this.courseName = courseName;
		this.coursePic = coursePic;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		// optString gives "" when order_id is missing, so a missing and an empty id both stop here
		// and no cancel is sent.
		if (!"00".equals(code) || rltData == null || rltData.optString("order_id").isEmpty()) {
			return;
		}
		// The id is stored before cancelOrder is called, so the fragment already holds it while
		// the cancel runs.
		fragment.orderId = rltData.optString("order_id");
		fragment.cancelOrder(courseId, courseName, coursePic);
	}

	@Override
	public void onFailure(String msg) {
	}
}
