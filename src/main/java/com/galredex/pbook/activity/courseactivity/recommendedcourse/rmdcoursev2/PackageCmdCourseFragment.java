/*
 * Shows a paged list of course packages filtered by the host activity's keyword, with
 * pull-to-refresh and load-more. onRefresh and loadData send page pageId with no tag.
 * onLoadMoreRequested bumps pageId and tags its request "loadmore". onAfterNet routes each
 * response by that tag: handleRefreshResult replaces the list and records totalPages, while
 * handleLoadMore appends. Load-more compares against totalPages, which only a non-empty refresh
 * result sets, so a first-page load must succeed before paging.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.scholarship.Ans4RmdCoursePackagelistBean;
import com.galredex.pbook.bean.course.scholarship.Ask4RmdCoursePackagelistBean;
import com.galredex.pbook.bean.course.scholarship.RmdCoursePackageItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.LazyFragment;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class PackageCmdCourseFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        INetinfo2Listener, BaseQuickAdapter.RequestLoadMoreListener{

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public CmdCoursePackageListAdapter adapter;
    /**
     * This same list instance is given to the adapter. A refresh clears and refills it in place
     * rather than replacing it.
     */
    public List<RmdCoursePackageItemBean> packages = new ArrayList<>(5);
    /**
     * Holds the last first-page response; load-more responses are not stored here.
     */
    public Ans4RmdCoursePackagelistBean lastAnswer;
    /**
     * One-based page last requested. Load-more increments it before sending and decrements it
     * again on a network error.
     */
    public int pageId = 1;
    /**
     * Page count from the last non-empty refresh; it stays null until one arrives.
     */
    public Integer totalPages;

    /**
     * The host activity, read for its current search keyword on every request.
     */
    public RmdCourseListActivityV2 activity;

    @Override
    public int getLayoutId() {
        return R.layout.cmdcourselist_fragment;
    }

    @Override
    public void initView(View rootView) {
        // The cast requires the fragment to be hosted by RmdCourseListActivityV2.
        activity = (RmdCourseListActivityV2)getActivity();
        userVisible = true;
        // Each new view starts again from the first page.
        pageId = 1;
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.nonelay);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView's default animator. Turning off change animations
        // stops rows from flashing when their data changes.
        DefaultItemAnimator itemAnimator= (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new CmdCoursePackageListAdapter(getActivity() ,packages);

        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is triggered when five items remain before the end of the list.
        adapter.setPreLoadNumber(5);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onAfterNet(String action, Response response, NetErrorBean errorBean, Object obj) {
        try {
            // The spinner is hidden whatever the outcome.
            showRefresh(false);
            if ("loadmore".equals(obj) )
            {
                handleLoadMore(response,errorBean);
            }
            else
            {
                handleRefreshResult(response, errorBean);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onRefresh() {
        showRefresh(true);
        pageId = 1;
        Ask4RmdCoursePackagelistBean ask1RmdCourselistBean = new Ask4RmdCoursePackagelistBean();
        ask1RmdCourselistBean.setPage_id(pageId);
        ask1RmdCourselistBean.setGroup_name(activity.keyword);
        // The null tag sends the response to handleRefreshResult.
        CommonUtils.stringHelper.postEncryptedJson(ask1RmdCourselistBean, PackageCmdCourseFragment.this, null);
    }

    @Override
    public void loadData() {
        showRefresh(true);
        Ask4RmdCoursePackagelistBean ask1RmdCourselistBean = new Ask4RmdCoursePackagelistBean();
        ask1RmdCourselistBean.setPage_id(pageId);
        ask1RmdCourselistBean.setGroup_name(activity.keyword);
        CommonUtils.stringHelper.postEncryptedJson(ask1RmdCourselistBean, PackageCmdCourseFragment.this, null);
    }

    public final void handleRefreshResult(Response response, NetErrorBean error){
        // On error only a toast is shown; the list already displayed stays.
        if( error != null ){
            CommonUtils.showToast( error.msg );
            return;
        }

        Ans4RmdCoursePackagelistBean lastAnswer = (Ans4RmdCoursePackagelistBean) response;
        this.lastAnswer = lastAnswer;
        // A missing or empty result shows the empty layout and hides the refresh layout, so
        // pull-to-refresh is unavailable until a search or clear triggers onRefresh. totalPages
        // keeps its previous value.
        if(lastAnswer==null || lastAnswer.getRlt_data()==null || lastAnswer.getRlt_data().getResultList()==null
                || lastAnswer.getRlt_data().getResultList()==null|| lastAnswer.getRlt_data().getResultList().size() == 0 ){
            adapter.setNewData(null);
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        totalPages = Integer.valueOf(lastAnswer.getRlt_data().getTotalPages());
        packages.clear();
        packages.addAll(lastAnswer.getRlt_data().getResultList());
        adapter.setNewData(packages);
    }

    public final void handleLoadMore(Response response, NetErrorBean error){
        if( error != null ){
            // Undo the increment so the next load-more asks for the same page again.
            pageId--;
            adapter.loadMoreFail();
            return;
        }
        Ans4RmdCoursePackagelistBean lastAnswer = (Ans4RmdCoursePackagelistBean)response;
        if(lastAnswer== null || lastAnswer.getRlt_data()==null
                || lastAnswer.getRlt_data().getResultList()==null || lastAnswer.getRlt_data().getResultList().size() == 0 ){
            // An empty page ends paging even if totalPages said more pages existed.
            adapter.loadMoreEnd();
            return;
        }

        // addData appends to the adapter's list, which is packages after a refresh.
        adapter.addData(lastAnswer.getRlt_data().getResultList());
        adapter.loadMoreComplete();
    }

    /**
     * 设置刷新状态
     */
    public void showRefresh(final boolean isShow) {
        // Posting through the view's queue applies the change on the UI thread, whichever thread
        // calls this.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refreshLayout.setRefreshing(isShow);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPages 3 and pageId 3, paging ends. With pageId 2, pageId
                // becomes 3 and page 3 is requested. A negative totalPages never ends paging
                // through this check.
                if (pageId >= totalPages && totalPages >=0)
                {
                    adapter.loadMoreEnd();
                } else {
                    pageId++;

                    Ask4RmdCoursePackagelistBean ask4RmdCoursePackagelistBean = new Ask4RmdCoursePackagelistBean();
                    ask4RmdCoursePackagelistBean.setGroup_name(activity.keyword);
                    ask4RmdCoursePackagelistBean.setPage_id(pageId);
                    // The "loadmore" tag sends the response to handleLoadMore.
                    CommonUtils.stringHelper.postEncryptedJson( ask4RmdCoursePackagelistBean, PackageCmdCourseFragment.this , "loadmore");
                }
            }
        },5);
    }
}
