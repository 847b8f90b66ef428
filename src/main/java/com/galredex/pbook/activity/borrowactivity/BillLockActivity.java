/*
 * Lists the user's frozen bills and sends an unlock request for the bills checked in the adapter.
 * Each onResume resets paging to the first page and posts MSG_LOAD_BILLS, which builds a
 * BillLockRequest and posts it to lock/billlist.json with BillListCallback. The lock button posts
 * MSG_UNLOCK, which joins the adapter's checked bill ids and posts them to lock/unlocksubmit.json
 * with UnlockCallback. appendBills merges a page of bills into the list that backs the adapter.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.BillLockAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.BillLockRequest;
import com.galredex.pbook.bean.request.UnlockSubmitRequestModel;
import com.galredex.pbook.bean.response.BillLockResponse;
import com.galredex.pbook.bean.response.UnlockResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util2.ApiEndpoints;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class BillLockActivity extends BaseActivity {
    @Override
    protected void onResume() {
        super.onResume();
        // finish() does not return early, so the paging reset and the load message below still run
        // after it.
        if (AppInfo.resumeFlag) {
            AppInfo.resumeFlag = false;
            finish();
        }
        firstPage = true;
        pageNumber = 1;
        // The literal 3 equals MSG_LOAD_BILLS, so every resume reloads from page 1.
        sendMessageWhat(3);
    }

    private static final int MSG_LOAD_BILLS = 3;

    private static final int MSG_UNLOCK = 4;

    /**
     * Set when the intent carries PUSH_YM_JUMPAGE; a back tap then finishes and also starts
     * HomeActivity.
     */
    private boolean fromPush = false;

    // 账单列表的返回值
    BillLockResponse billResponse;
    // 解冻的返回值
    UnlockResponse unlockResponse;
    // 查询订单列表请求的数据内容
    private BillLockRequest billRequest;
    // 用户信息
    private LoginBackVo user;
    // 请求解冻信息
    private UnlockSubmitRequestModel unlockRequest;
    @ViewInject(R.id.list_lock)
    PullToRefreshListView lockListView;
    private ListView innerListView;
    private LinearLayout headerLayout;
    @ViewInject(R.id.lock_button)
    private Button lockButton;
    /**
     * The adapter's backing list: appendBills changes it in place and calls notifyDataSetChanged,
     * so the adapter sees every change only as long as this same list object is kept.
     */
    List<BillLockRequest> bills;
    BillLockAdapter adapter;
    List<BillLockRequest> pendingBills;
    // 当前请求的页码
    int pageNumber = 1;
    // 是否是第一页
    boolean firstPage = true;
    // 是否有数据
    boolean hasMore = true;
    /**
     * Used only as the unlock request's count; the bill list request sends "99999".
     */
    String pageSize = "10";// 表示查询10条信息
    private BillLockRequest blvo;

    @Override
    public boolean equals(Object o) {
        return super.equals(o);

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_lock_list);
        injectViews();
        setHeaderTitle("绘本冻结");

        showHeaderLeft();
        if (this.getIntent().hasExtra("PUSH_YM_JUMPAGE")) {
            fromPush = true;
        }
        // 添加Header，必须在setAdapter前添加
        headerLayout = (LinearLayout) LinearLayout.inflate(this, R.layout.activity_bill_lock, null);
        user = getLoginInfo(getActivity());
        bills = new ArrayList<BillLockRequest>();
        adapter = new BillLockAdapter(getActivity(), R.layout.activity_bill_lock_item, bills);
        innerListView = lockListView.getAdapterView();
        innerListView.addHeaderView(headerLayout, null, false);
        innerListView.setAdapter(adapter);

        lockListView.setOnRefreshListener(new RefreshListener(this));
        // The MSG_LOAD_BILLS handler dismisses this dialog right after posting, before any reply
        // arrives.
        showWaitDialog();
        lockButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_left:
                finishWithAnimation();
                if (fromPush) {
                    fromPush = false;
                    startActivity(new Intent(this, HomeActivity.class));
                }
                break;
            case R.id.lock_button:
                // adapter.getCount() counts bills only, not the header; with bills present but
                // none checked, the unlock request still goes out with an empty couponbill_ids.
                if (adapter.getCount() > 0) {
                    sendMessageWhat(MSG_UNLOCK);
                } else {
                    Toast.makeText(getActivity(), "没有相关账单，无法解冻", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 调用接口获取数据,并解析
            case MSG_LOAD_BILLS:
                billRequest = new BillLockRequest();
                // 设置用户信息
                billRequest.setCustomer_id(user != null ? user.getCustomer_id() : "");
                billRequest.setCustomer_phone(user != null ? user.getCustomer_phone() : "");

                // 设置查询条件
                billRequest.setPage_id(pageNumber + "");
                // Count "99999" asks for all bills at once, while page_id still follows
                // pageNumber.
                billRequest.setCount("99999");
                billRequest.setBill_status("0");
                billRequest.setBill_type("1");

                billRequest.setOs_type(AppInfo.osType);
                billRequest.setVersion(AppInfo.getVersion());

                String jsonString = JsonManage.getRequestJson(billRequest);
                Log.d("devlog", jsonString + "--jsonString");
                HttpClient.post(ApiEndpoints.buildUrl("lock/billlist.json"), jsonString, new BillListCallback(this), 1000L);
                dismissWaitDialog();
                break;
            case MSG_UNLOCK:
                unlockRequest = new UnlockSubmitRequestModel();
                // 设置用户信息
                unlockRequest.setCustomer_id(user != null ? user.getCustomer_id() : "");
                unlockRequest.setCustomer_phone(user != null ? user.getCustomer_phone() : "");

                // 设置查询条件
                unlockRequest.setPage_id("1");
                unlockRequest.setCount(pageSize);
                String abc = "";
                // Checked bills are joined with commas and no trailing comma, since i marks the
                // last key; checked bills 7, 9 and 12 give "7,9,12" in the map's key order.
                if (adapter.getChexcktaMap() != null && adapter.getChexcktaMap().size() > 0) {
                    abc = "";
                    int i = 1;
                    for (String bookid : adapter.getChexcktaMap().keySet()) {
                        BillLockRequest overdue = adapter.getChexcktaMap().get(bookid);
                        if (i == adapter.getChexcktaMap().size()) {
                            abc += overdue.getBill_id();
                        } else {
                            abc += overdue.getBill_id() + ",";
                        }
                        i++;
                    }
                }
                unlockRequest.setCouponbill_ids(abc);
                jsonString = JsonManage.getRequestJson(unlockRequest);
                Log.i("GXT", "[ASK4UNLOCKSUBMIT] " + jsonString);
                HttpClient.post(ApiEndpoints.buildUrl("lock/unlocksubmit.json"), jsonString, new UnlockCallback(this), 1000L);
                dismissWaitDialog();
                break;
            default:
                break;

        }
    }

    /**
     * 加载bills内容的公共方法
     *
     * @param bills
     */
    void appendBills(List<BillLockRequest> bills) {
        // The size check reads the list before this page is merged.
        if (this.bills.size() < 10) {
            hasMore = true;
        }
        // 如果是第一页则先清空集合中的内容
        if (firstPage) {
            // On the first page the old rows are cleared, so a reload replaces them rather than
            // duplicating; onResume sets firstPage back to true.
            this.bills.clear();
        }
        // 将bills添加到集合中
        this.bills.addAll(bills);
        adapter.notifyDataSetChanged();
        // The toast tests the incoming page, so an empty page shows it even when earlier rows
        // remain.
        if (bills.size() < 1)
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
    }

}
