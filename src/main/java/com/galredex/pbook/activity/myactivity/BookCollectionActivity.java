/*
 * Shows the user's paged collection list in a pull-to-refresh list and swaps in an empty-state
 * layout when the list holds nothing. initContentView builds the adapter over the books list.
 * Every onResume resets paging to page 1 in refreshing mode and posts MSG_LOAD_BOOKS, whose
 * handler posts a JSON query built from the session's customer fields, with LendDetailsCallback as
 * the callback. appendBooks merges a page of results into the same list the adapter reads, then
 * updateEmptyView chooses between the list and the empty layout.
 */
package com.galredex.pbook.activity.myactivity;

import android.graphics.Paint;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.BookBorrowAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 书袋收藏页
 */
public class BookCollectionActivity extends BaseActivity {
	/**
	 * Handled by handleMessage and posted on every resume.
	 */
	private static final int MSG_LOAD_BOOKS = 3;
	
	List<LibraryInformation> books, borrowedBooks, reservedBooks;
	PullToRefreshListView refreshListView;
	private ListView listView;
	BookBorrowAdapter adapter;
	private LoginBackVo loginVo;
	private LinearLayout emptyLayout;// 空书袋布局
	private Button addButton;// 匆忙添加
	
	/**
	 * Paging state: pageIndex is sent as page_id, and refreshing makes appendBooks replace the
	 * rows rather than add to them; onResume resets all three before reloading.
	 */
	int pageIndex = 1;
	boolean refreshing = true;
	boolean hasMore = true;
	

	@Override
	public void initContentView() {
		setContentView(R.layout.collection_list);
		setHeaderTitle("书袋收藏");
		showHeaderLeft();
		loginVo = UserSession.getLoginInfo();
		emptyLayout = (LinearLayout) findViewById(R.id.collection_layout);
		addButton = (Button) findViewById(R.id.button_add_collection);
		
		// The adapter holds this same list instance, so appendBooks changes it in place with clear
		// and addAll; reassigning the field would leave the list view showing the old list.
		books = new ArrayList<LibraryInformation>();
		adapter = new BookBorrowAdapter(getActivity(),
				R.layout.borrow_book_list, books);
		refreshListView = (PullToRefreshListView) getActivity()
				.findViewById(R.id.list_view_borrow);
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		refreshListView
				.setOnRefreshListener(new CollectionRefreshListener(this));
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting before the post means returning to the screen reloads from the first page and
		// replaces whatever was shown.
		this.pageIndex = 1;
		this.refreshing = true;
		this.hasMore = true;
		this.sendMessageWhat(MSG_LOAD_BOOKS);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_LOAD_BOOKS:
			try {
				JSONObject jsonObject = new JSONObject();

				// With no login, customer_phone and customer_id are sent as empty strings rather
				// than left out.
				jsonObject
						.put("customer_phone",
								loginVo != null ? loginVo.getCustomer_phone()
										: "");
				jsonObject.put("customer_id",
						loginVo != null ? loginVo.getCustomer_id() : "");
				// Page number and a page size of 10 are sent as strings, e.g. pageIndex 1 gives
				// "page_id":"1".
				jsonObject.put("page_id", "" + pageIndex);
				jsonObject.put("count", "10");
				jsonObject.put("version", AppInfo.getVersion());
				jsonObject.put("os_type", AppInfo.osType);
				Log.d("fangshu", jsonObject.toString());
				// The post is asynchronous, with a 10000 ms timeout argument; an exception while
				// building the JSON is only printed.
				HttpRequest2.post("bagstore/storequery.json",
						jsonObject.toString(), new LendDetailsCallback(this),
						null, 10000);
				dismissWaitDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * 把读取的书籍信息加载到已有的列表里
	 * 
	 * @param books
	 */
	void appendBooks(List<LibraryInformation> books) {
		
		if (this.books.size() < 10)
		{
			hasMore = true;
		}
		// In refreshing mode the old rows are cleared first, so a page-1 reload of 3 books leaves
		// exactly 3 rows; otherwise the 3 are added after the existing rows.
		if (refreshing) {
			this.books.clear();
		}
		this.books.addAll(books);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// The toast appears only when a page comes back empty while rows from earlier pages
		// remain; an empty list shows the empty layout instead, through updateEmptyView.
		if (books.size() < 1 && adapter.getCount() != 0) {
			Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG)
					.show();
		}
		updateEmptyView();
	}
	
	/**
	 * 判断书袋空
	 */
	final void updateEmptyView() {		
		
		// With no rows, the empty layout appears with an underlined, antialiased add button whose
		// clicks go to CancelClickListener2; otherwise the layout is hidden.
		if (adapter.getCount() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			addButton.setText(R.string.at_once_add);
			addButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
			addButton.getPaint().setAntiAlias(true);
			addButton.setOnClickListener(new CancelClickListener2(this));
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}
	

}
