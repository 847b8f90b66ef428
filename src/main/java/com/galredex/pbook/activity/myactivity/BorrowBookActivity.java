/*
 * Borrow-recommendation screen: a pull-to-refresh book list, a first-run city prompt and a guide
 * hint overlay. Views come from @ViewInject fields filled by ViewUtils.inject. initBookList wires
 * the adapter to borrowBooks and posts a load through the RefreshListener handler when the list is
 * empty or the refresh interval kept in AppInfo has passed. onResume also posts MSG_REFRESH_LIST
 * to that handler, while this activity's own handleMessage does nothing. appendBooks merges a page
 * into borrowBooks, and updateGuideHint hides the hint when there are no answers or every GuideAns
 * answer equals "1".
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.NewBookBorrowAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.DialogBuilder;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import app.util2.StringUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 书袋馆――借书--活动推荐，借阅推荐
 */
public class BorrowBookActivity extends BaseActivity {
	/**
	 * Package-visible, unlike MSG_LOAD_LIST; posted to handler on every resume.
	 */
	static final int MSG_REFRESH_LIST = 100;
	private static final int MSG_LOAD_LIST = 3;

	String cityName;

	JSONObject requestParams;

	GuideAns guideAnswers;

	@ViewInject(R.id.txt_confirm)
	TextView confirmText;

	@ViewInject(R.id.lay_city)
	RelativeLayout cityLayout;

	@ViewInject(R.id.img_class)
	ImageView classImage;

	@ViewInject(R.id.CategorisedSearch)
	Button categorisedSearchButton;

	@ViewInject(R.id.Search)
	Button searchButton;
	
	@ViewInject(R.id.guide_hint_lay)
	ImageView guideHintImage;
	
	@ViewInject(R.id.header_left)
	LinearLayout headerLeft;

	private ListView listView;
	List<LibraryInformation> books, moreBooks;
	PullToRefreshListView refreshListView;
	NewBookBorrowAdapter adapter;

	/**
	 * The adapter wraps this instance, so appendBooks clears and refills it in place; 5 is only
	 * the initial capacity, not a size limit.
	 */
	List<LibraryInformation> borrowBooks = new ArrayList<LibraryInformation>(5);

	int pageIndex = 1;
	boolean refreshing = true;
	boolean hasMore = true;
	String keyword = "";

	/**
	 * Both message codes go to this handler, not to the activity's handleMessage, which ignores
	 * every message.
	 */
	Handler handler = new RefreshListener(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Borrow");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Borrow");
		handler.sendEmptyMessage(MSG_REFRESH_LIST);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.fragment_borrow_new);
		// Must run after setContentView and before any @ViewInject field is used, or those fields
		// are still null.
		ViewUtils.inject(this);
		initBookList();
		cityLayout.setOnClickListener(new AreaCallback(this));
		headerLeft.setOnClickListener(new GridItemClickListener(this));
		// Until a city has been chosen, the dialog is shown; its confirm and cancel buttons are
		// handled by CityItemClickListener and CityAdapter.
		if (!UserSession.isCitySelected()) {
			showCityDialog();// 设置默认城市
		}
	}

	/**
	 * 记录首次默认的地址
	 */
	private void showCityDialog() {
		DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(
				getActivity());
		builder.setTitle("提示");
		builder.setMessage("绘本借阅目前仅服务常州地区\n其他地区敬请期待");
		builder.setPositiveButton(R.string.confirm, new CityItemClickListener(this));
		builder.setNegativeButton(R.string.cancel, new CityAdapter(this));

		builder.create().show();

	}

	private void initBookList() {
		adapter = new NewBookBorrowAdapter(BorrowBookActivity.this,
				R.layout.borrow_book_list, borrowBooks);
		refreshListView = (PullToRefreshListView) findViewById(R.id.list_view_borrow);
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SiteDetailsCallback(this));
		refreshListView
				.setOnRefreshListener(new KinderGartenItemClickListener(this));
		long now = System.currentTimeMillis();
		// A load is posted when the list is empty or now minus borrowRefreshTime exceeds
		// borrowRefreshInterval; e.g. with a last refresh at T and an interval I, a call at T + I
		// + 1 reloads and sets borrowRefreshTime to now.
		if (this.borrowBooks == null || this.borrowBooks.size() <= 0
				|| now - AppInfo.borrowRefreshTime > AppInfo.borrowRefreshInterval) {
			AppInfo.borrowRefreshTime = now;
			handler.sendEmptyMessage(MSG_LOAD_LIST);
			Log.i("GXT", "借阅推荐列表刷新， 当前时间 [" + StringUtil.formatDate(new Date(now))
					+ "].");
		} else {
			// This branch logs AppInfo.borrowLastRefreshTime, a different field from the
			// borrowRefreshTime compared above.
			Log.i("GXT", "借阅推荐列表不刷新，上次刷新时间 ["
					+ StringUtil.formatDate(new Date(AppInfo.borrowLastRefreshTime)) + "]， 当前时间 ["
					+ StringUtil.formatDate(new Date(now)) + "].");
		}
	}

	final void updateGuideHint() {
		// The hint is hidden when guideAnswers is null or all four answers are non-empty and
		// exactly "1"; e.g. city "1" but search "0" shows the hint and routes its clicks to
		// LessonClickListener.
		if (guideAnswers == null
				|| (guideAnswers != null
						&& StringUtil.isNotEmpty(guideAnswers.getClassAnswer())
						&& guideAnswers.getClassAnswer().equals("1")
						&& StringUtil.isNotEmpty(guideAnswers
								.getCategorisedSearchAnswer())
						&& guideAnswers.getCategorisedSearchAnswer().equals(
								"1")
						&& StringUtil.isNotEmpty(guideAnswers.getCityAnswer())
						&& guideAnswers.getCityAnswer().equals("1")
						&& StringUtil.isNotEmpty(guideAnswers.getSearchAnswer()) && guideAnswers
						.getSearchAnswer().equals("1"))) {
			guideHintImage.setVisibility(View.GONE);
		} else {
			guideHintImage.setVisibility(View.VISIBLE);
			guideHintImage.setOnClickListener(new LessonClickListener(this));
		}
	}

	@Override
	public void handleMessage(Message msg) {
		
	}

	void appendBooks(List<LibraryInformation> books) {
		
		if (this.borrowBooks == null) {
			this.borrowBooks = new ArrayList<LibraryInformation>();
		}
		// A page of fewer than 10 items marks the end: 7 books sets hasMore to false, while 10
		// leaves it unchanged.
		if (books.size() < 10) {
			this.hasMore = false;
		}
		// In refreshing mode the page replaces the current rows; otherwise it is added after them.
		if (refreshing) {
			this.borrowBooks.clear();
		}
		this.borrowBooks.addAll(books);
		adapter.notifyDataSetChanged();
		// Every empty page shows the toast, even when the list has no rows at all; the application
		// context is used instead of the activity.
		if (books.size() < 1) {
			Toast.makeText( ApplicationController.getInstance(), "没有更多数据了呢...", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Returns a three-digit number from RandomUtils.randomInt(100, 999); whether 999 itself can
	 * come back depends on that method's bounds.
	 */
	public int randomRequestId() {
		return RandomUtils.randomInt(100, 999);
	}

}
