/*
 * Shows a pull-to-refresh list of library borrow entries for one search request, which is
 * described by a URL path, a JSON parameter object and an optional title. The request is rebuilt
 * from the fragment arguments in onCreate. onActivityCreated then builds the list and adapter and
 * queues a load message on the handler. showResults puts each page of results into the books list
 * that the adapter was given, either replacing the earlier rows or appending to them according to
 * the refreshing flag.
 */
package com.galredex.pbook.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.adapter.indexapt.SearchBorrowAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class SearchFragmentBorrow extends Fragment implements ActivityCallback {
	private static final int MSG_LOAD_DATA = 3;

	private String title;

	List<LibraryInformation> books;
	SearchBorrowAdapter adapter;
	PullToRefreshListView pullToRefreshList;
	private ListView listView;
	BaseActivity activity;
	/**
	 * Page counter; initList resets it to 1 every time the list is built.
	 */
	int pageNo = 1;
	/**
	 * When true, showResults clears the list before it adds a page; it starts true, so the first
	 * page replaces whatever was there.
	 */
	boolean refreshing = true;
	/**
	 * Cleared by showResults once a page holds fewer than 10 entries; nothing in this class sets
	 * it back to true.
	 */
	boolean hasMore = true;
	List<LibraryInformation> searchResults;
	String url;
	JSONObject params;

	Handler handler = new PageHandler(this);

	/**
	 * Default request is path bag/bagquery.json with params {"order_by":"1"}; onCreate replaces
	 * both whenever arguments are present.
	 */
	public SearchFragmentBorrow() {
		JSONObject param = new JSONObject();
		try {
			/**
			 * order_by 排列方式 默认1
			 * */
			param.put("order_by", "1");
			this.url = "bag/bagquery.json";
			this.params = param;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * params must not be null, because its toString is written into the arguments below.
	 */
	public SearchFragmentBorrow(String url, JSONObject params, String title) {
		this.url = url;
		this.params = params;
		this.title = title; 
		// Kept in the arguments too, so that the fragment made again through the default
		// constructor (after a turn or a restore) asks for the same search.
		Bundle args = new Bundle();
		args.putString("url", url);
		args.putString("params", params.toString());
		args.putString("title", title);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments take priority over the constructor's fields, and without arguments the
		// constructor's values stay. If the stored params text fails to parse, the exception is
		// printed and params keeps its earlier value.
		Bundle args = getArguments();
		if (args != null) {
			url = args.getString("url");
			title = args.getString("title");
			try {
				params = new JSONObject(args.getString("params"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * pv和应用时长计算
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Borrow");
	}

	/**
	 * pv和应用时长计算
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Borrow");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 初始化列表数据
		initList();
		// Must come after initList, because listView is only assigned there.
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_borrow, container, false);
		// Both buttons are looked up in the host activity's views, not in this fragment's layout.
		// The activity must therefore contain views with these ids, or the setOnClickListener
		// calls throw NullPointerException.
		Button categorisedSearch = (Button) getActivity().findViewById(R.id.CategorisedSearch);
		Button search = (Button) getActivity().findViewById(R.id.Search);
		categorisedSearch.setOnClickListener(new CategorySearchClickListener(this));
		search.setOnClickListener(new SearchClickListener(this));
		return view;
	}

	private void initList() {
		// Builds a fresh empty list and adapter on every call, so rows from an earlier view are
		// dropped.
		pageNo = 1;
		activity = (BaseActivity) getActivity();
		books = new ArrayList<LibraryInformation>();
		adapter = new SearchBorrowAdapter(getActivity(),
				R.layout.borrow_book_list, books);

		// 下拉刷新
		pullToRefreshList = (PullToRefreshListView) getActivity().findViewById(R.id.list_view_borrow);
		listView = pullToRefreshList.getRefreshableView();
		listView.setAdapter(adapter);
		pullToRefreshList.setOnRefreshListener(new RefreshListener(this));
		// Only queues MSG_LOAD_DATA on the handler; nothing is loaded directly here.
		handler.sendEmptyMessage(MSG_LOAD_DATA);
	}

	/**
	 * results must not be null, since its size is read directly. Example: with refreshing true,
	 * title "借阅" and 7 results, books ends up with 8 rows (a header plus 7) and hasMore becomes
	 * false.
	 */
	final void showResults(List<LibraryInformation> results) {
		if (books == null) {
			books = new ArrayList<LibraryInformation>();
		}

		if (results.size() < 10) {
			hasMore = false;
		}

		if (refreshing) {
			books.clear();
			// Adds a header row that carries the title and is marked by internalabel "true",
			// unless the title is null or equals the plain search-result title 搜索结果.
			if (title != null && !title.equals("搜索结果")) {//非搜索标题
				LibraryInformation l = new LibraryInformation();
				l.setBaginfo_desc(title);
				l.setInternalabel("true");
				books.add(l);
			}
		   
		}

		books.addAll(results);

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// An empty page leaves any earlier rows in place and only shows a toast; on a refresh with
		// a title, the list keeps just the header row.
		if (results.size() < 1 ) {
			Toast.makeText(ApplicationController.getInstance().getApplicationContext(), "没有更多数据了呢...", Toast.LENGTH_SHORT).show();
		}
	}

	
}
