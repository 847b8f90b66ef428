/*
 * Lists courses that can be recommended, with pull-to-refresh and paged load-more. onRefresh
 * requests page 1 with a null tag, and onLoadMoreRequested requests the next page with the tag
 * "loadmore". Both answers come back through onAfterNet, which routes on that tag. Refresh resets
 * pageId and replaces courses, load-more advances pageId and steps it back on failure, and an
 * empty refresh swaps the list for nonelay.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.scholarship.Ans4RmdCourselistBean;
import com.galredex.pbook.bean.course.scholarship.Ask4RmdCourselistBean;
import com.galredex.pbook.bean.course.scholarship.RmdCourseItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityScholarshiplistBinding;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class RmdCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {

    /**
     * After a non-empty refresh this same list is handed to the adapter, so addData on load-more
     * grows it and courses.size() counts every loaded row.
     */
    public final List<RmdCourseItemBean> courses = new ArrayList<>(5);
    public CmdCourseListAdapter adapter;
    /**
     * Stays null until a refresh returns courses. The load-more check unboxes it, so it relies on
     * that refresh having happened.
     */
    public Integer totalCount;
    public int pageId = 1;
    public ActivityScholarshiplistBinding binding;

    @Override
    public void initLayout() {
        binding=ActivityScholarshiplistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textTipInfo.setText("暂无可推荐课程");
        binding.headerText.setText("可推荐课程");
        statusBarView(binding.avv);
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CmdCourseListAdapter(getThis(), courses);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // Asks for more when the list is scrolled to within five items of the end.
        adapter.setPreLoadNumber(5);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Starts the first page load as soon as the layout is built.
        onRefresh();

    }


    //这里赋值 给 answer
    public Ans4RmdCourselistBean answer;

    @Override
    public void onAfterNet(String className, Response errCode, NetErrorBean reason, Object object) {
        try {
            // The spinner is stopped on every response, whatever its result.
            setRefreshing(false);
            if (object != null) {//加载更多
                // A String tag other than "loadmore" is dropped, and a non-String tag throws
                // ClassCastException, which is logged below.
                if (((String) object).equals("loadmore")) {
                    onLoadMoreResponse(errCode, reason, object);
                }
            } else {//刷新
                onRefreshResponse(errCode, reason, object);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    public final void onLoadMoreResponse(Response errCode, NetErrorBean reason, Object object) {
        if (reason != null) {
            // Steps the page back so the next attempt asks for the same page again.
            pageId--;
            adapter.loadMoreFail();
        } else {
            // The response arrives in the errCode parameter and is cast to the answer type.
            Ans4RmdCourselistBean answer = (Ans4RmdCourselistBean) errCode;
            if (answer != null && answer.getRlt_data() != null && answer.getRlt_data().getCourseList() != null) {
                // An empty page, or a malformed answer further down, ends paging.
                if (answer.getRlt_data().getCourseList().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(answer.getRlt_data().getCourseList());
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public final void onRefreshResponse(Response errCode, NetErrorBean reason, Object object) {
        if (reason != null) {
            // A failed refresh only shows a toast and keeps the rows already listed.
            CommonUtils.showToast(reason.msg);
        } else {
            answer = (Ans4RmdCourselistBean) errCode;
            if (answer != null && answer.getRlt_data() != null && answer.getRlt_data().getCourseList() != null) {
                if (answer.getRlt_data().getCourseList().size() == 0) {
                    adapter.setNewData(null);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.nonelay.setVisibility(View.VISIBLE);
                } else {
                    // A non-numeric total throws here, and onAfterNet logs it before the list is
                    // replaced.
                    totalCount = Integer.valueOf(answer.getRlt_data().getTotal());
                    // Refills the same list instead of making a new one, so the adapter and the
                    // activity keep sharing it.
                    courses.clear();
                    courses.addAll(answer.getRlt_data().getCourseList());
                    adapter.setNewData(courses);
                }
            } else {
                adapter.setNewData(null);
                binding.refreshLayout.setVisibility(View.GONE);
                binding.nonelay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);//启动圆圈加载动画
        // Page 1 and the null tag mark this request as a refresh in onAfterNet.
        pageId = 1;
        Ask4RmdCourselistBean ask4RmdCourselistBean = new Ask4RmdCourselistBean();
        ask4RmdCourselistBean.setPage_id(pageId);
        CommonUtils.stringHelper.postEncryptedJson(ask4RmdCourselistBean, this, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // The 5 ms post runs the check later on the UI thread instead of inside the adapter's
        // callback.
        binding.recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // With totalCount 12, twelve loaded courses end paging, while ten request page
                // pageId + 1. A negative total never ends paging here.
                if (courses.size() >= totalCount && totalCount >= 0) {
                    adapter.loadMoreEnd();//没有更多数据
                } else {
                    pageId++;
                    Ask4RmdCourselistBean ask4RmdCourselistBean = new Ask4RmdCourselistBean();
                    ask4RmdCourselistBean.setPage_id(pageId);
                    CommonUtils.stringHelper.postEncryptedJson(ask4RmdCourselistBean, RmdCourseListActivity.this, "loadmore");//读取下一页数据
                }
            }
        }, 5);
    }

    public void setRefreshing(boolean value) {
        // Posting to the view's queue defers the change until that view's handler runs it.
        binding.refreshLayout.post(() -> applyRefreshing(value));
    }

    private void applyRefreshing(boolean value) {
        binding.refreshLayout.setRefreshing(value);
    }
}
