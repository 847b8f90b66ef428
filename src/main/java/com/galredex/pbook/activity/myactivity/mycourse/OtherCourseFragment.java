/*
 * Shows the user's courses as a paged list in a swipe-refresh view, filtered by study and course
 * status strings taken from the fragment arguments. loadData restarts at page 1 and loadNextPage
 * asks the presenter for the next page. The presenter answers through onCourseListLoaded or
 * showError; both stop the spinner, re-enable load-more and adjust pageIndex. pageIndex and
 * totalPages are shared by these paths. A refresh that arrives during a load-more is held in
 * refreshPending and replayed once that reply lands. Tapping a row opens its course through
 * CourseEnterDoer, and ClickDebouncer drops rapid repeats.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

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
import com.galredex.pbook.databinding.FragmentCourseOtherBinding;
import com.galredex.pbook.databinding.LayoutLearningEmptyBinding;

import java.util.List;

import app.net.course.CourseListPresenter;
import app.course.flow.ClickDebouncer;
import app.util2.FormatUtils;
import course.callback.CourseListView;

public class OtherCourseFragment
    extends MvpBaseFragment<CourseListPresenter, CourseListView>
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    CourseListView
{

	public FragmentCourseOtherBinding binding;
    public OtherCourselistAdapter adapter;
    public LayoutLearningEmptyBinding emptyBinding;
    public CourseEnterDoer enterDoer;

    /**
     * Page number of the latest request: loadData sets it to 1, it is incremented before each
     * next-page request, and it is decremented again when that page fails.
     */
    public int pageIndex = 1;

    public MyCourselistActivity activity;
    public ClickDebouncer entryChecker;
    // total item count reported by the server; -1 until the first page arrives
    public int totalPages = -1;
    public String studyStatus = "";
    public String courseStatus = "";
    // set when a pull to refresh arrives while a next page is still loading
    private boolean refreshPending = false;

    @Override
    public CourseListPresenter createPresenter()
    {
        return new CourseListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = com.galredex.pbook.databinding.FragmentCourseOtherBinding.inflate(inflater, container, false);
        // Assumes the host is MyCourselistActivity, whose search text and course type are read
        // again on every request.
        activity = (MyCourselistActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            studyStatus = bundle.getString("study_status");
            courseStatus = bundle.getString("course_status");
		}
		initView();

		return binding.getRoot();
	}

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        binding = null;
        emptyBinding = null;
    }

    public final void initView()
    {
        enterDoer = new CourseEnterDoer(getActivity());
        entryChecker = new ClickDebouncer();

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new OtherCourselistAdapter(getActivity(), null);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more fires once the list scrolls to within 10 rows of its end.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        emptyBinding = com.galredex.pbook.databinding.LayoutLearningEmptyBinding.inflate(getLayoutInflater(), null, false);
        emptyBinding.emptyText.setText("您还没有相关内容~");

        adapter.setEmptyView(emptyBinding.getRoot());
        // The empty view stays hidden until the first reply, so the empty message cannot show
        // while page 1 is still loading.
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener((helper, view, position) -> onItemClick(helper, view, position));

        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // A click inside the debounce window is dropped, so the course is not opened twice.
        if (!entryChecker.tryAcquireClick())
        {
            return;
        }
		Mycourselist2ItemBean itemBean = (Mycourselist2ItemBean) adapter.getItem(position);
        enterDoer.enterCourse(itemBean.getCourse_id());
    }

    @Override
    public void onRefresh()
    {
        showRefresh(true);
        // Starting page 1 while a next page is in flight would let both replies change pageIndex.
        // The refresh is deferred instead, and the reply handlers replay it.
        if (adapter.isLoading())
        {
            refreshPending = true;
            return;
        }
        loadData();
    }

    public void loadData()
    {
        if (activity == null)
        {
            return;
        }
        pageIndex = 1;
        // Load-more stays off until page 1 answers, so its reply is never read as a later page.
        adapter.setEnableLoadMore(false);
        presenter.loadCourseList(pageIndex, activity.getSearchText(), activity.courseType, studyStatus, courseStatus);
    }

    private void setRefreshingState(boolean isRefreshing)
    {
        binding.refreshLayout.setRefreshing(isRefreshing);
    }

    public void showRefresh(boolean isShow)
    {
        binding.refreshLayout.post(() -> setRefreshingState(isShow));
    }


    @Override
    public void onLoadMoreRequested()
    {
        binding.recyclerView.postDelayed(() -> loadNextPage(), 5);
    }

    private void loadNextPage()
    {
        // With a total of 20 and 20 rows shown, the end is reached. While totalPages is still -1
        // the second check fails, so the next page is always requested.
        if (adapter.getData().size() >= totalPages && totalPages >= 0)
        {
            adapter.loadMoreEnd();
		}
		else
		{
            presenter.loadCourseList(++pageIndex, activity.getSearchText(), activity.courseType, studyStatus, courseStatus);
        }
    }

    @Override
    public void onCourseListLoaded(Mycourselist2RltDataBean courseListBean)
    {
		adapter.isUseEmpty(true);
		adapter.setEnableLoadMore(true);
		showRefresh(false);

		if (courseListBean != null)
		{
            totalPages = FormatUtils.parseNonNegativeInt(courseListBean.getTotal());
            List<Mycourselist2ItemBean> courseList = courseListBean.getList();
        if (courseList != null) {
            // pageIndex 1 means the reply replaces the adapter data. Any later page is appended.
            if (pageIndex <= 1) {
                // the first item of a fresh list is shown as pinned
                if (!courseList.isEmpty()) {
                    courseList.get(0).setTop(true);
                }
                adapter.setNewData(courseList);
            } else {
                    adapter.addData(courseList);
                    adapter.loadMoreComplete();
                }
            } else if (pageIndex <= 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd();
            }
        } else if (pageIndex <= 1) {
            adapter.setNewData(null);
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
        // Replays the deferred refresh now that no next-page request is outstanding.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void showError(String information)
    {
		adapter.isUseEmpty(true);
		adapter.setEnableLoadMore(true);
		showRefresh(false);
		// Same undo as for a null reply: the failed page is requested again on the next load-more.
		if (pageIndex > 1)
		{
			pageIndex--;
			adapter.loadMoreFail();
		}

		if (TextUtils.isEmpty(information))
		{
			information = getString(R.string.net_error);
		}
		showToast(information);
		if (refreshPending)
		{
			refreshPending = false;
			onRefresh();
		}
	}

}
