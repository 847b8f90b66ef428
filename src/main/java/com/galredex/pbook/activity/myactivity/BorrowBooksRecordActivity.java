/*
 * Shows the signed-in user's borrow orders as a paged pull-to-refresh list. Each onResume first
 * posts user/delaycoupon.json. When the reply's coupendelay flag is true, a one-button notice
 * dialog appears and its confirm click starts the list load; otherwise the load starts at once.
 * Loading goes through handleMessage with MSG_QUERY_LEND, which posts bag/querylend.json for page
 * pageId with a count of ten and hands the parsed Lend array to showRecords. The pageId,
 * shouldClear and hasMore fields are shared by the pull listeners and showRecords, and decide
 * whether a reply replaces or extends records and whether another page is requested.
 */
package com.galredex.pbook.activity.myactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.BorrowBooksAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.galredex.pbook.tools.CallBackJson;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.tools.HttpRequest2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的 - 借阅订单
 */
public class BorrowBooksRecordActivity extends BaseActivity
{
    /**
     * Backing list of the adapter. The same instance is passed to BorrowBooksAdapter, so it is
     * cleared and appended in place and never reassigned; a new list would not be seen by the list
     * view.
     */
    List<LibraryInformation> records;
    BorrowBooksAdapter adapter;
    /**
     * Message codes handled in handleMessage. MSG_QUERY_LEND loads one page of orders, and
     * MSG_DELAY_COUPON checks for the coupon notice and then chains into MSG_QUERY_LEND.
     */
    private static final int MSG_QUERY_LEND = 0x01;
    private static final int MSG_DELAY_COUPON = 0x02;
    LoginBackVo loginInfo;
    PullToRefreshListView pullListView;
    private ListView listView;
    private LinearLayout emptyLayout;
    private Button actionButton;
    /**
     * Read and cleared in onResume. When true, the old rows are removed at once instead of staying
     * visible until the reload replaces them.
     */
    public static boolean needRefresh = false;

    /**
     * Holds the records of one reply. It is refilled on every successful response and copied into
     * records by showRecords through addAll, so clearing it on the next reply does not touch the
     * displayed rows.
     */
    List<LibraryInformation> tempRecords;

    /**
     * Returns true without inflating anything, so the activity contributes no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Every path ends in MSG_DELAY_COUPON, whose callbacks set pageId to 1 and shouldClear to
        // true before loading. A resume therefore always reloads the first page; needRefresh only
        // decides whether the old rows vanish before the reply arrives.
        if (needRefresh)
        {
            records.clear();
            adapter.notifyDataSetChanged();

            if (pageId > 1)
            {
                pageId = 1;
                needRefresh = false;
                sendMessageWhat(MSG_DELAY_COUPON);
            }
            else
            {
                needRefresh = false;
                sendMessageWhat(MSG_DELAY_COUPON);
            }
        }
        else
        {
            sendMessageWhat(MSG_DELAY_COUPON);
        }
    }

    /**
     * 1-based page number sent as page_id. Pull-down and every reload set it to 1, and pull-up
     * increments it.
     */
    int pageId = 1;

    /**
     * True when the next reply should replace records (a first-page load), false when it should be
     * appended (a next-page load).
     */
    boolean shouldClear = true;
    /**
     * Set by showRecords. It becomes false once a reply brings fewer than ten records, which stops
     * pull-up from requesting further pages.
     */
    boolean hasMore = true;

