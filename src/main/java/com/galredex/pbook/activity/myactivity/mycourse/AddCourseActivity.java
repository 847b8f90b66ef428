/*
 * Shows a searchable, paged list of courses the user can pick from, then submits the picked course
 * ids in one request. Refresh, search and clearing the search all go through onRefresh, which
 * restarts at page 1; scrolling near the end pages forward through onLoadMoreRequested. Every
 * reply arrives in onAfterNet and is routed by request path and by the tag passed as obj: no tag
 * means a refresh, "loadmore" means a further page, and any other string is read as a list index
 * for updating one row. The adapter reports selection changes through onSelectionChanged, and the
 * confirm button posts whatever ids are held at that moment.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.mycourselist2.Ans4mycourselist2Bean;
import com.galredex.pbook.bean.course.mycourselist2.Ask4mycourselist2Bean;
import com.galredex.pbook.bean.course.mycourselist2.HandleCourseRequestBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityAddCourseBinding;

import java.util.ArrayList;
import java.util.List;

import app.course.flow.ClickDebouncer;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

/**
 * 添加课程
 */
public class AddCourseActivity extends MvpBaseActivity implements INetinfo2Listener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AddCourseAdapter.CourseSelectListener {

    public ActivityAddCourseBinding binding;

    public AddCourseAdapter adapter;
    /**
     * Page of the most recent list request. onRefresh resets it to 1, each load-more raises it
     * before sending, and a failed load-more lowers it again so the retry asks for the same page.
     */
    public int pageNum;
    /**
     * Backing list handed to the adapter. Refresh replaces its contents, and load-more's end check
     * compares its size with totalCount.
     */
    public List<Mycourselist2ItemBean> courses = new ArrayList<>(5);
    /**
     * Total reported by the last successful refresh. The value -1 means no total is known yet,
     * which keeps load-more requesting pages instead of ending.
     */
    public Integer totalCount = -1;
    public Ans4mycourselist2Bean lastResponse;
    public CourseEnterDoer enterDoer;
    public ClickDebouncer session;
    /**
     * Null until the adapter first reports a selection. After that it is the same list object the
     * adapter holds, so later toggles in the adapter show up here too.
     */
    public ArrayList<String> selectedCourseIds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.avView);
        // initView already sends the first refresh, so that request goes out before bindListeners
        // attaches the search listeners.
        initView();
        bindListeners();
    }

    /**
     * 初始化
     */
    public final void initView() {
        enterDoer = new CourseEnterDoer(this);
        session = new ClickDebouncer();

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.rv.setItemAnimator(new DefaultItemAnimator());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // 初始化
        adapter = new AddCourseAdapter(this, courses);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Load-more is requested once the user scrolls within 10 rows of the end.
        adapter.setPreLoadNumber(10);
        binding.rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.rv);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // A tap the debouncer refuses is ignored, so rapid repeat taps do not open the course
            // twice.
            if (!session.tryAcquireClick()) {
                return;
            }
            Mycourselist2ItemBean item = (Mycourselist2ItemBean) adapter.getItem(i);
            enterDoer.enterCourse(item.getCourse_id());
        });
        adapter.setListener(this);
        onRefresh();
    }

    /**
     * 监听
     */
    public final void bindListeners() {
        binding.llBack.setOnClickListener(this::onBackClick);
        binding.tvConfirm.setOnClickListener(this::onAddClick);
        binding.ivClear.setOnClickListener(this::onClearClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the search box holds text.
                if (s.length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        submitSelectedCourses();
    }

    private void onClearClick(View v) {
        // Emptying the box before refreshing sends an empty course_name, which brings back the
        // unfiltered list.
        binding.etSearch.setText("");
        onRefresh();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a new page-1 query. Returning false in both branches lets the
        // editor's default handling of the action run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            onRefresh();
            return false;
        }
        return false;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        showRefreshing(true);
        // Every refresh restarts paging at page 1. The search text is trimmed, so "  math " and
        // "math" send the same query.
        pageNum = 1;
        Ask4mycourselist2Bean send = new Ask4mycourselist2Bean();
        send.setStudy_status("0");
        send.setPage_id(String.valueOf(pageNum));
        send.setCourse_name(binding.etSearch.getText().toString().trim());
        // No tag is passed, so the reply reaches onAfterNet with a null obj and is handled as a
        // full refresh.
        CommonUtils.stringHelper.postJson(send, this);
    }

    public void showRefreshing(boolean refreshing) {
        // Posting to the layout queues the change on the view's message queue, so it also works
        // when called during onCreate.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 提交选中的课程
     */
    public final void submitSelectedCourses() {
        // 下面的判断当用户没有选择课程的时候
        if (selectedCourseIds == null || selectedCourseIds.isEmpty()) {
            CommonUtils.showToast("您还没有选择要添加的课程");
            return;
        }
        // All selected ids are put into the single course_id field through
        // FormatUtils.joinWithComma.
        HandleCourseRequestBean send = new HandleCourseRequestBean();
        send.setCourse_id(FormatUtils.joinWithComma(selectedCourseIds));
        send.setStudy_status("1");
        CommonUtils.stringHelper.postJson(send, this);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The check runs 5 ms later. With totalCount 23 and 20 rows loaded, the next page is
        // requested. Once 23 or more rows are loaded, or the total was 0 and the list is empty,
        // loading ends.
        binding.rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (courses.size() >= totalCount && totalCount >= 0) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    Ask4mycourselist2Bean send = new Ask4mycourselist2Bean();
                    send.setStudy_status("0");
                    send.setPage_id(String.valueOf(pageNum));
                    send.setCourse_name(binding.etSearch.getText().toString().trim());
                    // The "loadmore" tag is what makes onAfterNet send this reply to
                    // handleLoadMoreResponse.
                    CommonUtils.stringHelper.postEncryptedJson(send, AddCourseActivity.this, "loadmore");
                }
            }
        }, 5);
    }

    // ------------------------- Network callbacks ------------------------------------------

    @Override
    public void onAfterNet(String apiUrl, Response response, NetErrorBean errBean, Object obj) {
        // Any exception thrown while handling a reply, such as a failed cast or number parse, is
        // logged here and not rethrown.
        try {
            switch (apiUrl) {
                case "/V3/course/myLessonRecommend.json":
                    // The spinner stops for every reply on this path, whether it came from a
                    // refresh or a load-more.
                    showRefreshing(false);
                    if (obj != null) {
                        if (((String) obj).equals("loadmore")) {
                            handleLoadMoreResponse(response, errBean, obj);
                        } else {
                            handleUpdateResponse(response, errBean, obj);
                        }
                    } else {
                        handleRefreshResponse(response, errBean, obj);
                    }
                    break;
                case "/course/updateOrderStudyStatus.json":
                    // A network error shows its message and keeps the screen open. Only result
                    // code "00" counts as success and closes it.
                    if (errBean != null) {
                        CommonUtils.showToast(errBean.msg);
                        break;
                    }
                    if (response != null && "00".equals(response.getRlt_code())) {
                        CommonUtils.showToast("添加成功");
                        finish();
                    } else {
                        CommonUtils.showToast("添加失败");
                    }
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void handleLoadMoreResponse(Response response, NetErrorBean errBean, Object obj) {
        // Undoing the increment from onLoadMoreRequested makes the retry fetch the same page. For
        // example, a failed page 3 leaves pageNum at 2, and the retry raises it to 3 again.
        if (errBean != null) {
            pageNum--;
            adapter.loadMoreFail();
            return;
        }
        Ans4mycourselist2Bean bean = (Ans4mycourselist2Bean) response;
        // A missing or empty page is treated as the end of the data, not as an error.
        if (bean == null || bean.getRlt_data() == null || bean.getRlt_data().getList() == null
                || bean.getRlt_data().getList().size() == 0) {
            adapter.loadMoreEnd();
            return;
        }
        adapter.addData(bean.getRlt_data().getList());
        adapter.loadMoreComplete();
    }

    /**
     * Replaces one row with fresh data. obj holds the row index as a string, so "4" updates
     * courses.get(4). The reply's first item must carry the same course id; otherwise a toast is
     * shown and the row is left unchanged.
     */
    public final void handleUpdateResponse(Response response, NetErrorBean errBean, Object obj) {
        if (errBean != null) {
            CommonUtils.showToast(errBean.msg);
            return;
        }
        Ans4mycourselist2Bean bean = (Ans4mycourselist2Bean) response;
        if (bean != null && bean.getRlt_data() != null && bean.getRlt_data().getList() != null
                && bean.getRlt_data().getList().size() != 0) {
            int i = Integer.valueOf((String) obj);
            Mycourselist2ItemBean mycourselist2ItemBean = courses.get(i);
            Mycourselist2ItemBean mycourselist2ItemBean_new = bean.getRlt_data().getList().get(0);
            if (!mycourselist2ItemBean.getCourse_id().equals(mycourselist2ItemBean_new.getCourse_id())) {
                CommonUtils.showLongToast("两个不同");
                return;
            }
            courses.set(i, mycourselist2ItemBean_new);
            // The top flag is only ever set locally, during refresh, so it is restored when row 0
            // is replaced.
            if (i == 0) {
                courses.get(0).setTop(true);
            }
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * A missing or empty list hides the list and shows the empty view. Otherwise courses is
     * replaced with page 1 and totalCount is parsed from the reply's total string; a non-numeric
     * total throws, and onAfterNet logs it.
     */
    public final void handleRefreshResponse(Response response, NetErrorBean errBean, Object obj) {
        if (errBean != null) {
            CommonUtils.showToast(errBean.msg);
            return;
        }
        lastResponse = (Ans4mycourselist2Bean) response;
        if (lastResponse == null || lastResponse.getRlt_data() == null ||
                lastResponse.getRlt_data().getList() == null || lastResponse.getRlt_data().getList().size() == 0) {
            adapter.setNewData(null);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            totalCount = Integer.valueOf(lastResponse.getRlt_data().getTotal());
            // 默认第一个为置顶
            lastResponse.getRlt_data().getList().get(0).setTop(true);

            courses.clear();
            courses.addAll(lastResponse.getRlt_data().getList());
            adapter.setNewData(courses);
            // Shows the list again in case an earlier empty result had hidden it.
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectionChanged(ArrayList selectedIds) {
        // Called by the adapter after each toggle, passing the adapter's own selection list.
        this.selectedCourseIds = selectedIds;
    }

}
