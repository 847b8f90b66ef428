/*
 * Loads a class's learn tasks through TaskListPresenter and gives each one a 1-based index. It
 * records the ids as a comma-joined baseline and hands the list to a drag-capable adapter. The
 * sort button toggles the screen between browsing and dragging, and leaving drag mode calls
 * saveTaskOrder, whose result arrives in showSuccess. The activity registers for events in
 * onCreate and unregisters in onDestroy, so a posted refresh string reloads the list while the
 * screen exists. The first two attribute values found on the tasks are kept for the publish
 * dialog.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TeacherLearnTaskListAdapter;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo.ListBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.customer.recyclerviewdrag.ItemDragHelperCallback;
import com.galredex.pbook.databinding.ActivityTeacherLearnTaskBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import classmanage.TaskListPresenter;
import app.classmanage.LearnTaskListView;

/**
 * Lists a class's learn tasks and supports a drag-to-reorder mode. The new order is sent to the
 * server only when leaving that mode, and only if it differs from the last loaded or saved order.
 */
public class TeacherTaskOrMessageListActivity extends MvpBaseActivity<TaskListPresenter, LearnTaskListView>
        implements SwipeRefreshLayout.OnRefreshListener, LearnTaskListView {
    private ActivityTeacherLearnTaskBinding binding;
    private TeacherLearnTaskListAdapter adapter;
    private String leaderId;
    private String classId;
    /**
     * These hold the first two comma-separated values of task_attrobj and are passed to
     * TaskPublishDialog. They stay null until a task carries that field, and a later load without
     * any such task does not clear them.
     */
    private String attrFirst;
    private String attrSecond;

    // "1" while the list is in drag-sort mode
    private String sortState = "0";

    /**
     * Comma-joined task ids from the last load or save, in server order. saveTaskOrder compares against
     * this to skip unchanged saves.
     */
    private String savedTaskIds = "";
    // The order last sent; it becomes savedTaskIds once the server confirms it.
    private String pendingTaskIds = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherLearnTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration happens before the first load, so refresh events are received for the whole
        // life of the screen. It is paired with unregisterEvent in onDestroy.
        registerEvent(this);
        initView();
        initData();
    }

    private void initView() {
        statusBarView(binding.statusBar);
        binding.ivAdd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvSort.setOnClickListener(this);

        binding.swipeRefresh.setColorSchemeColors(Color.RED,
                Color.BLUE,
                Color.GREEN);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A single ItemTouchHelper is both attached to the RecyclerView and given to the adapter,
        // so dragging rows and the adapter share the same helper.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        adapter = new TeacherLearnTaskListAdapter(this, helper);
        binding.recyclerView.setAdapter(adapter);

    }

    private void initData() {

        // All setup depends on the intent. Without one, nothing loads and the sort button keeps
        // its layout visibility.
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");

            binding.tvSort.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.learn_task);

            loadTaskList();
        }
    }

    /**
     * The scan runs from the last task back to the first and stops at the first non-empty
     * task_attrobj. For example, "a,b,c" sets attrFirst to a and attrSecond to b and ignores c. A
     * lone "a" sets only attrFirst and leaves attrSecond as it was.
     */
    private void extractAttrs(List<ListBean> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ListBean bean = list.get(i);
            if (bean != null) {
                String attr = bean.getTask_attrobj();
                if (!TextUtils.isEmpty(attr)) {
                    String[] attrs = attr.split(",");
                    for (int ii = 0; ii < attrs.length; ii++) {
                        if (ii == 0) {
                            attrFirst = attrs[ii];
                        } else if (ii == 1) {
                            attrSecond = attrs[ii];
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter();
    }

    public void showRefreshing(final boolean isShow) {
        if (binding.swipeRefresh == null) {
            return;
        }
        binding.swipeRefresh.post(() -> setSwipeRefreshing(isShow));
    }

    private void setSwipeRefreshing(final boolean isShow) {
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.setRefreshing(isShow);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh does not leave sort mode, but swipe is disabled while sorting, so this normally
        // runs only in browse mode.
        showRefreshing(true);
        loadTaskList();
    }

    private void loadTaskList() {
        presenter.loadTaskPage(leaderId, classId);
    }

    @Override
    public void showTaskList(LearnTaskListResultBean info) {
        showRefreshing(false);
        if (info != null) {
            LearnTaskListResultInfo resultInfo = info.getRlt_data();
            if (resultInfo != null) {
                List<ListBean> infoBeanList = resultInfo.getList();
                if (infoBeanList != null) {

                    // The id string puts a comma after every element except the last, and null
                    // beans are skipped but still use up their index. For example, [A, B, null]
                    // gives "A,B,". saveTaskOrder builds its string the same way, so an unchanged
                    // order compares equal.
                    StringBuilder taskIdBuilder = new StringBuilder();
                    for (int i = 0; i < infoBeanList.size(); i++) {
                        ListBean bean = infoBeanList.get(i);
                        if (bean == null) {
                            continue;
                        }
                        // The index is the 1-based position in the server list, so the third task
                        // gets "3".
                        bean.setIndex(Integer.toString(i + 1));
                        if (i == infoBeanList.size() - 1) {
                            taskIdBuilder.append(bean.getTask_id());
                        } else {
                            taskIdBuilder.append(bean.getTask_id());
                            taskIdBuilder.append(",");
                        }
                    }

                    extractAttrs(infoBeanList);

                    // Each successful load resets the baseline to the server's order, so only
                    // drags made after this count as changes.
                    savedTaskIds = taskIdBuilder.toString();
                    adapter.setTaskList(infoBeanList);
                } else {
                    // Clearing the list here leaves savedTaskIds at its previous value.
                    adapter.setTaskList(null);
                }
            } else {
                adapter.setTaskList(null);
            }

        } else {
            adapter.setTaskList(null);
        }


    }

    @Override
    public void showListError(String msg) {
        showRefreshing(false);
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the exact refresh string triggers a reload,
     * and the refresh spinner is not shown for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refreshMsg) {
        if ("TeacherTaskOrMessageListRefresh".equals(refreshMsg)) {
            loadTaskList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent(this);
    }

    /**
     * saveTaskOrder reads the adapter's current order and sends it only if it differs from
     * savedTaskIds. For example, if "7,3,9" was loaded and dragged to "3,7,9", it is sent, but
     * dragging back to "7,3,9" sends nothing. The baseline moves only in showSuccess, so if that
     * never arrives, the next exit from sort mode sends the order again.
     */
    private void saveTaskOrder() {

        List<ListBean> beans = adapter.getData();
        if (beans != null) {
            StringBuilder taskIdBuilder = new StringBuilder();
            for (int i = 0; i < beans.size(); i++) {
                ListBean bean = beans.get(i);
                if (bean == null) {
                    continue;
                }
                if (i == beans.size() - 1) {
                    taskIdBuilder.append(bean.getTask_id());
                } else {
                    taskIdBuilder.append(bean.getTask_id());
                    taskIdBuilder.append(",");
                }
            }
            String currentList = taskIdBuilder.toString();
            if (savedTaskIds.equals(currentList)) {
                return;
            }
            pendingTaskIds = currentList;
            presenter.updateTaskPosition(leaderId, classId, currentList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                TaskPublishDialog dialog = new TaskPublishDialog();
                dialog.setTaskParams(classId, leaderId, attrFirst, attrSecond);
                if (!dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), dialog.getName());
                }

                break;
            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_sort:
                // Leaving sort mode turns swipe and the add button back on, then saves. Entering
                // it disables both so the list cannot reload or gain tasks during a drag. The
                // adapter is told the new state after either branch.
                if ("1".equals(sortState)) {
                    sortState = "0";
                    binding.tvSort.setText("\u987a\u5e8f\u8c03\u8282");
                    binding.swipeRefresh.setEnabled(true);
                    binding.ivAdd.setVisibility(View.VISIBLE);
                    saveTaskOrder();
                } else {
                    sortState = "1";
                    binding.tvSort.setText("\u786e\u5b9a");
                    binding.swipeRefresh.setEnabled(false);
                    binding.ivAdd.setVisibility(View.GONE);
                }
                adapter.setSortState(sortState);

                break;

        }

    }

    @Override
    public void showSuccess() {
        // The order that was sent becomes the new baseline only once the presenter reports
        // success.
        savedTaskIds = pendingTaskIds;
        showToast("更改成功");
    }

    @Override
    public void showMessage(String msg) {
        // An empty message falls back to the generic network error text. Unlike showListError,
        // this does not stop the refresh spinner.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }

    }
}
