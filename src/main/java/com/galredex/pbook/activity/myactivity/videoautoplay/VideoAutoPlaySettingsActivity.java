/*
 * Runs the same paged pull-to-refresh list as the score settings screen, but backed by this
 * screen's adapter and RecyclerView. onCreate inflates the binding, runs initView and requests
 * page 1 through presenter.loadLockCourses. Replies arrive in handleResponse, which stops the
 * spinner and passes the payload to showCourseList. A first page replaces the rows and later pages
 * are appended. The shared page counter is raised by loadNextPage, reset by onRefresh and lowered
 * when a later page fails, and total stops paging once the adapter holds that many rows.
 */
package com.galredex.pbook.activity.myactivity.videoautoplay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListBean;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListResultBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityVideoAutoPlaySettingsBinding;

import java.util.List;

import app.syvibex.SyviBexListPresenter;

import app.netinfo.callback.ResponseHandler;

import app.util2.FormatUtils;

public class VideoAutoPlaySettingsActivity extends MvpBaseActivity<SyviBexListPresenter, ResponseHandler> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ResponseHandler {

    public VideoAutoPlaySettingsAdapter adapter;

    public ActivityVideoAutoPlaySettingsBinding binding;

    /**
     * Server-reported item count, reparsed on every response that has a body and compared with the
     * adapter size before each load-more.
     */
    public int total;
    /**
     * One-based; 1 or less means the next result replaces the list.
     */
    public int page = 1;

    private void loadNextPage() {
        // Example: 15 rows loaded with total 15 ends load-more; 10 rows with total 30 moves page
        // to 2 and requests it. A negative total skips the end check.
        if (adapter.getData().size() >= total && total >= 0) {
            adapter.loadMoreEnd(true);
        } else {
            // Raised before requesting; failure paths below lower it again so the same page is
            // retried.
            page++;
            requestData();
        }
    }

    public final void initView() {
        binding.headerLeft.setOnClickListener(this::onBackClick);

        binding.refreshLayout.setColorSchemeColors(android.graphics.Color.RED,
                android.graphics.Color.BLUE,
                android.graphics.Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.rv.addItemDecoration(dividerItemDecoration);
        {
            //动画
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.rv.getItemAnimator();
            // Without change animations, rows rebound after a toggle in the adapter update without
            // a crossfade. The cast relies on RecyclerView's default DefaultItemAnimator.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new VideoAutoPlaySettingsAdapter(this);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Load-more triggers while ten rows remain below the visible area.
        adapter.setPreLoadNumber(10);
        binding.rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.rv);
    }

    public final void showCourseList(SyviBexListBean courseList) {
        if (courseList != null) {
            total = FormatUtils.parseNonNegativeInt(courseList.getTotal());
            List<SyviBexListBean.ListBean> datas = courseList.getList();
            if (datas != null) {
                // A first load or refresh replaces the rows. A later page is appended, and
                // loadMoreComplete re-arms the load-more trigger.
                if (page <= 1) {
                    adapter.setNewData(datas);
                } else {
                    adapter.addData(datas);
                    adapter.loadMoreComplete();
                }
            } else if (page <= 1) {
                adapter.setNewData(null);
            } else {
                // Example: page 4 comes back without a list, so page returns to 3 and the next
                // load-more requests 4 again.
                page--;
                adapter.loadMoreFail();
            }
        } else {
            if (page <= 1) {
                adapter.setNewData(null);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void handleResponse(Response resp) {
        // Stops the spinner on every reply, including failures.
        showRefreshing(false);
        // A null or unexpected response clears the list on page 1, or rolls back the page and
        // marks load-more as failed.
        if (resp instanceof SyviBexListResultBean) {
            SyviBexListResultBean resultBean = (SyviBexListResultBean) resp;
            SyviBexListBean rltData = resultBean.getRlt_data();
            showCourseList(rltData);
        } else {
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
        binding = ActivityVideoAutoPlaySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        initView();
        requestData();
    }

    @Override
    public void onRefresh() {
        showRefreshing(true);
        // Reset before requestData so the reply replaces the rows rather than appending to them.
        page = 1;
        requestData();
    }

    private void onBackClick(View source) {
        finish();
    }

    @Override
    public SyviBexListPresenter createPresenter() {
        return new SyviBexListPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posts the paging check 5 ms later on the RecyclerView's message queue instead of running
        // it inside the adapter callback.
        binding.rv.postDelayed(this::loadNextPage, 5L);
    }

    public final void requestData() {
        presenter.loadLockCourses(page);
    }

    public void showRefreshing(boolean isShow) {
        // Posted so setRefreshing runs later on the UI thread via the refresh layout's queue.
        binding.refreshLayout.post(() -> applyRefreshing(isShow));
    }

    private void applyRefreshing(boolean isShow) {
        binding.refreshLayout.setRefreshing(isShow);
    }
}
