/*
 * Parses the raw response string with JsonManage. On a valid answer it keeps the response on
 * MycourseActivity and updates the screen's shared course list and adapter. Every path, whether
 * success, rejected answer or network failure, ends in finishLoading, so the loading animation
 * always stops and the pull-to-refresh always closes.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Courselist;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/mycourselist.json": a first load (pageA 0) replaces the courses, a later
 * page is appended; the loading picture goes away and an empty list shows the "none" layout.
 */
public class CourseListCallback extends AsyncHttpResponseHandler {
	private final MycourseActivity activity;
	private final int pageA;

	public CourseListCallback(MycourseActivity activity, int pageA) {
		this.activity = activity;
		this.pageA = pageA;
	}

	@Override
	public void onSuccess(String content) {
		Ans4Courselist response = JsonManage.getResultFromJson(content, Ans4Courselist.class);
		// A null parse, a code other than AppInfo.successCode, missing data or a missing list all
		// count as failure, and the courses already shown stay.
		if (response == null || !AppInfo.successCode.equals(response.getRlt_code())
				|| response.getRlt_data() == null || response.getRlt_data().getCourseList() == null) {
			Toast.makeText(activity, "获取课程失败", Toast.LENGTH_SHORT).show();
			finishLoading();
			return;
		}
		activity.response = response;
		// For example, page 0 with 10 courses leaves exactly those 10, while a later page of 10 on
		// top of them gives 20.
		if (pageA == 0) {
			activity.courses.clear();
		}
		activity.courses.addAll(response.getRlt_data().getCourseList());
		activity.adapter.notifyDataSetChanged();
		finishLoading();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
		finishLoading();
	}

	private void finishLoading() {
		activity.loadingAnim.stop();
		activity.defaultAnimBg.setVisibility(View.GONE);
		// This is checked after any update, so a failed first load on an empty list still shows
		// the "none" layout.
		activity.noneLayout.setVisibility(activity.courses.isEmpty() ? View.VISIBLE : View.GONE);
		activity.pullToRefreshListView.onRefreshComplete();
	}
}
