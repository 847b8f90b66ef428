/*
 * Shows a pull-to-refresh list of recommended bags, loaded 10 at a time from bag/bagquery.json.
 * initWidgets attaches the adapter to the shared books list and posts MSG_LOAD_BOOKS.
 * handleMessage builds the query, adding a label derived from the logged-in user's birthday when
 * one exists. appendBooks merges a returned page, driven by the paging state in pageId, isRefresh
 * and hasMore.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.BookBorrowAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import app.util2.StringUtil;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BorrowListActivity extends BaseActivity {

    private ListView listView;

    /**
     * The same list instance backs bookAdapter, so changes show after notifyDataSetChanged.
     */
    List<LibraryInformation> books;

    List<LibraryInformation> recommendBooks;

    List<LibraryInformation> extraBooks;

    PullToRefreshListView refreshListView;
    BookBorrowAdapter bookAdapter ;

    /**
     * 1-based page number sent as "page_id".
     */
    int pageId = 1;

    /**
     * When true, appendBooks clears the list before adding, so the page replaces what was shown.
     */
    boolean isRefresh = true;

    /**
     * Becomes false once a page returns fewer than 10 items.
     */
    boolean hasMore = true;

    private static final int MSG_LOAD_BOOKS = 3;

    private int offset = 0;

    @Override
    public void initContentView() {
        setContentView(R.layout.borrow_list);
        setHeaderTitle("借阅推荐");
        showHeaderLeft();
        initWidgets();
        listView.setOnItemClickListener(new GridItemClickListener(this));
    }

    private void initWidgets() {
        // The wait dialog is dismissed right after the request is posted, not when the response
        // arrives.
        showWaitDialog();
        books = new ArrayList<LibraryInformation>();
        bookAdapter = new BookBorrowAdapter(this,
                R.layout.borrow_book_list, books);
         refreshListView = (PullToRefreshListView) findViewById(R.id.list_view_borrow);
        listView = refreshListView.getRefreshableView();
                listView.setAdapter(bookAdapter);
        refreshListView.setOnRefreshListener(new CityItemClickListener(this));
        sendMessageWhat(MSG_LOAD_BOOKS);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_BOOKS:
                try {
                    JSONObject json = new JSONObject();
                    json.put("order_by", "1");
                    json.put("page_id", pageId + "");
                    json.put("count", "10");
                    json.put("version", AppInfo.getVersion());
                    json.put("os_type", AppInfo.osType);
                    // The label is added only for a logged-in user with a non-empty birthday whose
                    // derived label is non-blank; it is trimmed before sending.
                    if (UserSession.getLoginInfo() != null) {
                        if (StringUtil.isNotEmpty(UserSession.getLoginInfo().getCustomer_birthday())) {
                            String baginfoLabel = AppInfo.getBagLabel(UserSession.getLoginInfo().getCustomer_birthday());
                            if (StringUtil.isNotBlank(baginfoLabel)) {
                                json.put("baginfo_label", baginfoLabel.trim());
                            }
                        }
                    }
                    HttpRequest2.post(
                            "bag/bagquery.json", json.toString(),
                            new CityAdapter(this),
                            null, 10000);
                    dismissWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A page of fewer than 10 items sets hasMore to false; for example, 7 results. Nothing here
     * sets it back to true. An empty page also shows a "no more data" toast.
     */
    void appendBooks(List<LibraryInformation> books2) {

        if (books2.size() < 10) {
            hasMore = false;

        }
        if (isRefresh) {
            books.clear();
        }
        books.addAll(books2);
        bookAdapter.notifyDataSetChanged();
        if(books2.size()<1){
            Toast.makeText(getActivity(),"没有更多数据了呢...",Toast.LENGTH_LONG).show();
        }
    }
}
