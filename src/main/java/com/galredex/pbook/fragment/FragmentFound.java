/*
 * Shows the discovery page as a set of entry rows. After the layout is inflated, onActivityCreated
 * finds the reading task, sharing, transfer station and site layouts in the host activity and
 * gives each a click listener holding this fragment. loginInfo is read from UserSession at
 * creation and read again on resume only while it is still null, so once set it is kept. onResume
 * and onPause report the page to analytics in a start and end pair.
 */
package com.galredex.pbook.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;

public class FragmentFound extends Fragment implements ActivityCallback {
	LoginBackVo loginInfo;
	
	private LinearLayout siteLayout, sharingLayout, transferLayout,
			readingTaskLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_found, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 获取用户登录信息
		loginInfo = UserSession.getLoginInfo();

		// 阅读任务
		readingTaskLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_reding_task);
		// The lookup searches the host activity's views, so the inflated layout must already be
		// attached there.
		readingTaskLayout.setOnClickListener(new ReadingTaskClickListener(this));

		sharingLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_sharing);
		// 中转站
		transferLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_transfer_station);
		// 站点
		siteLayout = (LinearLayout) getActivity().findViewById(
				R.id.layout_site);
		siteLayout.setOnClickListener(new SiteClickListener(this));
		sharingLayout.setOnClickListener(new LendDetailsCallback(this));
		transferLayout.setOnClickListener(new ConfirmClickListener2(this));
		}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Found");
		// Picks up a login made after this page was created.
		if (loginInfo == null) {
			loginInfo = UserSession.getLoginInfo();
		}
	}

	

	
}
