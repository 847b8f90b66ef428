/*
 * Handles one homework-list reply for FineHomeworklistActivity, writing straight into its list,
 * adapter and loading views. The flag is fixed in the constructor, so each instance serves one
 * request. Both onSuccess and onFailure end in finishLoading, so the animation and the
 * pull-to-refresh state are cleared either way.
 */
package com.galredex.pbook.activity.homeactivity;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.Ans4FinehomeworklistBean;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/getcoursehomeworksharerelist.json": a first load (flag 0) replaces the
 * homework, a later page is appended; the loading picture goes away and an empty list shows the
 * "none" layout.
 */
public class AreaCallback extends AsyncHttpResponseHandler {
	private final FineHomeworklistActivity activity;
	private final int flag;

	public AreaCallback(FineHomeworklistActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onSuccess(String content) {
		Ans4FinehomeworklistBean response = JsonManage.getResultFromJson(content, Ans4FinehomeworklistBean.class);
		// A null parse, a code other than AppInfo.successCode, or a missing rlt_data or list all
		// count as failure and leave homeworkList unchanged.
		if (response == null || !AppInfo.successCode.equals(response.getRlt_code())
				|| response.getRlt_data() == null || response.getRlt_data().getList() == null) {
			Toast.makeText(activity, "获取作业失败", Toast.LENGTH_SHORT).show();
			finishLoading();
			return;
		}
		// The whole reply is stored even for an appended page, so responseBean always holds the
		// latest page's answer.
		activity.responseBean = response;
		if (flag == 0) {
			activity.homeworkList.clear();
		}
		activity.homeworkList.addAll(response.getRlt_data().getList());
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
		activity.animBgLayout.setVisibility(View.GONE);
		// The empty check runs after any update. A failed first load with no rows shows the none
		// layout, while a failed later page keeps the rows already shown.
		activity.noneLayout.setVisibility(activity.homeworkList.isEmpty() ? View.VISIBLE : View.GONE);
		activity.refreshGrid.onRefreshComplete();
	}
}
