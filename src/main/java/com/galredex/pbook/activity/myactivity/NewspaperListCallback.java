/*
 * Parses the raw response string with JsonManage. On a valid answer it keeps the response on
 * MyNewspaperListActivity and updates the screen's shared paper list and adapter. Every path,
 * whether success, rejected answer or network failure, ends in finishLoading, so the loading
 * animation always stops and the path list's refresh always closes.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of the collected papers ("/readingpaper/storequery.json"): a first load (pageA 0)
 * replaces the list, a later page is appended; the loading picture goes away and an empty list
 * shows the "none" layout.
 */
public class NewspaperListCallback extends AsyncHttpResponseHandler {
	private final MyNewspaperListActivity activity;
	private final int pageA;

	public NewspaperListCallback(MyNewspaperListActivity activity, int pageA) {
		this.activity = activity;
		this.pageA = pageA;
	}

	@Override
	public void onSuccess(String content) {
		NewspaperListResponse response = JsonManage.getResultFromJson(content, NewspaperListResponse.class);
		// A null parse, a code other than AppInfo.successCode, missing data or a missing paper
		// list all count as failure, and the papers already shown stay.
		if (response == null || !AppInfo.successCode.equals(response.getRlt_code())
				|| response.getRlt_data() == null || response.getRlt_data().getPaperbean() == null) {
			Toast.makeText(activity, "获取收藏失败", Toast.LENGTH_SHORT).show();
			finishLoading();
			return;
		}
		activity.response = response;
		// For example, pageA 0 with 10 papers leaves exactly those 10, while a later page of 10
		// appended to them gives 20.
		if (pageA == 0) {
			activity.newspaperList.clear();
		}
		activity.newspaperList.addAll(response.getRlt_data().getPaperbean());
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
		activity.noneLayout.setVisibility(activity.newspaperList.isEmpty() ? View.VISIBLE : View.GONE);
		activity.pathListView.onRefreshComplete();
	}
}
