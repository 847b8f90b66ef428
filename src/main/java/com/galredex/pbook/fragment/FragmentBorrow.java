/*
 * Shows recommended books to borrow in a pull-to-refresh list whose data sits in the static
 * borrowList, so a list already loaded by an earlier instance is reused. onActivityCreated calls
 * setupList, which binds the adapter and either skips the refresh or sends MSG_REFRESH to handler,
 * depending on when AppInfo last recorded a refresh. showBooks then replaces or extends borrowList
 * with a page of results. The lifecycle callbacks stop FloatViewService, and onResume switches
 * HomeActivity to its first tab once, when resumeFromHome is set.
 */
package com.galredex.pbook.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.NewBookBorrowAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.service.FloatViewService;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 借阅Fragment
 */
@SuppressLint("ValidFragment")
public class FragmentBorrow extends Fragment implements ActivityCallback{
	/**
	 * Assigned in setupList, so it is null until onActivityCreated has run.
	 */
	BaseActivity activity; 
	
	private static final int MSG_REFRESH = 3;
	int pageId = 1;
	NewBookBorrowAdapter adapter;
	/**
	 * When true, showBooks empties borrowList before adding a page; when false, the page is
	 * appended.
	 */
	boolean clearOnLoad = true;

	List<LibraryInformation> newBookList;
	List<LibraryInformation> bookList;
	/**
	 * Static, so it outlives this fragment; setupList only replaces it when it is null or empty,
	 * and a non-empty list from an earlier instance is shown as is.
	 */
	static List<LibraryInformation> borrowList;
	/**
	 * Consumed by onResume, which resets it to false so the tab switch and service stop happen
	 * once per setting.
	 */
	public static boolean resumeFromHome = false;
	PullToRefreshListView refreshListView;

	private ListView listView;
	/**
	 * Only ever cleared, by showBooks when a page holds fewer than 10 items.
	 */
	boolean hasMore = true;

	 String searchText = "";

	/**
	 * Receives the MSG_REFRESH that setupList sends when the list is stale or empty.
	 */
	Handler handler = new BorrowHandler(this);
	
	String requestUrl;
	JSONObject requestParams;
	
	/**
	 * Defaults to the recommendation endpoint ordered by "1"; if put throws, the assignments below
	 * are skipped and both fields stay null.
	 */
	public FragmentBorrow() {
		try {
			JSONObject requestParams = new JSONObject();
			requestParams.put("order_by", "1");
			
			this.requestUrl = "bag/bagrecommend.json";
			this.requestParams = requestParams;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fields keep the given references. A fragment the system recreates goes through the
	 * no-argument constructor, so these values are not carried across recreation.
	 */
	public FragmentBorrow(String url, JSONObject params) {
		this.requestUrl = url;
		this.requestParams = params;
	}
	
	public int randomNumber() {
		return RandomUtils.randomInt(100, 999);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("GXT", "home页面destory模式调用");
		// Same stop as in onStop, so the service is stopped whichever callback runs.
		Intent mIntent = new Intent(getActivity(), FloatViewService.class);
		getActivity().stopService(mIntent);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Borrow");
	}

	@Override
	public void onStart() {
		if (!resumeFromHome) {
			Log.d("GXT", "home页面start模式调用");
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.d("GXT", "home页面stop模式调用");
		Intent mIntent = new Intent(getActivity(), FloatViewService.class);
		getActivity().stopService(mIntent);
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Borrow");
		// Set by other code before this fragment resumes; the cast requires the host to be a
		// HomeActivity.
		if (resumeFromHome) {
			Intent mIntent = new Intent(getActivity(), FloatViewService.class);
			getActivity().stopService(mIntent);
			((HomeActivity) getActivity()).selectTabOne();
			resumeFromHome = false;
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 初始化列表
		setupList();
		// Must follow setupList, which is where listView is assigned; before it, listView is null.
		listView.setOnItemClickListener(new BorrowItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_borrow_new, container, false);

		// These lookups search the host activity's views, not rootView, so the activity layout
		// must already contain these ids or the listener calls below fail.
		TextView confirmText = (TextView) getActivity().findViewById(R.id.txt_confirm);
		ImageView cliccon = (ImageView) getActivity().findViewById(R.id.img_class);
		Button bu = (Button) getActivity().findViewById(R.id.CategorisedSearch);
		Button nu = (Button) getActivity().findViewById(R.id.Search);

		cliccon.setOnClickListener(new CategoryClickListener(this));
		nu.setOnClickListener(new ExpandClickListener(this));
		return rootView;
	}

	// 初始化列表
		private void setupList() {
		pageId = 1;
		activity = (BaseActivity) getActivity();
		// A list that exists but is empty is replaced with a new one, dropping the old reference.
		if (borrowList == null || borrowList.size() <= 0) {
			borrowList = new ArrayList<LibraryInformation>();
		}

		final EditText et = (EditText) getActivity().findViewById(
				R.id.search_check);
		final LinearLayout mtext = (LinearLayout) getActivity().findViewById(
				R.id.lay_search);
		et.setOnClickListener(new CheckClickListener(this));
		mtext.setOnClickListener(new GalleryItemClickListener(this));
		
		adapter = new NewBookBorrowAdapter(getActivity(),
				R.layout.borrow_book_list, borrowList);
		
		refreshListView = (PullToRefreshListView) getActivity().findViewById(
				R.id.list_view_borrow);
		listView = refreshListView.getRefreshableView();

		listView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new CancelClickListener(this));

		long nowTime = System.currentTimeMillis();
		// Skips the reload only when there is data and the last refresh is recent; e.g. with an
		// interval of 60000 ms and 30000 ms elapsed it skips, while at 70000 ms it refreshes.
		if (borrowList != null
				&& borrowList.size() > 0
				&& nowTime - AppInfo.borrowRefreshTime <= AppInfo.refreshInterval) {
			Log.i("GXT", "借阅推荐列表不刷新，上次刷新时间 ["
					+ StringUtil.formatDate(new Date(AppInfo.borrowRefreshTime)) + "]，"
					+ " 当前时间 [" + StringUtil.formatDate(new Date(nowTime))
					+ "].");
		} else {
			// The time is stored before the request is sent, so another setupList within the
			// interval will not fire a second refresh once the list is filled.
			AppInfo.borrowRefreshTime = nowTime;
			handler.sendEmptyMessage(MSG_REFRESH);
			Log.i("GXT", "借阅推荐列表刷新，" + " 当前时间 ["
					+ StringUtil.formatDate(new Date(nowTime)) + "].");
		}
	}

	// 显示更多图书
	final void showBooks(List<LibraryInformation> dataList) {
		if (borrowList == null) {
			borrowList = new ArrayList<LibraryInformation>();
		}
		// A short page is taken as the last one; e.g. 7 items sets hasMore false, while 10 leaves
		// it as it was.
		if (dataList.size() < 10) {
			hasMore = false;
		}
		if (clearOnLoad) {
			// 清空列表
			borrowList.clear();
		}
		borrowList.addAll(dataList);
		// adapter stays null until setupList has run, so data arriving earlier only fills
		// borrowList.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Uses the application context so the toast does not depend on this fragment still being
		// attached.
		if (dataList.size() < 1) {
			Toast.makeText(ApplicationController.getInstance().getApplicationContext(), "没有更多数据了呢...", Toast.LENGTH_LONG)
					.show();
		}
	}

}
