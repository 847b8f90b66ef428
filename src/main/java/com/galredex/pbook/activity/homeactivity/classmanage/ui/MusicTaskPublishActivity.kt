/*
 * Lets a teacher create or edit a music task for a class by picking songs, toggling a trial flag,
 * entering a title and description, and publishing. Loading runs as a chain of observers. In edit
 * mode the task detail restores the trial flag and the saved song ids, then calls loadClassDetail.
 * In both modes the class's course ids are joined into one string to request the music list, which
 * fills the adapter. Publishing joins the selected song ids and sends them with the form fields,
 * and a success emission posts a refresh event and closes the screen.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.MusicListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.vm.MusicTaskPublishVM
import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMusicTaskPublishBinding
import toast.ToastUtil

class MusicTaskPublishActivity : BaseActivity() {
    private lateinit var binding: ActivityMusicTaskPublishBinding
    private lateinit var musicListAdapter: MusicListAdapter

    /**
     * Resolved lazily on first use, which is initData's load call during onCreate.
     */
    private val viewModel: MusicTaskPublishVM by lazy {
        getActivityScopeViewModel(MusicTaskPublishVM::class.java)
    }

    private var classId: String? = null
    private var leaderId: String? = null
    private var taskId: String? = null
    /**
     * initData overwrites this with the raw intent extra, so a missing extra makes it null, which
     * then behaves like "0" (add mode).
     */
    private var isModify: String? = "0" // 是否是修改任务 0：新增 1：编辑
    /**
     * Sent with the publish request; toggled by the trial icon, and in edit mode set from the
     * loaded task's trial status.
     */
    private var enableTry = false
    /**
     * Mirrors whether the adapter has every row selected; both the 全选 button and the adapter's
     * selection listener update it, so the label stays correct after single-row taps.
     */
    private var selectAll = false

    override fun bindClickView(viewId: Int) {
        super.bindClickView(viewId)
        when (viewId) {
            R.id.iv_back -> finish()
            R.id.iv_select_try -> {
                // The icon is swapped right after each toggle so the image always matches
                // enableTry.
                enableTry = !enableTry
                if (enableTry) {
                    binding.ivSelectTry.setImageResource(R.drawable.icon_selected_green)
                } else {
                    binding.ivSelectTry.setImageResource(R.drawable.icon_no_select_green)
                }
            }

            R.id.tv_all -> {
                selectAll = !selectAll
                // Pushes the new state to every row; the label then names the action the next tap
                // will perform.
                musicListAdapter.selectAll(selectAll)
                binding.tvAll.text = if (selectAll) "取消全选" else "全选"
            }

            R.id.tv_publish -> {
                // publish runs only after the user confirms, so the title and description checks
                // happen after the dialog closes.
                displayDialog("", "确认发布？", "取消", null, "确定") {
                    publish()
                }
            }
        }
    }

    private fun initData() {
        var title: String? = ""
        var desc: String? = ""
        // Any extra may be absent, so every value read here can be null; title and desc then stay
        // null.
        if (intent != null) {
            leaderId = intent.getStringExtra("leaderId")
            classId = intent.getStringExtra("classId")
            taskId = intent.getStringExtra("taskId")
            title = intent.getStringExtra("taskName")
            desc = intent.getStringExtra("taskDesc")
            isModify = intent.getStringExtra("isModify")
        }
        // Only the exact string "1" selects edit mode; null or any other value selects add mode.
        val modify = "1" == isModify
        if (modify) {
            binding.tvTitle.text = "修改任务"
            binding.tvTaskTitle.setText(title)
            binding.tvTaskDesc.setText(desc)
            // Edit mode loads the saved task first; handleTaskDetail then calls loadClassDetail,
            // so the music list is requested after the saved selections are restored.
            viewModel.loadTaskDetail(classId, taskId)
        } else {
            binding.tvTitle.text = "添加任务"
            viewModel.loadClassDetail(classId, leaderId)
        }
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        val adapter = MusicListAdapter()
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.bindToRecyclerView(binding.rv)
        musicListAdapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicTaskPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        // initView must run before bindListeners, which registers a listener on the lateinit
        // musicListAdapter.
        initView()
        initData()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvPublish.setOnClickListener(this)
        binding.ivSelectTry.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        // Keeps the flag and label in sync when rows are selected or cleared one by one.
        musicListAdapter.setSelectionListener { isSelectAll ->
            selectAll = isSelectAll
            binding.tvAll.text = if (selectAll) "取消全选" else "全选"
        }

        // The course and music handlers below continue the loading chain started in initData.
        viewModel.classDetail.observe(this) {
            handleCourseList(it)
        }
        viewModel.musicList.observe(this) {
            handleMusicList(it)
        }
        viewModel.taskDetail.observe(this) {
            handleTaskDetail(it)
        }
        viewModel.publishSuccess.observe(this) {
            handlePublishSuccess(it)
        }
        viewModel.errorMessage.observe(this) {
            handleMessage(it)
        }
    }

    private fun publish() {
        val title = binding.tvTaskTitle.text.toString().trim()
        val desc = binding.tvTaskDesc.text.toString().trim()
        // Both fields are trimmed first, so input made only of spaces counts as empty and stops
        // the publish with a toast.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, "标题不可为空")
            return
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show(this, "描述不可为空")
            return
        }

        // Builds a comma-separated list with no trailing comma: ids a, b, c become "a,b,c", and an
        // empty selection becomes an empty string.
        val sb = StringBuilder()

        val selectedSongList: List<String?> = musicListAdapter.getSelectedSongIds()
        for (i in selectedSongList.indices) {
            sb.append(selectedSongList[i])
            if (i != selectedSongList.size - 1) {
                sb.append(",")
            }
        }
        // isModify and taskId are passed through, so one call serves both add and edit mode.
        viewModel.publishTask(
            isModify, taskId, classId,
            "0", leaderId, title, desc, "", sb.toString(), enableTry
        )
    }

    private fun handleCourseList(classDetailInfo: ClassDetailForTeacherResultInfo?) {
        // A null result or an empty course list ends the chain here, so the music list is never
        // requested.
        if (classDetailInfo == null || classDetailInfo.course_list.isEmpty()) {
            showToast("课程列表为空")
            return
        }
        // Joins the course ids the same way publish joins song ids: courses 11, 12, 13 become
        // "11,12,13".
        val sb = StringBuilder()
        for (i in 0 until classDetailInfo.course_list.size) {
            if (i == classDetailInfo.course_list.size - 1) {
                sb.append(classDetailInfo.course_list[i].course_id)
            } else {
                sb.append(classDetailInfo.course_list[i].course_id).append(",")
            }
        }
        viewModel.loadMusicList(sb.toString())
    }

    private fun handleMusicList(musicListBean: MusicListBean?) {
        // The adapter keeps whatever rows it already shows when the result is null or empty.
        if (musicListBean == null || musicListBean.musicList.isNullOrEmpty()) {
            showToast("音频列表为空")
            return
        }
        musicListAdapter.setNewData(musicListBean.musicList)
    }

    private fun handleTaskDetail(learnTaskDetailResultInfo: LearnTaskDetailResultInfo?) {
        if (learnTaskDetailResultInfo == null) {
            return
        }
        // Only "1" and "0" change the flag; any other status leaves the current value, which
        // starts as false.
        if ("1" == learnTaskDetailResultInfo.getTrial_status()) {
            enableTry = true
        } else if ("0" == learnTaskDetailResultInfo.getTrial_status()) {
            enableTry = false
        }
        if (enableTry) {
            binding.ivSelectTry.setImageResource(R.drawable.icon_selected_green)
        } else {
            binding.ivSelectTry.setImageResource(R.drawable.icon_no_select_green)
        }
        // Restores the task's saved song selections before loadClassDetail starts the chain that
        // loads the music list.
        musicListAdapter.addSelectedSongIds(learnTaskDetailResultInfo.task_attrsteps)
        viewModel.loadClassDetail(classId, leaderId)
    }

    /**
     * Runs on every emission without checking the Boolean, so any value posts the refresh event,
     * shows the toast and finishes.
     */
    private fun handlePublishSuccess(success: Boolean?) {
        postEvent("TeacherTaskOrMessageListRefresh")
        showToast("发布成功")
        finish()
    }

    private fun handleMessage(msg: String?) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }
}
