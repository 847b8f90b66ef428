/*
 * Parses the raw response string with JsonManage. On a valid answer it keeps the response on
 * MyhomeworkActivity and updates the screen's shared homework list and adapter. Every path,
 * whether success, rejected answer or network failure, ends in finishLoading, so the frame
 * animation always stops and the pull-to-refresh always closes.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4getmycoursehomework;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/getmycoursehomework.json": a first load (type 0) replaces the homework, a
 * later page is appended; the loading picture goes away and an empty list shows the "none" layout.
 */
public class HomeworkCallback extends AsyncHttpResponseHandler {
	private final MyhomeworkActivity activity;
	private final int type;

	public HomeworkCallback(MyhomeworkActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onSuccess(String content) {
		Ans4getmycoursehomework response = JsonManage.getResultFromJson(content, Ans4getmycoursehomework.class);
		// A null parse, a code other than AppInfo.successCode, missing data or a missing list all
		// count as failure, and the homework already shown stays.
		if (response == null || !AppInfo.successCode.equals(response.getRlt_code())
				|| response.getRlt_data() == null || response.getRlt_data().getList() == null) {
			Toast.makeText(activity, "获取作业失败", Toast.LENGTH_SHORT).show();
			finishLoading();
			return;
		}
		activity.homeworkResponse = response;
		// For example, type 0 with 8 items leaves exactly those 8, while any other type appends,
		// so another 8 gives 16.
		if (type == 0) {
			activity.homeworkList.clear();
		}
		activity.homeworkList.addAll(response.getRlt_data().getList());
		activity.homeworkAdapter.notifyDataSetChanged();
		finishLoading();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
		finishLoading();
	}

	private void finishLoading() {
		activity.frameAnimation.stop();
		activity.defaultAnimBg.setVisibility(View.GONE);
		// This is checked after any update, so an empty result on an empty list shows the "none"
		// layout.
		activity.noneLayout.setVisibility(activity.homeworkList.isEmpty() ? View.VISIBLE : View.GONE);
		activity.pullToRefreshList.onRefreshComplete();
	}
}
