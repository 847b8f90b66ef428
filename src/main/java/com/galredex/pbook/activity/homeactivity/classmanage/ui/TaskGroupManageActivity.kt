/*
 * Lists a class's task groups, supports pull-to-refresh and drag reordering, and opens
 * AddTaskActivity to add a group. Loading and order updates go through TaskGroupPresenter, which
 * calls back through the TaskGroupListView methods. groupIds holds the comma-joined ids as last
 * loaded. The sort button switches edit mode on and off, and leaving edit mode sends the order
 * only when it differs from groupIds. An EventBus string "TaskGroupListRefresh" triggers a reload;
 * the subscription lasts from onCreate to onDestroy.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.classmanage.TaskGroupListView
import classmanage.TaskGroupPresenter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TaskGroupListAdapter
import com.galredex.pbook.bean.classmanage.TaskGroupListInfoBean
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.customer.recyclerviewdrag.ItemDragHelperCallback
import com.galredex.pbook.databinding.ActivityTaskGroupManageBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskGroupManageActivity : MvpBaseActivity<TaskGroupPresenter, TaskGroupListView>(), TaskGroupListView, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityTaskGroupManageBinding
    private lateinit var taskListAdapter: TaskGroupListAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * True while drag reordering is on. During that time pull-to-refresh is disabled and the add
     * button is hidden.
     */
    private var isEditing = false
    private var classId: String? = null
    /**
     * Comma-joined ids in server order from the last showGroupList, for example "7,3,9". It is
     * only replaced when a new list is loaded.
     */
    private var groupIds = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskGroupManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        registerEvent(this)
        initView()
        // Read before the first load; the add button also reads it when tapped, so the order after
        // initView does no harm.
        classId = intent.getStringExtra("classId")
        loadGroups()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    override fun onRefresh() {
        showLoading(true)
        loadGroups()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        if ("TaskGroupListRefresh" == type) {
            loadGroups()
        }
    }

    /**
     * Joins the adapter's current ids with commas, skipping null entries, and sends them only if
     * they differ from groupIds. For example, dragging [7,3,9] to [3,7,9] sends "3,7,9", while an
     * unchanged order sends nothing.
     */
    fun saveTaskGroupOrder() {
        val list = taskListAdapter.data
        if (list != null) {
            val taskGroupOrderId = StringBuffer()
            for (i in list.indices) {
                val taskGroup = list[i]
                if (taskGroup != null) {
                    if (i == list.size - 1) {
                        taskGroupOrderId.append(taskGroup.task_group_id)
                    } else {
                        taskGroupOrderId.append(taskGroup.task_group_id)
                        taskGroupOrderId.append(",")
                    }
                }
            }
            if (groupIds == taskGroupOrderId.toString()) {
                return
            }
            presenter.updateOrder(taskGroupOrderId.toString())
        }
    }

    /**
     * Rebuilds groupIds from the new list so that a later save compares against this order, then
     * hands the list to the adapter.
     */
    override fun showGroupList(data: ArrayList<TaskGroupListInfoBean>?) {
        showLoading(false)
        // Null data leaves both the list and groupIds as they were.
        if (data != null) {
            val taskGroupOrderId = StringBuffer()
            for (i in data.indices) {
                val taskGroup = data[i]
                if (i == data.size - 1) {
                    taskGroupOrderId.append(taskGroup.task_group_id)
                } else {
                    taskGroupOrderId.append(taskGroup.task_group_id)
                    taskGroupOrderId.append(",")
                }
            }
            groupIds = taskGroupOrderId.toString()
            taskListAdapter.setData(data)
        }
    }

    /**
     * Only shows a fixed toast; it does not stop the loading indicator or change the list.
     */
    override fun showGroupEmptyState() {
        showToast("更改成功")
    }

    override fun showMessage(s: String?) {
        showLoading(false)
        // An empty or null message falls back to the generic network-error string.
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(s)
        }
    }

    override fun createPresenter(): TaskGroupPresenter {
        return TaskGroupPresenter()
    }

    private fun initView() {
        //显示刷新
        binding.swipeRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        binding.swipeRefresh.setOnRefreshListener(this@TaskGroupManageActivity)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        val callback = ItemDragHelperCallback()
        // The same ItemTouchHelper is attached to the RecyclerView and handed to the adapter.
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        taskListAdapter = TaskGroupListAdapter(this@TaskGroupManageActivity, itemTouchHelper)
        binding.recyclerView.adapter = taskListAdapter
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.addButton.setOnClickListener {
            val intent = Intent(this, AddTaskActivity::class.java)
            intent.putExtra("classId", classId)
            // The suggested name is the fixed prefix plus the count plus one. For example, 3
            // groups gives suffix 4, and null data gives suffix 1.
            intent.putExtra("taskGroupName","任务组${(taskListAdapter.data?.size ?: 0) + 1}")
            startActivity(intent)
        }
        binding.sortButton.setOnClickListener {
            //进入编辑状态，是能拖拽
            if (isEditing) {
                isEditing = false
                binding.sortButton.text = "顺序调节"
                binding.swipeRefresh.isEnabled = true
                binding.addButton.visibility = View.VISIBLE
                // Runs after the flag is cleared, so the order being saved is the one the user
                // just finished dragging.
                saveTaskGroupOrder()
            } else {
                isEditing = true
                binding.sortButton.text = "确定"
                binding.swipeRefresh.isEnabled = false
                binding.addButton.visibility = View.GONE
            }
            // Called on both branches so the adapter's mode always matches isEditing.
            taskListAdapter.setEditMode(isEditing)
        }
    }

    private fun loadGroups() {
        presenter.loadGroups(classId)
    }

    private fun showLoading(b: Boolean) {
        // Posted to the view's queue so the refreshing state is applied even when this is called
        // before the layout has settled, as it is from onRefresh and from presenter callbacks.
        binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = b }
    }
}
