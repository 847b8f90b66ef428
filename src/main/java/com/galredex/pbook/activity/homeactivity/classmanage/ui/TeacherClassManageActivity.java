/*
 * Shows a paged list of classes for the leader id passed in the intent, fetched through
 * ClassHomePresenter. Swipe-to-refresh resets to page 1, and the adapter's load-more callback
 * advances the page. The presenter replies through showClassHome or showError, which replace or
 * append rows depending on the current page and undo the page advance when it fails. pageIndex and
 * total are the shared state that ties these callbacks together.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ClassListAdapter;
import com.galredex.pbook.bean.classmanage.ClassHomeResultInfo;
import com.galredex.pbook.bean.classmanage.PlanInfoBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityTeacherClassManageBinding;

import java.util.List;

import classmanage.ClassHomePresenter;
import app.classmanage.ClassHomeView;
import app.util2.FormatUtils;

public class TeacherClassManageActivity extends MvpBaseActivity<ClassHomePresenter, ClassHomeView>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassHomeView {

    private ActivityTeacherClassManageBinding binding;

    private ClassListAdapter adapter;

    /**
     * This is the 1-based page that the next loadData call requests, and every callback reads it
     * to decide between replacing and appending rows.
     */
    private int pageIndex = 1;
    /**
     * This holds the total row count from the latest response, and load-more stops once the
     * adapter holds at least this many rows.
     */
    private int total;
    private String leaderId;

    public static void launch(Context context, String leaderId) {
        Intent intent = new Intent(context, TeacherClassManageActivity.class);
        intent.putExtra("leaderId", leaderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherClassManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(R.string.class_manage);
        initView();
        initData();
    }

    private void initData() {

        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
        }
        loadData();
    }

    private void initView() {
        statusBarView(binding.statusBar);

        binding.titleBar.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });

        binding.swipeRefresh.setColorSchemeColors(Color.RED,
                Color.BLUE,
                Color.GREEN);

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ClassListAdapter(this);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more fires once the list scrolls to within 10 items of its end.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        if (binding.recyclerView == null) {
            return;
        }
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Suppose total is 25. With 20 rows loaded, pageIndex goes up and the next page is
                // requested. With 25 loaded, loadMoreEnd(true) ends paging and hides the footer.
                if (adapter.getData().size() >= total && total >= 0) {
                    adapter.loadMoreEnd(true);
                } else {
                    pageIndex++;
                    loadData();
                }
            }
        }, 5);
    }

    @Override
    public void onRefresh() {
        showRefreshing(true);
        // The page is reset before loading so showClassHome takes the setNewData path and replaces
        // the old rows.
        pageIndex = 1;
        loadData();
    }

    @Override
    public ClassHomePresenter createPresenter() {
        return new ClassHomePresenter();
    }

    private void loadData() {
        // The adapter is handed the leader id again on every load, not only once at setup.
        adapter.setLeaderId(leaderId);
        presenter.loadClassPage(pageIndex, leaderId);
    }

    @Override
    public void showClassHome(ClassHomeResultInfo results) {
        showRefreshing(false);
        if (results != null) {
            total = FormatUtils.parseNonNegativeInt(results.getTotal());
            List<PlanInfoBean> infoBeanList = results.getList();
            if (infoBeanList != null) {
                // Page 1 replaces the rows. Any later page appends them and clears the load-more
                // spinner.
                if (pageIndex <= 1) {
                    adapter.setNewData(infoBeanList);
                } else {
                    adapter.addData(infoBeanList);
                    adapter.loadMoreComplete();
                }
            } else {
                // An empty first page clears the list, while a null list on a later page leaves
                // the existing rows in place.
                if (pageIndex <= 1) {
                    adapter.setNewData(null);
                }
            }
        } else {
            if (pageIndex <= 1) {
                adapter.setNewData(null);
            }
        }

    }

    public void showRefreshing(final boolean isShow) {
        if (binding.swipeRefresh == null) {
            return;
        }
        // The refresh state is posted to the view's queue, so the change runs after the current
        // frame work, and the null check is repeated when it runs.
        binding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (binding.swipeRefresh != null) {
                    binding.swipeRefresh.setRefreshing(isShow);
                }
            }
        });

    }

    @Override
    public void showError(String msg) {
        showRefreshing(false);
        // This rolls back the page advance made in onLoadMoreRequested. For example, if page 3
        // fails, pageIndex returns to 2, and the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }


}
