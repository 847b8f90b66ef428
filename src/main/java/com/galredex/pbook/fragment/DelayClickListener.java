package com.galredex.pbook.fragment;

import android.view.View;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Courselist;

/**
 * Reply of "/course/courselist.json": the page replaces the list (msgWhat 0) or is appended
 * (msgWhat 1); the loading animation goes and the empty hint shows when there is no course.
 */
public class DelayClickListener implements Response.Listener<String> {
	private final FragmentCourse fragment;
	private final int msgWhat;

	public DelayClickListener(FragmentCourse fragment, int msgWhat) {
		this.fragment = fragment;
		this.msgWhat = msgWhat;
	}

	@Override
	public void onResponse(String response) {
		fragment.refreshListView.onRefreshComplete();
		if (fragment.loadingAnimation != null) {
			fragment.loadingAnimation.stop();
		}
		if (fragment.defaultAnimBg != null) {
			fragment.defaultAnimBg.setVisibility(View.GONE);
		}
		fragment.response = JsonManage.getResultFromJson(response, Ans4Courselist.class);
		if (msgWhat == 0) {
			fragment.courseList.clear();
		}
		if (fragment.response != null && fragment.response.getRlt_data() != null
				&& fragment.response.getRlt_data().getCourseList() != null) {
			fragment.courseList.addAll(fragment.response.getRlt_data().getCourseList());
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.emptyLayout.setVisibility(fragment.courseList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
