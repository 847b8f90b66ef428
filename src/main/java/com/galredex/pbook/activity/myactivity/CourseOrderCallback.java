package com.galredex.pbook.activity.myactivity;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "/course/qrycourseorder.json" for a tapped course, as CourseOrderHandler reads it:
 * order_status "0" is unpaid (cancelled once left_second is past, else the wait screen), "-1"
 * opens the course details (not bought), "2" does nothing, any other opens the course.
 */
public class CourseOrderCallback implements PostResultListener<Object> {
	private final Activity activity;
	private MyhomeworkActivity homeworkActivity;
	final String courseId;
	final String courseName;

	public CourseOrderCallback(MyhomeworkActivity activity, String courseId, String courseName, String price) {
		this((Activity) activity, courseId, courseName);
		this.homeworkActivity = activity;
	}

	CourseOrderCallback(Activity activity, String courseId, String courseName) {
		this.activity = activity;
		this.courseId = courseId;
		this.courseName = courseName;
	}

	/** The unpaid order has run out: it is cancelled. */
	void cancelOrder() {
		homeworkActivity.cancelOrder(courseId, courseName, "");
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		JSONObject data = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || data == null) {
			return;
		}
		String status = data.optString("order_status");
		if ("0".equals(status)) {
			if (data.optInt("left_second") < 0) {
				cancelOrder();
			} else {
				Intent intent = new Intent(activity, CourseorderwaitActivity.class);
				intent.putExtra("courseid", courseId);
				intent.putExtra("coursename", courseName);
				activity.startActivity(intent);
			}
		} else if ("-1".equals(status)) {
			Intent intent = new Intent(activity, CoursedetaisActivity.class);
			intent.putExtra("courseid", courseId);
			intent.putExtra("coursename", courseName);
			activity.startActivity(intent);
		} else if (!"2".equals(status)) {
			CourseDetaiListActivity.start(activity, courseId, courseName, null, null);
		}
	}

	@Override
	public void onFailure(String msg) {
	}
}
