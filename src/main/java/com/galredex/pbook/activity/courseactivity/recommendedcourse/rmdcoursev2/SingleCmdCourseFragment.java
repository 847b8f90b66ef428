/*
 * Shows a paged list of single recommendable courses filtered by the host activity's keyword, with
 * pull-to-refresh and load-more. Requests without a tag load page pageId and replace courses;
 * requests tagged "loadmore" fetch the next page and append. onAfterNet sorts responses by that
 * tag. Paging stops once the number of loaded courses reaches totalCount, the total reported by
 * the last non-empty refresh, so a first-page load must succeed before load-more can decide.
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
import com.galredex.pbook.activity.courseactivity.recommendedcourse.CmdCourseListAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.scholarship.Ans4RmdCourselistBean;
import com.galredex.pbook.bean.course.scholarship.Ask4RmdCourselistBean;
import com.galredex.pbook.bean.course.scholarship.RmdCourseItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.LazyFragment;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class SingleCmdCourseFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        INetinfo2Listener, BaseQuickAdapter.RequestLoadMoreListener{
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public CmdCourseListAdapter adapter;
    /**
     * Given to the adapter and refilled in place on refresh. Appended pages also land here, so its
     * size counts every loaded course.
     */
    public List<RmdCourseItemBean> courses = new ArrayList<>(5);
    /**
     * Holds the last first-page response only.
     */
    public Ans4RmdCourselistBean lastAnswer;
    /**
     * One-based page last requested. Load-more increments it before sending and decrements it on a
     * network error.
     */
    public int pageId = 1;
    /**
     * Total course count from the last non-empty refresh; it stays null until one arrives.
     */
    public Integer totalCount;

    public RmdCourseListActivityV2 activity;

    @Override
    public int getLayoutId() {
        return R.layout.cmdcourselist_fragment;
    }

    @Override
    public void initView(View rootView) {
        // The cast requires the host to be RmdCourseListActivityV2, whose keyword every request
        // reads.
        activity = (RmdCourseListActivityV2)getActivity();
        userVisible = true;
        // A new view always starts again from the first page.
        pageId = 1;
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.nonelay);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the default animator. With change animations off, updated rows do not
        // flash.
        DefaultItemAnimator itemAnimator= (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        adapter = new CmdCourseListAdapter(getActivity(), courses);

        adapter.isFirstOnly(false);
        // 开启列表项加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // 设置预加载数量，就是从第多少项开始加载更多,滑到底部快速加载
        adapter.setPreLoadNumber(5);
        recyclerView.setAdapter(adapter);
        // Load-more requests are delivered to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onAfterNet(String action, Response response, NetErrorBean errorBean, Object obj) {
        try {
            // The spinner is hidden whatever the response.
            showRefresh(false);
            if ("loadmore".equals(obj) ) {
                handleLoadMore(response,errorBean, obj);
            } else {
                handleRefreshResult(response,errorBean, obj);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onRefresh() {
        showRefresh(true);
        pageId = 1;
        Ask4RmdCourselistBean ask1RmdCourselistBean = new Ask4RmdCourselistBean();
        ask1RmdCourselistBean.setPage_id(pageId);
        ask1RmdCourselistBean.setCourse_name( activity.keyword);
        // The null tag routes the answer to handleRefreshResult.
        CommonUtils.stringHelper.postEncryptedJson(ask1RmdCourselistBean, SingleCmdCourseFragment.this, null);
    }

    @Override
    public void loadData() {
        showRefresh(true);
        Ask4RmdCourselistBean ask1RmdCourselistBean = new Ask4RmdCourselistBean();
        ask1RmdCourselistBean.setPage_id(pageId);
        ask1RmdCourselistBean.setCourse_name(activity.keyword);
        CommonUtils.stringHelper.postEncryptedJson(ask1RmdCourselistBean, SingleCmdCourseFragment.this, null);
    }

    public final void handleRefreshResult(Response response, NetErrorBean error, Object obj){
        // On error a toast is shown and the current list is left as it was.
        if( error != null ){
            CommonUtils.showToast( error.msg );
            return;
        }

        Ans4RmdCourselistBean lastAnswer = (Ans4RmdCourselistBean) response;
        this.lastAnswer = lastAnswer;
        // A missing or empty list shows the empty layout and hides the refresh layout, and
        // totalCount keeps its old value.
        if(lastAnswer==null || lastAnswer.getRlt_data()==null
                || lastAnswer.getRlt_data().getCourseList()==null
                || lastAnswer.getRlt_data().getCourseList().size() == 0 ){
            adapter.setNewData(null);
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // getTotal is converted with Integer.valueOf, so a total that is not a number throws and
        // is logged by onAfterNet.
        totalCount = Integer.valueOf(lastAnswer.getRlt_data().getTotal());
        // courses is cleared and refilled in place because the adapter holds the same list.
        courses.clear();
        courses.addAll(lastAnswer.getRlt_data().getCourseList());
        adapter.setNewData(courses);
    }

    public final void handleLoadMore(Response response, NetErrorBean error, Object obj){
        if( error != null ){
            // Undo the increment so the next attempt asks for the same page again.
            pageId--;
            adapter.loadMoreFail();
            return;
        }
        Ans4RmdCourselistBean lastAnswer = (Ans4RmdCourselistBean)response;
        if(lastAnswer== null || lastAnswer.getRlt_data()==null
                || lastAnswer.getRlt_data().getCourseList()==null
                || lastAnswer.getRlt_data().getCourseList().size() == 0 ){
            // An empty page ends paging even when totalCount was not reached.
            adapter.loadMoreEnd();
            return;
        }

        // addData appends to the adapter's list, which is courses after setNewData, so the size
        // check in onLoadMoreRequested sees the new rows.
        adapter.addData(lastAnswer.getRlt_data().getCourseList());
        adapter.loadMoreComplete();
    }


    /**
     * 设置刷新状态
     */
    public void showRefresh(final boolean isShow) {
        // Posted so the spinner change runs on the UI thread whichever thread calls this.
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
                // Example: with totalCount 25 and 20 courses loaded, pageId goes from 2 to 3 and
                // page 3 is requested. Once 25 are loaded, paging ends. A negative totalCount
                // never ends paging through this check.
                if (courses.size() >= totalCount && totalCount >=0)
                {
                    adapter.loadMoreEnd();
                } else {
                    pageId++;

                    Ask4RmdCourselistBean ask4RmdCourselistBean = new Ask4RmdCourselistBean();
                    ask4RmdCourselistBean.setPage_id(pageId);
                    ask4RmdCourselistBean.setCourse_name(activity.keyword);
                    // The "loadmore" tag routes the answer to handleLoadMore.
                    CommonUtils.stringHelper.postEncryptedJson( ask4RmdCourselistBean, SingleCmdCourseFragment.this , "loadmore");
                }
            }
        },5);
    }
}
