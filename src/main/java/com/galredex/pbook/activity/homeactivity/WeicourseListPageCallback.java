/*
 * Handles one page of the course-list reply for WeicourselistActivity, updating its weicourses
 * list, adapter and loading views. An action of 0 replaces the list and any other value appends to
 * it. Success and failure both pass through finishLoading, which also ends the pull-to-refresh.
 */
package com.galredex.pbook.activity.homeactivity;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.Ans4WeicourselistBean;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/wecourse/wecourselist.json": a first load (action 0) replaces the courses, a later
 * page is appended; the loading picture goes away and an empty list shows the "none" layout.
 */
public class WeicourseListPageCallback extends AsyncHttpResponseHandler {
	private final WeicourselistActivity activity;
	private final int action;

	public WeicourseListPageCallback(WeicourselistActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onSuccess(String content) {
		Ans4WeicourselistBean response = JsonManage.getResultFromJson(content, Ans4WeicourselistBean.class);
		// A null parse, a non-success code, or a missing rlt_data or wecoursebean list is treated
		// as a failed load and leaves weicourses untouched.
		if (response == null || !AppInfo.successCode.equals(response.getRlt_code())
				|| response.getRlt_data() == null || response.getRlt_data().getWecoursebean() == null) {
			Toast.makeText(activity, "获取微课失败", Toast.LENGTH_SHORT).show();
			finishLoading();
			return;
		}
		// listResponse holds the latest page's reply, whether that page replaced the list or
		// extended it.
		activity.listResponse = response;
		if (action == 0) {
			activity.weicourses.clear();
		}
		activity.weicourses.addAll(response.getRlt_data().getWecoursebean());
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
		// Evaluated after any update. A failed first load with no courses shows the none layout,
		// while a failed later page keeps the existing rows visible.
		activity.noneLayout.setVisibility(activity.weicourses.isEmpty() ? View.VISIBLE : View.GONE);
		activity.refreshListView.onRefreshComplete();
	}
}
