/*
 * Shows a list of plans, each with its task items, in an expandable list with pull-to-refresh, and
 * lets the user exit a plan. Data flows through the view model: onRefresh or loadData calls
 * loadUndoTasks, and the observed undoTasks, errorMsg and cancelSuccess values come back to
 * showUndoTasks, errorMsg and exitPlanSuccess. The manage button toggles a selection mode on the
 * adapter. Selecting a plan opens exit dialogs that end in cancelOrder, and a successful cancel
 * reloads the list. Certain bus events also trigger a reload.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import adapter.TimeOutPlanListAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.ExitConfirmDialog
import com.galredex.pbook.activity.dictionary.ExitDialog
import com.galredex.pbook.activity.homeactivity.classmanage.vm.TimeOutPlanListVM
import com.galredex.pbook.bean.home.studyplan.UndoTaskListInfoBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityToBeCompletedBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimeOutPlanListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding:ActivityToBeCompletedBinding
    lateinit var adapter: TimeOutPlanListAdapter
    val viewModel:TimeOutPlanListVM by lazy { getActivityScopeViewModel(TimeOutPlanListVM::class.java) }
    /**
     * Mirrors the adapter's selection mode and is flipped only by manageOperate.
     */
    var editing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToBeCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBarView)
        registerEvent(this)
        // initView must run before onRefresh because it creates the lateinit adapter and attaches
        // the observers that receive the loaded data.
        initView()
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    override fun onRefresh() {
        setLoading(true)
        loadData()
    }

    fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.taskList.setGroupIndicator(null)
        binding.refreshView.setColorSchemeColors(Color.RED)
        binding.refreshView.setOnRefreshListener(this)
        adapter = TimeOutPlanListAdapter(this)
        binding.taskList.setAdapter(adapter)
        // The listener receives the id of the selected plan. Exiting and clearing records needs a
        // second confirmation, while keeping records cancels at once.
        adapter.setOnSelectListener { id ->
            val exitDialog = ExitDialog()
            exitDialog.title = ("退出当前计划")
            exitDialog.subtitle = ("退出后再加入计划可重新设置学习周期，是否确认退出当前计划？")
            exitDialog.message = ("保留记录退出：重新加入后保留原有学习记录\n" +
                    "清除记录退出：重新加入后可从第一条开始计划或重新设置起始任务")
            exitDialog.show(getSupportFragmentManager(), exitDialog.name);
            exitDialog.setConfirmListener {
                clearRecord: Boolean ->
                if (clearRecord) {
                    val exitConfirmDialog = ExitConfirmDialog()
                    exitConfirmDialog.message = ("确认清除记录退出计划")
                    exitConfirmDialog.show(getSupportFragmentManager(), exitConfirmDialog.name)
                    exitConfirmDialog.setOnConfirmListener({
                        // The clear-record path passes "1" as a second argument, while the
                        // keep-record path below uses the one-argument call.
                        viewModel.cancelOrder(id, "1")
                    })
                } else {
                    viewModel.cancelOrder(id)
                }
            }
            // When the dialog reports close, the adapter's selection is cleared so the plan does
            // not stay marked.
            exitDialog.setCloseListener(object : ExitDialog.CloseListener {
                override fun close() {
                    adapter.clearSelection()
                }
            })
        }
        binding.manage.setOnClickListener { manageOperate() }
        viewModel.undoTasks.observe(this) { taskInfos: ArrayList<UndoTaskListInfoBean>? ->
            showUndoTasks(
                taskInfos
            )
        }
        viewModel.errorMsg.observe(this) { msg: String? -> errorMsg(msg) }
        viewModel.cancelSuccess.observe(this) { success: Boolean? ->
            exitPlanSuccess(
                success
            )
        }
    }

    private fun manageOperate() {
        editing = !editing
        // Entering selection mode first collapses every expanded group, so only group rows are
        // shown while choosing a plan.
        if (editing) {
            binding.manage.text = "取消"
            var i = 0
            val count = adapter.getGroupCount()
            while (i <= count) {
                if (binding.taskList.isGroupExpanded(i)) {
                    binding.taskList.collapseGroup(i)
                }
                i++
            }
        } else {
            binding.manage.text = "管理计划"
        }
        adapter.setSelectionMode(editing)
    }

    fun exitPlanSuccess(success: Boolean?) {
        // This screen's own onRefreshEvent ignores this string, so posting it does not cause a
        // second reload here. The reload comes from loadData below.
        postEvent("PlanOrderStatusChange")
        showToast("已经退出计划")
        loadData()
    }

    fun errorMsg(message: String?) {
        setLoading(false)
        // isEmpty is true for both null and "", and either case falls back to the generic network
        // error string resource.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        // Only these two event strings reload the list; any other string posted on the bus is
        // ignored.
        if ("DeletePlan" == type || "CompletedPlan" == type) {
            loadData()
        }
    }

    fun showUndoTasks(taskLists: ArrayList<UndoTaskListInfoBean>?) {
        setLoading(false)
        // A null or empty result still replaces the adapter data, which clears any list that was
        // shown before.
        if (taskLists == null || taskLists.isEmpty()) {
            adapter.setDataList(ArrayList());
            return
        }
        //这里处理子数据类型逻辑
        for (taskInfo in taskLists) {
            var index: Int = 0
            // Each item gets a tag from its position in a run of neighbouring items with the same
            // study_date. "4" means the item is alone, "1" starts a run, "3" is inside a run and
            // "2" ends one. For example, dates A,A,A,B give 1,3,2,4. Neighbours are read only
            // where they exist: index 0 has no previous item and the last index has no next one.
            for (info in taskInfo.undolist) {
                val itemType = if (index != 0) {
                    if (index == taskInfo.undolist.size - 1) {
                        if (info.study_date != taskInfo.undolist[index - 1].study_date) {
                            "4"
                        } else {
                            "2"
                        }
                    } else {
                        if ((info.study_date!= taskInfo.undolist[index - 1].study_date) && (info.study_date != taskInfo.undolist[index + 1].study_date)) {
                            "4"
                        } else if (info.study_date == taskInfo.undolist[index - 1].study_date) {
                            if (info.study_date == taskInfo.undolist[index + 1].study_date) {
                                "3"
                            } else {
                                "2"
                            }
                        } else {
                            "1"
                        }
                    }
                } else {
                    if (taskInfo.undolist.size == 1) {
                        "4"
                    } else {
                        if (info.study_date != taskInfo.undolist[index + 1].study_date) {
                            "4"
                        } else {
                            "1"
                        }
                    }
                }
                info.itemType = itemType
                index++
            }
        }
        adapter.setDataList(taskLists)
    }

    fun loadData() {
        viewModel.loadUndoTasks()
    }

    fun setLoading(loading: Boolean) {
        // Setting the refresh state is posted to the view's queue, so it also takes effect when it
        // is called from onCreate before layout.
        binding.refreshView.post { binding.refreshView.isRefreshing = loading }
    }
}
