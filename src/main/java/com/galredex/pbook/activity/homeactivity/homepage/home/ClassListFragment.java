/*
 * Shows a paged list of class plans for one tab and loads further pages from the server as the
 * user scrolls. The tab type comes from the fragment arguments. The first request waits until the
 * view exists and the fragment is visible, tracked by viewCreated and userVisible. Each reply
 * reaches onAfterNet, which feeds showPlanList; pageIndex holds the page last requested and is
 * stepped back when a load-more fails. A "PlanOrderStatusChange" string posted on the EventBus
 * reloads the list from page one.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.HomeClassListAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.homepage.ClassPageRequestBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageResultBean;
import com.galredex.pbook.bean.home.homepage.PlanInfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.FragmentClassListBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class ClassListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {

    public Context context;
    /**
     * Both this flag and userVisible must be true for loadIfReady to request data. It clears both
     * afterwards, so each new pair of signals triggers at most one load.
     */
    public boolean viewCreated;
    public boolean userVisible;
    public FragmentClassListBinding binding;
    /**
     * Page numbers are 1-based. At or below 1 the reply replaces the list; above 1 it is appended.
     */
    public int pageIndex = 1;
    public String tabType;

    /**
     * Item total reported by the server. onLoadMoreRequested stops paging once the adapter holds
     * this many items.
     */
    public int totalCount;
    public HomeClassListAdapter adapter;
    public View emptyView;

    /**
     * 初始化列表
     */
    public final void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeClassListAdapter(context);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is triggered when 10 items remain below the visible area.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        // The empty view is inflated without a parent and attached only in onAfterNet, so it
        // cannot appear before the first reply.
        emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
    }

    /**
     * 解析计划列表
     * @param planInfoList 计划列表
     */
    public final void showPlanList(List<PlanInfo> planInfoList) {
        // An empty page on the first request clears the list so the empty view can show. On later
        // pages it marks the end of the data.
        if (planInfoList == null || planInfoList.size() <= 0) {
            if (pageIndex <= 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            if (pageIndex <= 1) {
                adapter.setNewData(planInfoList);
            } else {
                // Later pages are appended, and loadMoreComplete lets the adapter ask for the next
                // page.
                adapter.addData(planInfoList);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onAfterNet(String s, Response response, NetErrorBean netErrorBean, Object o) {
        if (response instanceof HomeClassPageResultBean) {
            HomeClassPageBean result = ((HomeClassPageResultBean) response).getRlt_data();
            if (result != null) {
                totalCount = FormatUtils.parseNonNegativeInt(result.getTotal());
                showPlanList(result.getList());
            } else {
                // A success reply with no data body is handled like a failed request.
                if (pageIndex <= 1) {
                    adapter.setNewData(null);
                } else {
                    // The page number is rolled back so that a retry asks for the same page.
                    // Example: page 3 fails, pageIndex returns to 2, and the next load-more
                    // increments it to 3 again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        } else {
            if (pageIndex <= 1) {
                adapter.setNewData(null);
            } else {
                pageIndex--;
                adapter.loadMoreFail();
            }
        }
        // Set after every reply; the adapter shows it only while its data is empty.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClassListBinding.inflate(inflater, container, false);
        context = getContext();
        // Registered here and unregistered in onDestroyView, so onRefreshEvent is received only
        // while the view exists.
        EventBus.getDefault().register(this);
        viewCreated = true;
        initView();
        // The tab type must be read before loadIfReady, because requestData sends it.
        readTabType();
        loadIfReady();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalCount 25 and 25 items loaded, the end footer is shown; with 20
        // loaded, the next page is requested.
        if (adapter.getData().size() >= totalCount && totalCount >= 0) {
            adapter.loadMoreEnd(true);
        } else {
            // Incremented before the request; onAfterNet decrements it again if that page fails.
            pageIndex++;
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        // Resetting to page one makes the reply replace the whole list.
        if ("PlanOrderStatusChange".equals(event)) {
            pageIndex = 1;
            requestData();
        }
    }

    public final void readTabType() {
        Bundle data = getArguments();
        if (data != null) {
            tabType = data.getString("TabType");
        }
    }

    public final void loadIfReady() {
        if (viewCreated && userVisible) {
            requestData();
            viewCreated = false;
            userVisible = false;
        }
    }

    public final void requestData() {
        ClassPageRequestBean requestBean = new ClassPageRequestBean();
        requestBean.setClass_type(tabType);
        requestBean.setPage_id(String.valueOf(pageIndex));
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
        }
    }

}
