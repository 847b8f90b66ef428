/*
 * Creates a task group for a class, or edits one, by letting the user tick tasks in a list and
 * enter a title. Intent extras supply classId, the group's id and name, the tasks already in the
 * group and an isModify flag. The existing tasks are preselected and listed ahead of the tasks
 * AddTaskPresenter loads for the class. Submitting sends the selected ids joined with commas. The
 * presenter answers through showMessage or showEmptyState.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.AddTaskAdapter
import com.galredex.pbook.bean.classmanage.Orgtasklist
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityAddTaskBinding
import app.classmanage.OrgTaskListView
import classmanage.AddTaskPresenter
import app.util2.FormatUtils.joinWithComma

class AddTaskActivity : MvpBaseActivity<AddTaskPresenter, OrgTaskListView>(),
    OrgTaskListView,
    SwipeRefreshLayout.OnRefreshListener {
    private var classId: String? = null
    private var taskGroupId: String? = null
    private var taskGroupName: String? = null

    /**
     * Tasks already in the group, passed in by the caller, so that every reload can put them first
     * in the list.
     */
    private var dataList: ArrayList<Orgtasklist?>? = null
    private var isModify: Boolean = false
    /**
     * The list handed to the adapter. showTaskList rebuilds it on each load.
     */
    private val addedTasks: ArrayList<Orgtasklist?> = arrayListOf()

    lateinit var adapter: AddTaskAdapter
    lateinit var binding: ActivityAddTaskBinding

    override fun createPresenter(): AddTaskPresenter {
        return AddTaskPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        initView()
        initData()
    }

    private fun initView() {
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.rv.layoutManager = LinearLayoutManager(this)
        val animator = binding.rv.itemAnimator
        (animator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        adapter = AddTaskAdapter(this)
        binding.rv.adapter = adapter

        binding.ivBack.setOnClickListener { view: View? -> finish() }
        binding.tvCommit.setOnClickListener { view: View? ->
            val taskTitle: String = binding.etTitle.text.toString()
            val task = joinWithComma(adapter.selectedIds)
            // In edit mode the group is updated by taskGroupId; otherwise it is created under
            // classId. The title is sent as typed, with no trimming or empty check.
            if (isModify) {
                presenter.modifyTaskGroup(taskGroupId, taskTitle, task)
            } else {
                presenter.addTaskGroup(classId, taskTitle, task)
            }
        }
    }


    private fun initData() {
        classId = getIntent().getStringExtra("classId")
        taskGroupId = getIntent().getStringExtra("taskGroupId")
        taskGroupName = getIntent().getStringExtra("taskGroupName")
        dataList = getIntent().getSerializableExtra("dataList") as ArrayList<Orgtasklist?>?
        if (dataList != null) {
            if (dataList!!.isNotEmpty()) {
                addedTasks.addAll(dataList!!)
            }
        }
        isModify = getIntent().getBooleanExtra("isModify", false)

        // Existing task ids are marked as selected, so an edit starts from the group's current
        // tasks. A null entry in dataList throws here.
        if (dataList != null && dataList!!.size > 0) {
            val stringList = ArrayList<String>()
            for (taskBean in dataList!!) {
                stringList.add(taskBean!!.task_id)
            }
            adapter.addSelected(stringList)
        }
        if (taskGroupName != null && !taskGroupName!!.isEmpty()) {
            binding.etTitle.setText(taskGroupName)
        }
        if (isModify) {
            binding.tvTitle.text = "编辑任务"
        }

        // The first load runs without the refresh spinner; only onRefresh turns it on.
        loadTasks()
    }

    private fun loadTasks() {
        presenter.loadTaskList(classId)
    }

    override fun showTaskList(data: ArrayList<Orgtasklist>?) {
        showLoading(false)
        // Rebuilt from scratch so repeated loads don't pile up. Example: 2 passed-in tasks and 5
        // loaded ones give 7 rows, with the passed-in two first. A null or empty response leaves
        // just those 2.
        addedTasks.clear()
        dataList?.let { addedTasks.addAll(it) }
        if (data?.isNotEmpty() == true) {
            addedTasks.addAll(data)
        }
        adapter.setNewData(addedTasks)
    }

    private fun showLoading(flag: Boolean) {
        // Posted to the layout so the spinner change runs on the view's message queue after
        // pending view work.
        binding.refreshLayout.post { binding.refreshLayout.setRefreshing(flag) }
    }

    override fun showMessage(msg: String?) {
        showLoading(false)
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg!!)
        }
    }

    override fun showEmptyState() {
        // This is the success path: other screens listening for TaskGroupListRefresh get the
        // event, a toast is shown for the add or the edit, and the screen closes.
        postEvent("TaskGroupListRefresh")
        if (isModify) {
            showToast("编辑成功")
        } else {
            showToast("添加成功")
        }
        finish()
    }

    /**
     * Reloads the same classId, and results replace earlier loaded tasks after the passed-in ones.
     */
    override fun onRefresh() {
        showLoading(true)
        loadTasks()
    }
}
