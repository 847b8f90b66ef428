/*
 * Decides which course page to open. enterCourse either opens the details at once or shows a
 * waiting dialog and asks for the order. The reply arrives in onSuccessAfterNet or
 * onFailuerAfterNet, which dismiss the dialog and route by status. A waiting order whose time has
 * run out is cancelled first, and the cancel reply then opens the details. Every page goes through
 * start, which adds the new-task flag when the context is not an Activity.
 */
package com.galredex.pbook.controller.fragmenthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.user.GxtCacheHelper;
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.CourseNetInfoDoer;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import toast.ToastUtil;

/**
 * Opens a course from the login state and the server's order status (course/qrycourseorder.json):
 * no order opens the course details, a waiting order the wait page (or cancels it when its time
 * ran out), an expired one only says so, any other status (bought) opens the lesson list.
 */
public class CourseEnterDoer implements INetinfoListener {

	public Context context;

	/**
	 * Built with this object as its listener, so replies to the course requests come back to the
	 * two callbacks below.
	 */
	public CourseNetInfoDoer netInfoDoer = new CourseNetInfoDoer(this);

	public WaitingDialoger waitingDialog;

	public CourseEnterDoer(Context context) {
		this.context = context;
		waitingDialog = new WaitingDialoger(context);
	}

	public void enterCourse(String courseId) {
		// Without a login the details page opens directly, without asking for the order.
		if (GxtCacheHelper.getLoginInfo() == null) {
			openDetails(courseId, null);
			return;
		}
		// Shown before the request and dismissed in the callbacks; the path without a login never
		// shows it.
		waitingDialog.show();
		netInfoDoer.handleQrycourseorder(courseId);
	}

	public final void handleOrderStatus(Query4orderBean bean) {
		waitingDialog.dismiss();
		// A null status becomes "" and falls to the default branch, which opens the lesson list
		// just as for a bought course.
		String status = bean.course_order_status == null ? "" : bean.course_order_status;
		switch (status) {
			case "-1":
				openDetails(bean.courseid, bean.coursename);
				break;
			case "0":
				// 等待支付
				if (bean.left_second != null && Integer.valueOf(bean.left_second) < 0) {
					// Integer.valueOf throws NumberFormatException on non-numeric text. For
					// example, "-5" leads here to a cancel request, while "0" or "120" opens the
					// wait page instead.
					netInfoDoer.handleCanclecourseorder(bean.courseid, bean.coursename, "", bean.order_id);
				} else {
					Intent intent = new Intent(context, CourseorderwaitActivity.class);
					intent.putExtra("courseid", bean.courseid);
					intent.putExtra("coursename", bean.coursename);
					start(intent);
				}
				break;
			case "2":
				// 课程已过期
				ToastUtil.show(context, "课程已过期");
				break;
			default:
				// With an Activity context the list's own start helper is used, which also passes
				// show_lesson; the Intent fallback passes only the id and the name.
				if (context instanceof Activity) {
					CourseDetaiListActivity.start((Activity) context, bean.courseid, bean.coursename, null, bean.show_lesson);
				} else {
					Intent intent = new Intent(context, CourseDetaiListActivity.class);
					intent.putExtra("courseid", bean.courseid);
					intent.putExtra("coursename", bean.coursename);
					start(intent);
				}
		}
	}

	private void openDetails(String courseId, String courseName) {
		Intent intent = new Intent(context, CoursedetaisActivity.class);
		intent.putExtra("courseid", courseId);
		intent.putExtra("coursename", courseName);
		start(intent);
	}

	private void start(Intent intent) {
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
		// context.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void onSuccessAfterNet(String url, Object ansobj, Object extraObj) {
		// Other urls are ignored. The qrycourseorder branch leaves dismissing the dialog to
		// handleOrderStatus.
		switch (url) {
			case "/course/qrycourseorder.json":
				handleOrderStatus((Query4orderBean) ansobj);
				break;
			case "/course/cancleorder.json":
				waitingDialog.dismiss();
				// The cancel reply carries the course id and name back, so the details page opens
				// for the course whose order was cancelled.
				Query4CourseCancleBean bean = (Query4CourseCancleBean) ansobj;
				openDetails(bean.m_courseid, bean.m_coursename);
				break;
		}
	}

	@Override
	public void onFailuerAfterNet(String url, String anscode, String ansmsg, Object extraObj) {
		// Every failure dismisses the dialog, but only a qrycourseorder failure with code "01"
		// (after trimming spaces) navigates; other failures leave the user on the current page.
		waitingDialog.dismiss();
		// "01": no order for this course, so its details open.
		if ("/course/qrycourseorder.json".equals(url) && anscode != null && "01".equals(anscode.trim())) {
			// extraObj must be the course id as a String here, or the cast throws
			// ClassCastException.
			openDetails((String) extraObj, null);
		}
	}
}
