/*
 * Shows the user's in-progress courses as a paged list with pull-to-refresh and load-more.
 * loadFirstPage and loadMore ask the presenter for a page, passing the host activity's search text
 * and course type. The presenter answers through onCourseListLoaded or showError. page holds the
 * last requested page and total holds the server count, and loadMore compares that count with the
 * loaded rows to stop paging. The first row of a fresh first page is marked as pinned, and the
 * adapter calls onEmptyData when a delete empties the list.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2RltDataBean;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.FragmentNowStudyBinding;
import com.galredex.pbook.databinding.LayoutLearningEmptyBinding;

import java.util.List;

import app.net.course.CourseListPresenter;
import app.course.flow.ClickDebouncer;
import app.util2.FormatUtils;
import course.callback.CourseListView;

/**
 * @Describe 我的课程 ----我正在学
 */
public class NowStudyCourseFragment extends MvpBaseFragment<CourseListPresenter, CourseListView> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        NowStudyCourselistAdapter.OnEmptyListener, CourseListView {

    public FragmentNowStudyBinding binding;
    public MyCourselistActivity activity;
    public NowStudyCourselistAdapter adapter;
    public CourseEnterDoer courseEnterDoer;
    public ClickDebouncer clickLimiter;

    /**
     * 当前页
     */
    public int page;
    /**
     * 总条数
     */
    public int total = -1;

    /**
     * Runs in onCreateView before any load. The adapter starts with no data and with its empty
     * view switched off, so the empty layout stays hidden until the first reply turns it on.
     */
    public final void initView() {
        courseEnterDoer = new CourseEnterDoer(getActivity());
        clickLimiter = new ClickDebouncer();
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new NowStudyCourselistAdapter(getActivity(), null);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is triggered once the list scrolls to within 10 rows of its end.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setEmptyView(LayoutLearningEmptyBinding.inflate(getLayoutInflater(), null, false).getRoot());
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setEmptyListener(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dropped whenever tryAcquireClick returns false.
        if (!clickLimiter.tryAcquireClick()) {
            return;
        }
        // The cast relies on the adapter holding only Mycourselist2ItemBean rows.
        Mycourselist2ItemBean bean = (Mycourselist2ItemBean) adapter.getItem(position);
        courseEnterDoer.enterCourse(bean.getCourse_id());
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNowStudyBinding.inflate(inflater, container, false);
        // The host must be MyCourselistActivity, because each load reads its search text and
        // course type.
        activity = (MyCourselistActivity) getActivity();
        initView();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, and the next onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests page 1, so the list reflects progress made in a course or on the
        // add screen.
        loadFirstPage();
    }

    @Override
    public void onRefresh() {
        showRefresh(true);
        loadFirstPage();
    }


    /**
     * 加载第一页
     */
    public void loadFirstPage() {
        // activity stays null until onCreateView runs, for example when refreshFragments reaches a
        // tab that has never been shown.
        if (activity == null) {
            return;
        }
        page = 1;
        // Load-more stays off until page 1 answers, so its reply is never read as a later page.
        adapter.setEnableLoadMore(false);
        presenter.loadCourseList(page, activity.getSearchText(), activity.courseType, "1", "");
    }

    private void loadMore() {
        // Ends paging once the loaded rows reach the server total: 25 rows against a total of 25
        // ends it. A negative total, such as the initial -1, means no count is known yet, so the
        // request goes ahead.
        if (adapter.getData().size() >= total && total >= 0) {
            adapter.loadMoreEnd();
            return;
        }
        // page advances before the request is sent. showError steps it back if that page fails.
        page++;
        presenter.loadCourseList(page, activity.getSearchText(), activity.courseType, "1", "");
    }


    @Override
    public void onLoadMoreRequested() {
        // Runs the load 5 ms later through the RecyclerView's message queue instead of inside the
        // adapter's callback.
        binding.recyclerView.postDelayed(() -> loadMore(), 5);
    }

    @Override
    public void onEmptyData() {
        // Setting null data gives the adapter an empty list, and the empty view, already switched
        // on by a reply, then shows.
        adapter.setNewData(null);
    }

    public void showRefresh(final boolean status) {
        // Posted to the refresh layout's queue so the spinner state is applied from the view's own
        // message queue.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setRefreshingState(status);
            }
        });
    }

    private void setRefreshingState(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    public final void initListener() {
        binding.addText.setOnClickListener(this::onAddCourseClick);
    }

    private void onAddCourseClick(View view) {
        startActivity(new Intent(getActivity(), AddCourseActivity.class));
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onCourseListLoaded(Mycourselist2RltDataBean result) {
        // Any reply switches on the empty view and load-more, including the load-more that
        // loadFirstPage turned off.
        adapter.isUseEmpty(true);
        adapter.setEnableLoadMore(true);
        showRefresh(false);
        if (result != null) {
            total = FormatUtils.parseNonNegativeInt(result.getTotal());
            List<Mycourselist2ItemBean> data = result.getList();
            if (data != null) {
                // Page 1 replaces the list and marks its first course as pinned. Later pages are
                // appended and end the load-more spinner.
                if (page <= 1) {
                    if (!data.isEmpty()) {
                        data.get(0).setTop(true);
                    }
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                }
            } else if (page <= 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd();
            }
        } else if (page <= 1) {
            adapter.setNewData(null);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String message) {
        adapter.isUseEmpty(true);
        adapter.setEnableLoadMore(true);
        showRefresh(false);
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again: if page 3 fails, page returns to 2 and the retry requests 3.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        // An empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }
}
