/*
 * Shows a paged list of activities in a pull-to-refresh list, using the shared fragment_borrow
 * layout and HuiLifeAdapter. onCreate captures the session and the last known location.
 * onActivityCreated binds views, shows a wait dialog and attaches listeners built from this
 * fragment. Each onResume resets paging to the first page and sends MSG_LOAD to a
 * SignupQueryHandler, and loaded pages come back through addActivities.
 */
package com.galredex.pbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.adapter.indexapt.HuiLifeAdapter;
import com.galredex.pbook.bean.Activitys;
import com.galredex.pbook.bean.request.ActivityqueryRequest;
import com.galredex.pbook.bean.response.ActivityqueryResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentSignupquery extends Fragment{

	private static final int MSG_LOAD = 3;
	PullToRefreshListView refreshListView;
	private ListView listView;
	HuiLifeAdapter adapter;

	ActivityqueryRequest request;
	ActivityqueryResponse response;
	LoginBackVo user;

	LinearLayout foundLayout;
	Button foundButton;
	TextView tipText;

	int pageIndex = 1;
	boolean isFirstPage = true;
	boolean hasMore = true;
	int pageSize = 10;

	/**
	 * This same list instance is handed to the adapter, so changing it and then calling
	 * notifyDataSetChanged updates the screen. The initial capacity of 5 is only a sizing hint.
	 */
	List<Activitys> activityList = new ArrayList<Activitys>(5);
	BaseActivity activity;
	/**
	 * Both coordinates stay at 0 when ApplicationController has no location.
	 */
	double latitude = 0d;
	double longitude = 0d;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_borrow, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = UserSession.getLoginInfo();
		BDLocation location = ApplicationController.getLocation();
		if (location != null) {
			longitude = location.getLongitude();// 经度
			latitude = location.getLatitude();// 纬度
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		activity = (BaseActivity) this.getActivity();
		// The wait dialog is shown before any view lookup or load request.
		activity.showWaitDialog();
		foundLayout = (LinearLayout) getActivity().findViewById(R.id.found_layout);
		foundButton = (Button) getActivity().findViewById(R.id.button_found);
		tipText = (TextView) getActivity().findViewById(R.id.text_tip_info);
		refreshListView = (PullToRefreshListView) getActivity().findViewById(R.id.list_view_borrow);
		listView =refreshListView.getRefreshableView();
		// A single request object is created here and kept for the fragment's lifetime.
		request = new ActivityqueryRequest();
		adapter = new HuiLifeAdapter(getActivity(), R.layout.hui_life_item,
				activityList);
		listView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new SignupRefreshListener(this));
		listView.setOnItemClickListener(new SignupItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		user = UserSession.getLoginInfo();
		// Paging is reset on every resume, so coming back to the screen reloads from page 1
		// instead of appending.
		pageIndex = 1;
		isFirstPage = true;
		hasMore = true;
		handler.sendEmptyMessage(MSG_LOAD);
	}

	Handler handler = new SignupQueryHandler(this);

	final void addActivities(List<Activitys> activitys) {
		// This check uses the list size before the new page is merged in.
		if (activityList.size() < 10) {
			hasMore = true;
		}
		// A first page replaces what is already shown, and later pages are appended. For example,
		// 10 shown items plus a first page of 4 leaves 4 items.
		if (isFirstPage) {
			activityList.clear();
		}
		activityList.addAll(activitys);
		adapter.notifyDataSetChanged();

		// An empty page still refreshes the adapter and then shows a "no more data" toast.
		if (activitys.size() < 1) {
			Toast.makeText(getActivity(), "没有更多数据了呢...",
					Toast.LENGTH_LONG).show();
		}
	}
}
