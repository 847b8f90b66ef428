/*
 * Lists a school's students page by page. Pull-to-refresh restarts at page 1, and the adapter's
 * load-more hook asks for the next page. page and total are the shared paging state.
 * sendStudentRequest posts the current page, and onAfterNet hands the data to fillList or handles
 * a failure. onLoadMoreRequested compares the loaded rows against total to decide whether to fetch
 * more. onCreate reads channelId before building the adapter that takes it, then calls onRefresh
 * for the first load.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.myschool.adapter.StudentListAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.myschool.MyStudentListBean;
import com.galredex.pbook.bean.activity.myschool.MyStudentListRequestBean;
import com.galredex.pbook.bean.activity.myschool.MyStudentListResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityMyStudentBinding;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class MyStudentActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {

    public String channelId;
    public StudentListAdapter adapter;
    /**
     * total is the server's row count from the latest reply. page is 1-based and names the page
     * the pending or next request asks for.
     */
    public int total = 0, page = 1;
    public ActivityMyStudentBinding binding;

    /**
     * On page 1 the adapter contents are replaced; later pages append and mark load-more complete.
     * A missing list or payload on page 1 empties the list, while on a later page it makes no
     * adapter call.
     */
    public final void fillList(MyStudentListBean listData) {
        if (null != listData) {
            // Updated on every reply, so a changed server count applies at the next load-more
            // check.
            total = FormatUtils.parseNonNegativeInt(listData.getTotal());
            List<MyStudentListBean.ListBean> list = listData.getList();
            if (null != list) {
                if (page <= 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            } else if (page <= 1) {
                adapter.setNewData(list);
            }
        } else {
            if (page <= 1) {
                adapter.setNewData(null);
            }
        }
    }

    public final void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            channelId = intent.getStringExtra("channelId");
        } //if : 从上一页面获取参数
    }

    /**
     * Must run after readIntent, because the adapter is built with channelId.
     */
    public final void initRecycler() {
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        // Change animations are turned off for item updates; the cast relies on the RecyclerView
        // keeping its default DefaultItemAnimator.
        animator.setSupportsChangeAnimations(false);
        adapter = new StudentListAdapter(this, channelId);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Asks the adapter to request more data while 10 items still remain before the end of the
        // list.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    public final void sendStudentRequest() {
        MyStudentListRequestBean requestBean = new MyStudentListRequestBean();
        // The page is sent as a string, for example "2" for the second page.
        requestBean.setPage_id("" + page);
        requestBean.setChannel_id(channelId);

        CommonUtils.stringHelper.postJson(requestBean, MyStudentActivity.this);
    }

    @Override
    public void onAfterNet(String newAskTag, Response response, NetErrorBean error, Object listener) {
        // Called first, so the spinner stops for success and failure alike.
        setRefreshing(false);
        if (null != response && response instanceof MyStudentListResultBean) {
            MyStudentListResultBean resultBean = (MyStudentListResultBean) response;
            MyStudentListBean listData = resultBean.getRlt_data();
            fillList(listData);
        } else {
            // A failure on page 1 clears the list. A failure on a later page keeps the rows
            // already loaded, marks load-more as failed and steps the page back.
            if (page <= 1) {
                adapter.setNewData(null);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(R.string.my_student);
        readIntent();
        initRecycler();
        bindBackButton();
        // The first load goes through onRefresh, so page is set to 1 before any request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Reset before the request so that fillList replaces the rows instead of appending.
        page = 1;
        sendStudentRequest();
    }

    public final void bindBackButton() {
        binding.layoutTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyStudentActivity.this.finish();
            }
        });
    }

    public void setRefreshing(final boolean isRefresh) {

        // Posted to the view's queue so the change runs on the UI thread, including when onCreate
        // starts the spinner before the view is drawn.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(isRefresh);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs 5 ms later, outside the adapter's own callback.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops once the loaded rows reach total, e.g. 25 rows with total 25. Before any
                // response total is 0, so any count ends loading.
                if (adapter.getData().size() >= total && total >= 0) {
                    //data all loaded
                    adapter.loadMoreEnd(true);
                } else {
                    // page is advanced before the request and rolled back if the request fails.
                    page++;
                    sendStudentRequest();
                }
            }
        }, 5);
    }
}
