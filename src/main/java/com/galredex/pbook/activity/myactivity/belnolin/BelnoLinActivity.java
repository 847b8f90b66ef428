/*
 * Shows the user's courses in a paged RecyclerView and reloads them on pull-to-refresh or when the
 * list nears its end. The page field is the shared cursor: onRefresh resets it to 1,
 * onLoadMoreRequested advances it, and requestData posts the list request for whatever value it
 * holds. onAfterNet uses page to decide whether a reply replaces the list or is appended. On a
 * missing reply it rolls the page back so the next load-more retries the same page.
 */
package com.galredex.pbook.activity.myactivity.belnolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListBean;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListRequestBean;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityBelnoLinBinding;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

/**
 * Course lock (settings): the user's courses, one page at a time, each with a switch that locks
 * or unlocks its periods.
 */
public class BelnoLinActivity extends BaseActivity implements INetinfo2Listener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public ActivityBelnoLinBinding binding;
    public BelnoLinAdapter adapter;
    /**
     * Item count reported by the server; loading more stops once the adapter holds this many rows,
     * and it is replaced on every reply that has a list.
     */
    public int total;
    public int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBelnoLinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        binding.headerLeft.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new BelnoLinAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        requestData();
    }

    public final void requestData() {
        SyviBexListRequestBean request = new SyviBexListRequestBean("1");
        request.setPage_id(Integer.toString(page));
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean e, Object extra) {
        // Stopped first so the swipe spinner ends on every reply, whether or not data came back.
        binding.refreshLayout.setRefreshing(false);
        SyviBexListBean list = data instanceof SyviBexListResultBean ? ((SyviBexListResultBean) data).getRlt_data() : null;
        if (list == null || list.getList() == null) {
            if (page <= 1) {
                adapter.setNewData(null);
            } else {
                // Undoes the increment made in onLoadMoreRequested so the failed page is asked for
                // again next time; e.g. a failure while loading page 3 leaves page at 2.
                page--;
                adapter.loadMoreFail();
            }
            return;
        }
        total = FormatUtils.parseNonNegativeInt(list.getTotal());
        if (page <= 1) {
            adapter.setNewData(list.getList());
        } else {
            adapter.addData(list.getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with total 23 and 20 rows loaded, page is advanced and one more request goes
        // out; once 23 rows are in, the adapter is told there is no more data.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(true);
        } else {
            page++;
            requestData();
        }
    }
}