    @Override
    public void initContentView()
    {
        setContentView(R.layout.borrow_books_record);

        initViews();

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                pageId = 1;
                shouldClear = true;

                sendMessageWhat(MSG_QUERY_LEND);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // With hasMore false no request is sent, so the refresh indicator must be stopped
                // here; no response callback will do it.
                if (hasMore)
                {
                    pageId++;
                    shouldClear = false;

                    sendMessageWhat(MSG_QUERY_LEND);
                }
                else
                {
                    pullListView.onRefreshComplete();
                    Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent dateIntent = new Intent(getActivity(), BorrowBooksDetailActivity.class);

                // The list has no header row, so item positions are records indexes.
                dateIntent.putExtra("orderDetail", records.get(position));

                startActivity(dateIntent);
            }
        });
    }

    private void initViews()
    {
        setHeaderTitle("借阅订单");
        // records has to exist before the adapter is constructed on it a few lines below.
        records = new ArrayList<LibraryInformation>();
        tempRecords = new ArrayList<LibraryInformation>();

        showHeaderLeft();

        emptyLayout = (LinearLayout) findViewById(R.id.collection_layout);
        actionButton = (Button) findViewById(R.id.button_add_collection);
        pullListView = (PullToRefreshListView) findViewById(R.id.list_view_borrow);

        // The adapter and the item click listener are attached to the inner ListView returned by
        // the pull-to-refresh wrapper, not to the wrapper itself.
        listView = pullListView.getRefreshableView();

        try
        {
            adapter = new BorrowBooksAdapter(this, R.layout.borrow_books_record_list, records);

            listView.setAdapter(adapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        loginInfo = UserSession.getLoginInfo();

        // The wait dialog opened here is closed by dismissWaitDialog in handleMessage. That call
        // runs right after each post call returns, not in the response callback.
        showWaitDialog();

    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MSG_QUERY_LEND:
            {
                JSONObject jsonObject = new JSONObject();

                try
                {
                    // Without a session, the customer fields are sent as empty strings rather than
                    // left out.
                    jsonObject.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "");
                    jsonObject.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "");
                    jsonObject.put("page_id", pageId);
                    // Page size of ten. showRecords compares against the same number to decide
                    // whether more pages exist.
                    jsonObject.put("count", "10");
                    jsonObject.put("version", AppInfo.getVersion());
                    jsonObject.put("os_type", AppInfo.osType);

                    HttpRequest2.post("bag/querylend.json", jsonObject.toString(), new CallBackJson() {
                        @Override
                        public void onResponse(int resultCode, String resultJson)
                        {
                            // The pull indicator is stopped for every result code, before the
                            // success check.
                            pullListView.onRefreshComplete();
                            if (resultCode == RESULT_SUCCESS)
                            {
                                tempRecords.clear();
                                try
                                {
                                    JSONObject jsonObj = new JSONObject(resultJson);
                                    // optJSONArray yields null when Lend is absent. The length
                                    // call then throws into the catch below, and records is left
                                    // unchanged.
                                    JSONArray jsonArr = jsonObj.optJSONArray("Lend");

                                    for (int i = 0; i < jsonArr.length(); i++)
                                    {
                                        JSONObject job = jsonArr.getJSONObject(i);
                                        LibraryInformation couponVo = new LibraryInformation();

                                        couponVo.fillWithJson(job);

                                        tempRecords.add(couponVo);
                                    }

                                    showRecords(tempRecords);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, null, 10000);
                    dismissWaitDialog();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
            }
            case MSG_DELAY_COUPON:
            {
                JSONObject jsonObject = new JSONObject();

                try
                {
                    jsonObject.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "");
                    jsonObject.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "");
                    jsonObject.put("version", AppInfo.getVersion());
                    jsonObject.put("os_type", AppInfo.osType);

                    HttpRequest2.post("user/delaycoupon.json", jsonObject.toString(), new CallBackJson() {
                        @Override
                        public void onResponse(int resultCode, String resultJson)
                        {
                            if (resultCode == RESULT_SUCCESS)
                            {
                                try
                                {
                                    JSONObject responseObj = new JSONObject(resultJson);
                                    // A missing coupendelay key throws into the catch below, which
                                    // then loads the list.
                                    boolean coupendelay = responseObj.getBoolean("coupendelay");

                                    // Only a true coupendelay shows the notice. A false value, a
                                    // non-success result code or an unparsable reply all go
                                    // straight to loading page 1.
                                    if (coupendelay)
                                    {
                                        final Dialog dialog = new AlertDialog.Builder(BorrowBooksRecordActivity.this)
                                                .create();
                                        dialog.show();
                                        Window window = dialog.getWindow();
                                        window.setContentView(R.layout.dialog_coupon_delay);
                                        TextView confirmView = (TextView) window
                                                .findViewById(R.id.tv_get_coupon_confirm);
                                        TextView cancelView = (TextView) window.findViewById(R.id.tv_get_coupon_cancel);
                                        confirmView.setText("我知道拉");
                                        // With the cancel view hidden, confirm is the visible
                                        // button in the dialog. Closing the dialog with Back fires
                                        // neither click handler, so no load starts in that case.
                                        cancelView.setVisibility(View.GONE);
                                        confirmView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                dialog.dismiss();
                                                pageId = 1;
                                                shouldClear = true;

                                                sendMessageWhat(MSG_QUERY_LEND);
                                            }
                                        });

                                        cancelView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                dialog.dismiss();
                                                pageId = 1;
                                                shouldClear = true;

                                                sendMessageWhat(MSG_QUERY_LEND);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        pageId = 1;
                                        shouldClear = true;

                                        sendMessageWhat(MSG_QUERY_LEND);
                                    }

                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    pageId = 1;
                                    shouldClear = true;

                                    sendMessageWhat(MSG_QUERY_LEND);
                                }

                            }
                            else
                            {
                                pageId = 1;
                                shouldClear = true;

                                sendMessageWhat(MSG_QUERY_LEND);
                            }
                        }
                    }, null, 10000);

                    dismissWaitDialog();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
    }

    private void showRecords(List<LibraryInformation> Lend)
    {
        // Ten matches the requested count, so a shorter reply marks the last page. For example, 7
        // records set hasMore to false, and the next pull-up only stops the indicator and shows
        // the toast.
        if (Lend.size() < 10)
        {
            this.hasMore = false;
        }
        else
        {
            this.hasMore = true;
        }

        // Rows are cleared only for first-page loads; next-page replies are appended after the
        // rows already shown.
        if (shouldClear)
        {
            this.records.clear();
        }

        this.records.addAll(Lend);

        adapter.notifyDataSetChanged();

        // This toast covers an empty next page added to existing rows. An empty first page leaves
        // the adapter empty, so updateEmptyView shows the empty layout instead.
        if (Lend.size() < 1 && adapter.getCount() != 0)
        {
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_SHORT).show();
        }

        updateEmptyView();
    }

    private void updateEmptyView()
    {
        // Runs after every reply. With no rows, the empty layout offers a link to
        // BorrowBookActivity, and the click listener is set again on each call.
        if (adapter.getCount() == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);

            actionButton.setText("立即借阅");
            actionButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            actionButton.getPaint().setAntiAlias(true);// 抗锯齿
            actionButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(new Intent(getActivity(), BorrowBookActivity.class));
                }
            });
        }
        else
        {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
