package com.galredex.pbook.activity.foundactivity;

import android.view.View;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.ActivityqueryResponse;

/**
 * Reply of "activity/activityquery.json": the page replaces the list (arg1 0) or is appended to it
 * (arg1 1); the loading animation is then hidden and the pull ended.
 */
public class ActivityQueryCallback implements Response.Listener<String> {
	private final HuiLifeActivity activity;
	private final int arg1;

	public ActivityQueryCallback(HuiLifeActivity activity, int arg1) {
		this.activity = activity;
		this.arg1 = arg1;
	}

	@Override
	public void onResponse(String response) {
		activity.animation.stop();
		activity.animBg.setVisibility(View.GONE);
		activity.refreshList.onRefreshComplete();
		try {
			activity.response = JsonManage.getResultFromJson(response, ActivityqueryResponse.class);
		} catch (Exception e) {
			return;
		}
		if (activity.response == null || activity.response.getRlt_data() == null) {
			return;
		}
		if (arg1 == 0) {
			activity.adapter.clear();
		}
		activity.adapter.addAll(activity.response.getRlt_data().getActivitys());
		activity.adapter.notifyDataSetChanged();
	}
}
