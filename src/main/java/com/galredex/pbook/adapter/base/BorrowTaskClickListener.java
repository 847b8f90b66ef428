package com.galredex.pbook.adapter.base;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.ServerCenterActivity;

/**
 * The reading task entry: the reading task page (the same page "我的" opens as a reading task).
 */
public class BorrowTaskClickListener implements View.OnClickListener {
	private final NewMyBaseAdapter<?> adapter;

	public BorrowTaskClickListener(NewMyBaseAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), ServerCenterActivity.class);
		intent.putExtra("url", AppInfo.getServerUrl() + "/mobile/manualhelp.do");
		intent.putExtra("INTENT_ISREADTASK", "INTENT_ISREADTASK");
		adapter.getContext().startActivity(intent);
	}
}
