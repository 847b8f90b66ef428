package com.galredex.pbook.fragment;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.ServerCenterActivity;

/**
 * The reading task entry of the discovery tab: the reading task page (as on the "me" tab).
 */
public class ReadingTaskClickListener implements View.OnClickListener {
	private final FragmentFound fragment;

	public ReadingTaskClickListener(FragmentFound fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ServerCenterActivity.class);
		intent.putExtra("url", AppInfo.getServerUrl() + "/mobile/manualhelp.do");
		intent.putExtra("INTENT_ISREADTASK", "INTENT_ISREADTASK");
		fragment.startActivity(intent);
	}
}
