/*
 * Shows the signed-in user's courses in a paged, searchable list with pull-to-refresh. Every load
 * goes through requestData, which reads the search box and asks the presenter for page pageIndex.
 * Results return through onCourseListLoaded or showError, which replace the list when pageIndex is
 * 1 or less and append otherwise. pageIndex is the shared cursor: search, clear, refresh and
 * onResume reset it to 1, load-more advances it, and a failed later page rolls it back. loginInfo
 * is reread on each onResume and gates every request and both entry buttons.
 */
package com.galredex.pbook.activity.homeactivity.learning.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.mycourse.AddCourseActivity;
import com.galredex.pbook.activity.myactivity.mycourse.MyCourselistActivity;
import com.galredex.pbook.activity.myactivity.mycourse.NowStudyCourselistAdapter;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2RltDataBean;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.FragmentLearningCourseBinding;
import com.galredex.pbook.databinding.LayoutLearningEmptyBinding;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.List;

import app.course.flow.ClickDebouncer;
import login.LoginNavigator;
import app.net.course.CourseListPresenter;
import app.user.GxtCacheHelper;
import app.util2.FormatUtils;
import course.callback.CourseListView;

public class LearningCourseFragment extends MvpBaseFragment<CourseListPresenter, CourseListView> implements
        BaseQuickAdapter.RequestLoadMoreListener,
        NowStudyCourselistAdapter.OnEmptyListener,
        SwipeRefreshLayout.OnRefreshListener,
        CourseListView {

    public FragmentLearningCourseBinding binding;
    public NowStudyCourselistAdapter adapter;

    /**
     * Page cursor; a value of 1 or less means the next result replaces the list rather than
     * appending to it.
     */
    public int pageIndex = 0;
    public final List<Mycourselist2ItemBean> courseList = new ArrayList<>(5);
    /**
     * Parsed total from the last successful response; loadMoreData compares it with the number of
     * items the adapter already holds.
     */
    public int totalPages;

    public CourseEnterDoer courseEnterDoer;
    public LoginBackVo loginInfo;
    public ClickDebouncer accessChecker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLearningCourseBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding is cleared, setRefreshing and loadMoreData see null and do nothing, so
        // late callbacks stay harmless.
        binding = null;
    }

    public final void initView() {
        courseEnterDoer = new CourseEnterDoer(getActivity());
        accessChecker = new ClickDebouncer();
        binding.myCourseEntry.setOnClickListener(this::openMyCourses);               // 我的课
        binding.addCourseEntry.setOnClickListener(this::openAddCourse);              // 添加课程
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 输入框监听
        binding.searchEdit.setOnEditorActionListener(this::onSearchAction);
        binding.clearButton.setOnClickListener(this::clearSearch);

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        // 学习中 recycle
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 关闭条目变更动画
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        // The cast expects the RecyclerView to still have its default item animator.
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new NowStudyCourselistAdapter(getActivity(), courseList);
        adapter.isFirstOnly(false);
        // The load-more callback fires while ten items are still left below the visible ones.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        View emptyView = LayoutLearningEmptyBinding.inflate(getLayoutInflater(), null, false).getRoot();
        // The empty view is shown only while isUseEmpty is true; requestData and the response
        // callbacks switch that flag.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this::onCourseItemClick);
        adapter.setEmptyListener(this);
    }

    private void openMyCourses(View view) {
        // Both entry buttons send a signed-out user to login instead of opening the page.
        if (loginInfo == null) {
            LoginNavigator.toLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), MyCourselistActivity.class);
        startActivity(intent);
    }

    private void openAddCourse(View view) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), AddCourseActivity.class);
        startActivity(intent);
    }

    /**
     * Only the keyboard's search action restarts from page 1 with the current text; returning
     * false leaves the action unconsumed.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            hideKeyboard();
            pageIndex = 1;
            requestData();
        }
        return false;
    }

    private void clearSearch(View view) {
        // Clearing the box reloads page 1 unfiltered, because requestData reads the now empty
        // text.
        binding.searchEdit.setText("");
        pageIndex = 1;
        requestData();
    }

    // 防连点
    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps the debouncer rejects are dropped before the item is read.
        if (!accessChecker.tryAcquireClick()) return;
        Mycourselist2ItemBean item = (Mycourselist2ItemBean) adapter.getItem(position);
        courseEnterDoer.enterCourse(item.getCourse_id());
    }

    public final void requestData() {
        // 未登录
        if (loginInfo == null) {
            // Signed out: no request is sent and the empty view is enabled so the list shows it.
            // Signed in: the empty view stays off until a response or error turns it back on, so
            // it does not appear while the request is pending.
            adapter.isUseEmpty(true);
            return;
        } else {
            adapter.isUseEmpty(false);
        }

        String text = binding.searchEdit.getText().toString().trim();
        presenter.loadCourseList(pageIndex, text, "", "1", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login is reread on every resume, so signing in elsewhere and coming back loads page 1
        // with the new session.
        loginInfo = GxtCacheHelper.getLoginInfo();
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onEmptyData() {
        adapter.setNewData(null);
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onRefresh() {
        // Nothing is requested when there is no login, and the spinner the gesture started is stopped.
        if (loginInfo == null) {
            setRefreshing(false);
            return;
        }
        setRefreshing(true);
        pageIndex = 1;
        requestData();
    }

    public void setRefreshing(boolean refresh) {
        if (binding == null || binding.refreshLayout == null) return;
        // Posting defers the change to the layout's message queue; the binding is checked again
        // inside because the view may be destroyed before the post runs.
        binding.refreshLayout.post(() -> {
            if (binding != null && binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(refresh);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The load is deferred by 5 ms through the RecyclerView's queue instead of running inside
        // the adapter's callback.
        binding.recyclerView.postDelayed(this::loadMoreData, 5);
    }

    private void loadMoreData() {
        if (binding == null) return;
        // Example: with 20 items shown and a total of 35 the next page is requested; with 35 shown
        // the adapter is told loading has ended. A negative total also keeps requesting.
        if (adapter.getData().size() < totalPages || totalPages < 0) {
            pageIndex = pageIndex + 1;
            requestData();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    // -- mvp data callback --

    @Override
    public void onCourseListLoaded(Mycourselist2RltDataBean data) {
        // Every response re-enables the empty view and stops the refresh spinner before the data
        // is examined.
        adapter.isUseEmpty(true);
        setRefreshing(false);
        if (data == null) {
            // A null body on the first page clears the list. On a later page the cursor steps back
            // so the next load-more asks for the same page: loading page 3 fails, pageIndex
            // returns to 2, and the retry requests 3 again.
            if (pageIndex <= 1) adapter.setNewData(null);
            else {
                pageIndex = pageIndex - 1;
                adapter.loadMoreFail();
            }
            return;
        }
        // 处理普通业务数据
        totalPages = FormatUtils.parseNonNegativeInt(data.getTotal());
        List<Mycourselist2ItemBean> courseList = data.getList();
        if (courseList != null) {
            if (pageIndex <= 1) {
                // 首页第一条置顶
                if (!courseList.isEmpty()) {
                    // Only the first page flags item 0 as top; appended pages never touch that
                    // flag.
                    courseList.get(0).setTop(true);
                }
                adapter.setNewData(courseList);
            } else {
                adapter.addData(courseList);
                adapter.loadMoreComplete();
            }
        } else if (pageIndex <= 1) {
            adapter.setNewData(null);
        }
    }

    @Override
    public void showError(String msg) {
        adapter.isUseEmpty(true);
        setRefreshing(false);
        // This is the same rollback as for a null response, so a failed later page is retried. A
        // failed first page keeps its current rows.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
            adapter.loadMoreFail();
        }

        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.net_error);
        }
        showToast(msg);
    }
}
