/*
 * Searches plans and courses for one keyword and shows the two result lists under two tabs that
 * share a single RecyclerView. search() reads the trimmed text and saves it to history through
 * GxtCacheHelper. It then asks the presenter for page 1 of both lists and swaps the history panel
 * for the results. The presenter answers through showClassList/showCourseList or the two error
 * methods. Load-more asks only for the next page of the visible tab, and an error rolls that tab's
 * counter back so a retry asks for the same page.
 */
package com.galredex.pbook.activity.homeactivity.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import presenters.SearchPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.spellwords.customer.FlowLayoutManager;
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.HomeClassListAdapter;
import com.galredex.pbook.bean.home.CourseBean;
import com.galredex.pbook.bean.home.HotCourseListRltDataBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean;
import com.galredex.pbook.bean.home.homepage.PlanInfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.customer.MyItemDecoration;
import com.galredex.pbook.databinding.ActivitySearchcourseBinding;
import com.galredex.pbook.databinding.LayoutEmptyViewBinding;

import java.util.List;

import views.SearchView;

import app.user.GxtCacheHelper;

import app.util2.FormatUtils;
import app.util2.ScreenUtils;

import toast.ToastUtil;

public class SearchActivity extends MvpBaseActivity<SearchPresenter, SearchView>  implements SearchView,
        BaseQuickAdapter.RequestLoadMoreListener {
    public ActivitySearchcourseBinding binding;
    /**
     * Compared with equals in the tab listener, loadMore and requestNextPage; it starts at "0" to
     * match classAdapter being the adapter attached in initView.
     */
    public String tabType = "0"; // 0 表示 计划  1 表示 资源
    /**
     * The page last requested: search() resets it to 1 and requests page 1 for both tabs; each
     * tab keeps its own counter for load-more.
     */
    public int page = 0;
    /**
     * Per-tab page counters: a value above 1 makes the show methods append instead of replace, and
     * the error methods decrement it.
     */
    private int classPage = 1;
    private int coursePage = 1;
    public HomeClassListAdapter classAdapter;
    public SearchCourseAdapter courseAdapter;

    public SearchHistoryAdapter historyAdapter;
    public String keyword;
    public CourseEnterDoer enterDoer;
    /**
     * Each adapter gets its own inflated empty view because one View instance can have only one
     * parent.
     */
    public LayoutEmptyViewBinding classEmptyBinding;
    public LayoutEmptyViewBinding courseEmptyBinding;

    /**
     * Holds the total parsed from the last response's getTotal(); loadMore compares the loaded
     * item count of the tab against it to decide whether more can be fetched.
     */
    public int classMaxPages;
    public int courseMaxPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before bindListeners, which attaches listeners to historyAdapter and
        // courseAdapter created there.
        binding = ActivitySearchcourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        enterDoer = new CourseEnterDoer(this);
        initView();
        bindListeners();
    }

    public final void initView() {
        courseEmptyBinding = LayoutEmptyViewBinding.inflate(getLayoutInflater());
        classEmptyBinding = LayoutEmptyViewBinding.inflate(getLayoutInflater());
        binding.searchTab.addTab(binding.searchTab.newTab().setText("  计划  "));

        binding.searchTab.addTab(binding.searchTab.newTab().setText("  资源  "));

        // 设置流式布局管理器
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        binding.rvHistory.addItemDecoration(new MyItemDecoration(ScreenUtils.getDimenPixelSize(this, R.dimen.dp_6)));
        binding.rvHistory.setLayoutManager(flowLayoutManager);
        historyAdapter = new SearchHistoryAdapter();
        binding.rvHistory.setAdapter(historyAdapter);

        // Starts with the history panel visible and the tabs and result list hidden, and fills the
        // history from the cache.
        showEmptyState();
        binding.editSearch.editText.clearFocus();

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The cast relies on the RecyclerView keeping its default animator; turning off change
        // animations stops changed rows from cross-fading.
        DefaultItemAnimator courseAnimator = (DefaultItemAnimator) binding.rv.getItemAnimator();
        courseAnimator.setSupportsChangeAnimations(false);
        courseAdapter = new SearchCourseAdapter(this);
        courseAdapter.isFirstOnly(false);
        courseAdapter.openLoadAnimation(1);
        // With a preload number of 10, the adapter asks for more when the list scrolls to within
        // 10 items of its end.
        courseAdapter.setPreLoadNumber(10);
        // Both adapters register against the same RecyclerView, but only the one currently
        // attached to it can trigger onLoadMoreRequested.
        courseAdapter.setOnLoadMoreListener(this, binding.rv);

        classAdapter = new HomeClassListAdapter(this);
        classAdapter.isFirstOnly(false);
        classAdapter.openLoadAnimation(1);
        classAdapter.setPreLoadNumber(10);
        classAdapter.setOnLoadMoreListener(this, binding.rv);
        binding.rv.setAdapter(classAdapter);

        courseAdapter.setEmptyView(courseEmptyBinding.getRoot());
        // The empty views stay hidden until a response or error arrives; the show and error
        // methods turn them on, so no empty view shows before the first search finishes.
        courseAdapter.isUseEmpty(false);
        classAdapter.setEmptyView(classEmptyBinding.getRoot());
        classAdapter.isUseEmpty(false);
    }

    public final void bindListeners() {
        binding.close.setOnClickListener(this::onBackClick);
        binding.searchTxt.setOnClickListener(this::onSearchClick);
        binding.searchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter is swapped only when the tab type changes; both adapters keep their
                // data, so switching tabs sends no new request.
                if (tab.getPosition() == 0) {
                    if (!tabType.equals("0")){
                        tabType = "0";
                        binding.rv.setAdapter(classAdapter);
                    }
                } else {
                    if (!tabType.equals("1")){
                        tabType = "1";
                        binding.rv.setAdapter(courseAdapter);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.ivClear.setOnClickListener(this::onClearHistoryClick);

        // Tapping a history entry fills the text box with it and runs a search.
        historyAdapter.setListener(this::applyKeyword);

        courseAdapter.setOnItemClickListener(
                (adapter, view, position) -> onCourseItemClick(adapter, view, position));
        binding.editSearch.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.editSearch.editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.editSearch.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // a hardware key reports both down and up; only the down event is handled
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // A hardware Enter key arrives with actionId IME_ACTION_UNSPECIFIED (0) and a key
                // event, so both values trigger the search.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.editSearch.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty text returns to the history panel; typing itself does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    showEmptyState();
                }
            }
        });
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseBean> list = courseAdapter.getData();
        // position indexes courseAdapter's current data, so it matches the row tapped in the
        // resource tab.
        CourseBean bean = list.get(position);
        enterDoer.enterCourse(bean.getCourse_id());
    }

    @Override
    public void onLoadMoreRequested() {
        // Defers loadMore by 5 ms through the RecyclerView's handler so it runs outside the
        // adapter's load-more callback.
        binding.rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        }, 5);
    }

    private void loadMore() {
        if (tabType.equals("0")) {
            // Example: total 23 and 23 plans loaded ends load-more and hides the footer
            // (loadMoreEnd(true)); with 20 loaded it requests the next page.
            if (classAdapter.getData().size() >= classMaxPages && classMaxPages >= 0) {
                classAdapter.loadMoreEnd(true);
            } else {
                requestNextPage();
            }
        } else {
            if (courseAdapter.getData().size() >= courseMaxPages && courseMaxPages >= 0) {
                courseAdapter.loadMoreEnd(true);
            } else {
                requestNextPage();
            }
        }
    }

    private void onClearHistoryClick(View view) {
        GxtCacheHelper.clearCourseSearchHistory();
        // Reloads the now empty history so the "no history" view replaces the list.
        loadHistory();
    }

    public final void requestNextPage() {
        if (tabType.equals("0")) {
            // Pre-increment advances the counter before the request: classPage 1 becomes 2 and
            // page 2 is requested.
            page = ++classPage;
            presenter.searchPlans(page, keyword);
        } else {
            page = ++coursePage;
            presenter.searchCourses(page, keyword);
        }
    }

    public final void search() {
        // The counters are reset before the empty check, so an empty search still resets them
        // without sending a request.
        page = 1;
        classPage = 1;
        coursePage = 1;
        keyword = binding.editSearch.editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索信息");
            return;
        }
        // The keyword is stored before any result arrives, and both tabs are requested so both tab
        // titles get their totals.
        GxtCacheHelper.addCourseSearchHistory(keyword);
        presenter.searchPlans(page, keyword);
        presenter.searchCourses(page, keyword);
        showResultState();
    }

    public final void loadHistory() {
        List<String> list = GxtCacheHelper.getCourseSearchHistory();
        historyAdapter.setNewData(list);
        // A null or empty history shows the noSearchHis view instead of the list.
        if (list != null && list.size() > 0) {
            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.noSearchHis.setVisibility(View.GONE);
        } else {
            binding.rvHistory.setVisibility(View.GONE);
            binding.noSearchHis.setVisibility(View.VISIBLE);
        }
    }

    public final void showEmptyState() {
        binding.llHistory.setVisibility(View.VISIBLE);
        binding.searchTab.setVisibility(View.GONE);
        binding.rv.setVisibility(View.GONE);
        loadHistory();
    }

    public final void showResultState() {
        binding.llHistory.setVisibility(View.GONE);
        binding.searchTab.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.VISIBLE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        search();
    }
    @Override
    public void showClassList(HomeClassPageBean bean) {
        if (bean != null) {
            // The tab title shows the total from every response, even when the returned list is
            // empty.
            binding.searchTab.getTabAt(0).setText("计划("+bean.getTotal()+")");

            classMaxPages = FormatUtils.parseNonNegativeInt(bean.getTotal());

            List<PlanInfo> list = bean.getList();
            if (null != list && list.size() > 0) {
                // Page 1 replaces the list; a later page is appended and the load-more footer is
                // marked complete. An empty later page leaves the list as it is.
                if (classPage <= 1) {
                    classAdapter.setNewData(list);
                } else {
                    classAdapter.addData(list);
                    classAdapter.loadMoreComplete();
                }
            } else {
                if (classPage <= 1) {
                    // Clearing the data lets the empty view appear once isUseEmpty(true) runs
                    // below.
                    classAdapter.setNewData(null);
                }
            }
        } else {
            if (classPage <= 1) {
                classAdapter.setNewData(null);
            }
        }
        classAdapter.isUseEmpty(true);
    }

    @Override
    public void showClassError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, getString(R.string.net_error));
        } else {
            ToastUtil.show(this, msg);
        }
        // Only a failed later page rolls back: classPage 3 fails, drops to 2, and the next
        // requestNextPage asks for 3 again. A failed first page keeps the counter at 1.
        if (classPage > 1) {
            classPage--;
            classAdapter.loadMoreFail();
        }
        classAdapter.isUseEmpty(true);
    }



    @Override
    public void showCourseList(HotCourseListRltDataBean bean) {
         if (bean != null) {
            List<CourseBean>list = bean.getCourseList();
           // Same flow as showClassList, for the resource tab and coursePage.
           binding.searchTab.getTabAt(1).setText("资源("+bean.getTotal()+")");
            courseMaxPages = FormatUtils.parseNonNegativeInt(bean.getTotal());
            if (null != list && list.size() > 0) {
                if (coursePage <= 1) {
                    courseAdapter.setNewData(list);
                } else {
                    courseAdapter.addData(list);
                    courseAdapter.loadMoreComplete();

                }
            } else {
                if (coursePage <= 1) {
                    courseAdapter.setNewData(null);
                }
            }

        } else {
            if (coursePage <= 1) {
                courseAdapter.setNewData(null);
            }
        }
        courseAdapter.isUseEmpty(true);
    }

    @Override
    public void showCourseError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, getString(R.string.net_error));
        } else {
            ToastUtil.show(this, msg);
        }
        // Same rollback as showClassError, applied to coursePage and the course adapter.
        if (coursePage > 1) {
            coursePage--;
            courseAdapter.loadMoreFail();
        }
        courseAdapter.isUseEmpty(true);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the touch-down is checked, and super always receives the event, so the touch still
        // reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v,ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: left 40, width 600 gives right 640, so x=700 is outside. Points exactly on
     * an edge count as outside because the checks are strict.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Puts the cursor at the end of the new text; search() then re-reads the field, so keyword
     * ends up as its trimmed text.
     */
    private void applyKeyword(String content) {
        keyword=content;
        binding.editSearch.editText.setText(keyword);
        binding.editSearch.editText.setSelection(keyword.length());
        search();
    }

}
