/*
 * Shows one class's study plan: a header with the plan summary and a collapsible list of
 * not-yet-scheduled tasks above a list of scheduled tasks, plus exit and purchase actions.
 * onCreate builds the views, then loadPlanData asks PlanDetailVM for the task list and class info,
 * and the observers route the results into showTaskList and showClassInfo. The click listeners
 * record which task was opened in listPosition or headerPosition, and later event-bus strings use
 * that slot to update the matching row. Music player callbacks mark the task whose music is
 * current as playing or stopped.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.ExitConfirmDialog
import com.galredex.pbook.activity.dictionary.ExitDialog
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.PlanDetailHeaderListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.PlanDetailListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.vm.PlanDetailVM
import com.galredex.pbook.activity.homeactivity.homepage.home.MakingPlansActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.PurchasePlanConfirmationActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.v2.TopSmoothScroller
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo.ListBean
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer
import com.galredex.pbook.databinding.ActivityPlanDetailBinding
import com.galredex.pbook.databinding.LayoutPlanDetailHeaderBinding
import com.galredex.pbook.service.music.MusicPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.loadImageUrl
import app.util2.setBold
import app.util2.setGone
import app.util2.setStrokedBackground
import app.util2.setVisible
import app.work.enqueueAiMusicClear

class PlanDetailActivity : MusicBaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    MusicPlayer.PlayStatusListener {
    /**
     * True only on the first load; a swipe refresh or a "PlanChange" event clears it, so reloads
     * keep the user's scroll position instead of jumping to the first unfinished task.
     */
    private var scrollPending = true
    /**
     * Comma-separated ids, each followed by a comma, of tasks with task type "1" and is_music "1".
     * showTaskList rebuilds it on every load, and the clear-records exit hands it to
     * enqueueAiMusicClear.
     */
    private val musicTaskIds = StringBuilder()
    /**
     * Reads classId from the current intent and reloads. onNewIntent calls it again after
     * setIntent, so a reused activity switches to the new class.
     */
    fun initData() {
        if (intent != null) {
            classId = intent.getStringExtra("classId")
        }
        loadPlanData()
    }

    /**
     * Creates both adapters and the header binding. setupListeners and showTaskList dereference
     * these lateinit fields, so this must run before them.
     */
    fun initView() {
        statusBarView(binding.statusBar)
        binding.swipeRefresh.setColorSchemeColors(Color.GREEN)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = PlanDetailListAdapter(this)
        adapter.isFirstOnly(false)
        adapter.openLoadAnimation(1)
        adapter.setPreLoadNumber(10)
        headerBinding = LayoutPlanDetailHeaderBinding.inflate(layoutInflater)
        headerBinding.tvStudy.setBold()
        headerBinding.textView.setBold()
        headerBinding.tvNameFirst.setBold()
        headerBinding.planInfo.tvName.setBold()
        headerBinding.planInfo.tvModify.setVisible()
        headerBinding.planInfo.tvModify.setStrokedBackground(
            Color.parseColor(
                "#33C1C3CB"
            ),
            ScreenUtils.dpToPx(this, 21f),
            Color.parseColor(
                "#C1C3CB"
            ),
            ScreenUtils.dpToPx(this, 1f)
        )
        headerAdapter = PlanDetailHeaderListAdapter(this)
        headerBinding.lv.setAdapter(headerAdapter)
        // The header is added as an adapter header view, so data indexes are offset by
        // getHeaderLayoutCount when scrolling.
        adapter.addHeaderView(headerBinding.root)
        binding.recyclerView.setAdapter(adapter)
        scrollPending = true
    }

    /**
     * Order matters: binding must exist before initView, and initView must create the adapters and
     * headerBinding before setupListeners attaches listeners to them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPlanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Subscribes this activity so onRefreshEvent receives posted strings; onDestroy
        // unregisters it.
        registerEvent(this)
        courseEnterDoer = CourseEnterDoer(this)
        play()
        initView()
        initData()

        observeViewModel()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    override fun onRefresh() {
        scrollPending = false
        loadPlanData()
    }

    /**
     * Handles string events from the bus. "CompletedPlan" and "DeletePlan" apply to whichever row
     * was last clicked, then reset both slots to -1 so a second event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        if ("PlanChange" == type) {
            scrollPending = false
            loadPlanData()
        } else if ("CompletedPlan" == type) {
            // Only one of the two slots is set at a time, because each click listener clears the
            // other.
            if (listPosition != -1) {
                adapter.updateFeedback(listPosition, true)
            }
            if (headerPosition != -1) {
                headerAdapter.upDateItem(headerPosition, true)
            }
            listPosition = -1
            headerPosition = -1
            // Once every row in both lists is completed, the plan's pause state is announced to
            // other subscribers.
            if (isAllCompleted()) {
                postEvent("PlanPauseStatusChange")
            }
        } else if ("DeletePlan" == type) {
            if (listPosition != -1) {
                adapter.updateFeedback(listPosition, false)
            }
            if (headerPosition != -1) {
                headerAdapter.upDateItem(headerPosition, false)
            }
            listPosition = -1
            headerPosition = -1
            postEvent("PlanPauseStatusChange")
        } else if ("PlanOrderStatusChange" == type) {
            viewModel.searchClass(classId)
        }
    }

    /**
     * Only statuses "3" (playing) and "4", "5", "7" (not playing) change the list. The current
     * music's id carries a "taskId_" prefix, which is stripped to match the adapter's task id; for
     * example "taskId_42" becomes "42".
     */
    override fun onPlayStatusChanged(status: String?) {
        if (status == null) {
            return
        }
        when (status) {
            "3" -> {
                val currentMusic = musicPlayer.getCurrentMusic()
                if (currentMusic != null) {
                    adapter.setPlayingTask(
                        currentMusic.getId().replace(
                            "taskId_",
                            ""
                        ), true
                    )
                }
            }

            "4", "5", "7" -> {
                val currentMusic2 = musicPlayer.getCurrentMusic()
                if (currentMusic2 != null) {
                    adapter.setPlayingTask(
                        currentMusic2.getId().replace("taskId_", ""),
                        false
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Reopens the plan editor in modify mode for this class, with classification fixed to "1".
     */
    private fun openModifyPlan(view: View) {
        val intent = Intent(this, MakingPlansActivity::class.java)
        intent.putExtra("classId", classId)
        intent.putExtra("isModify", true)
        intent.putExtra("classification", "1")
        startActivity(intent)
    }

    /**
     * Flips expanded and swaps the label and arrow; expandHeader fades the header list in, and
     * collapseHeader hides it behind the two background views.
     */
    private fun toggleHeader(view: View) {
        expanded = !expanded
        if (expanded) {
            headerBinding.tvExpansion.setText("收起")
            headerBinding.ivExpansion.setImageResource(R.drawable.icon_black_arrow_up1)
            expandHeader()
        } else {
            headerBinding.tvExpansion.setText("展开")
            headerBinding.ivExpansion.setImageResource(R.drawable.icon_black_arrow_down1)
            collapseHeader()
        }
    }

    /**
     * Treats the first not-yet-scheduled task as the clicked header row (position 0), so a later
     * "CompletedPlan" or "DeletePlan" event updates that row.
     */
    private fun skipToTask(view: View) {
        headerPosition = 0
        listPosition = -1
        headerAdapter.skip(noStudyTask)
    }

    /**
     * Returns the index of the first incomplete task, or 0 when every task is complete or the list
     * is empty; for example [done, done, open] gives 2. A result of 0 therefore also means
     * "nothing to scroll to". Null items throw.
     */
    private fun findFirstIncompleteIndex(footerData: List<ListBean?>): Int {
        for (i in footerData.indices) {
            if (!footerData.get(i)!!.isCompleted()) {
                return i
            }
        }
        return 0
    }

    private fun collapseHeader() {
        headerBinding.lv.setGone()
        headerBinding.vBg1.setVisible()
        headerBinding.vBg.setVisible()
    }

    private fun setupListeners() {

        musicPlayer.setPlayStatusListener(this)

        binding.ivBack.setOnClickListener({ view: View -> this.onBackClick(view) })
        // Classification "4" enters the linked course through courseEnterDoer using the courseId
        // from showClassInfo; any other value opens purchase confirmation for this class.
        binding.llTryBuy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if ("4" == classification) {
                    courseEnterDoer.enterCourse(courseId)
                } else {
                    val intent = Intent(
                        this@PlanDetailActivity,
                        PurchasePlanConfirmationActivity::class.java
                    )
                    intent.putExtra("classId", classId)
                    startActivity(intent)
                }
            }
        })
        binding.tvExit.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val exitDialog = ExitDialog()
                exitDialog.title = ("退出当前计划")
                exitDialog.subtitle = ("退出后再加入计划可重新设置学习周期，是否确认退出当前计划？")
                exitDialog.message = (
                    "保留记录退出：重新加入后保留原有学习记录\n" + "清除记录退出：重新加入后可从第一条开始计划或重新设置起始任务"
                )
                exitDialog.show(supportFragmentManager, exitDialog.name)
                // Keeping records quits the plan directly. Clearing records needs a second
                // confirmation, then queues removal of the music for the ids in musicTaskIds and
                // quits with the extra "1" argument.
                exitDialog.setConfirmListener({ clearRecords: Boolean ->
                    if (clearRecords) {
                        val exitConfirmDialog = ExitConfirmDialog()
                        exitConfirmDialog.message = ("确认清除记录退出计划")
                        exitConfirmDialog.show(
                            supportFragmentManager,
                            exitConfirmDialog.name
                        )
                        exitConfirmDialog.setOnConfirmListener {
                            val musicLocals = musicTaskIds.toString()
                            enqueueAiMusicClear(
                                this@PlanDetailActivity, musicLocals
                            )
                            viewModel.quitPlan(classId, "1")
                        }
                    } else {
                        viewModel.quitPlan(classId)
                    }
                })
            }
        })
        headerBinding.planInfo.tvModify.setOnClickListener({ view: View ->
            this.openModifyPlan(
                view
            )
        })
        headerBinding.llExpansion
            .setOnClickListener({ view: View -> this.toggleHeader(view) })
        headerBinding.vBg.setOnClickListener({ view: View ->
            this.skipToTask(
                view
            )
        })
        adapter
            .setOnItemClickListener { position: Int ->
                listPosition = position
                headerPosition = -1
            }
        // Remembers the clicked header row and clears the list slot.
        headerAdapter.setOnCourseTaskClickListener { position: Int ->
            headerPosition = position
            listPosition = -1
        }
    }

    private fun observeViewModel() {
        viewModel.taskList.observe(this, { bean: LearnTaskListResultBean? ->
            this.onTaskListLoaded(
                bean
            )
        })

        viewModel.classSearchResult.observe(this, { info: SearchClassResultInfo? ->
            this.onClassInfoLoaded(
                info
            )
        })

        viewModel.cancelSuccess.observe(this, { b1: Boolean? ->
            this.onExitSuccess(
                b1
            )
        })

        viewModel.errorMessage.observe(this, { s: String? ->
            this.onExitError(
                s
            )
        })
    }

    /**
     * Returns true only if no item in either adapter is incomplete, so two empty lists count as
     * all completed.
     */
    private fun isAllCompleted(): Boolean {
        for (item in adapter.getData()) {
            if (!item!!.isCompleted()) {
                return false
            }
        }
        for (headBean in headerAdapter.dataList) {
            if (!headBean!!.isCompleted()) {
                return false
            }
        }
        return true
    }

    /**
     * Turns the spinner on and fires both requests. The spinner goes off when the task list
     * arrives in showTaskList or when an error is reported.
     */
    private fun loadPlanData() {
        setRefreshing(true)
        viewModel.loadTaskList(classId)
        viewModel.searchClass(classId)
    }

    /**
     * Splits the loaded tasks into the header list (not_study "1") and the scheduled list, assigns
     * each scheduled row its date-group item type, and then schedules the one-time scroll. A null
     * bean or null rlt_data empties the scheduled list and skips the header update.
     */
    private fun showTaskList(bean: LearnTaskListResultBean?) {
        musicTaskIds.setLength(0);
        setRefreshing(false)
        if (bean == null) {
            adapter.setNewData(null)
            return
        }
        val dataBean = bean.getRlt_data()
        if (dataBean == null) {
            adapter.setNewData(null)
            return
        }
        val beanList = dataBean.getList()
        val noStudyList: MutableList<ListBean?> = ArrayList<ListBean?>()
        val studyList: MutableList<ListBean?> = ArrayList<ListBean?>()
        // Any task with not_study "1" goes to the header list; everything else is shown in the
        // main list.
        for (r1 in beanList) {
            if ("1" == r1.getTask_type()) {
                if ("1" == r1.getIs_music()) {
                    musicTaskIds.append(r1.getTask_id()).append(",");
                }
            }

            if ("1" == r1.getNot_study()) {
                noStudyList.add(r1)
            } else {
                studyList.add(r1)
            }
        }
        // Item type by position in a run of equal study dates: 1 first, 3 middle, 2 last, 4 alone
        studyList.withIndex().forEach { (index, item) ->
            item!!.setItemType(
                if (index == 0) {
                    // Worked example: for dates A, A, A, B, C, C the types come out as 1, 3, 2, 4,
                    // 1, 2. This expects rows with the same study date to sit next to each other.
                    if (studyList.size == 1) "4" else if (item.getStudy_date() == studyList.get(index + 1)!!.getStudy_date()) "1" else "4"
                } else if (index != studyList.size - 1) {
                    if (item.getStudy_date() != studyList.get(index - 1)!!
                            .getStudy_date() && item.getStudy_date() != studyList.get(index + 1)!!.getStudy_date()
                    ) {
                        "4"
                    } else if (item.getStudy_date() != studyList.get(index - 1)!!.getStudy_date()) {
                        "1"
                    } else {
                        if (item.getStudy_date() == studyList.get(index + 1)!!
                                .getStudy_date()
                        ) "3" else "2"
                    }
                } else {
                    if (item.getStudy_date() == studyList.get(index - 1)!!.getStudy_date()) "2" else "4"
                }
            )
        }
        // The header card always shows the first not-scheduled task, and its icon depends on task
        // type "1" (song or ordinary, by is_music), "2", or any other value.
        adapter.setNewData(studyList)
        if (noStudyList.size > 0) {
            headerBinding.noStudy.setVisible()
            noStudyTask = noStudyList.get(0)
            headerBinding.tvNameFirst.setText(noStudyTask?.getTask_name())
            headerBinding.tvDescFirst.setText(noStudyTask?.getTask_desc())
            val taskType = noStudyTask?.getTask_type()
            if ("1" == taskType) {
                if ("1" == noStudyTask?.getIs_music()) {
                    headerBinding.ivFirst.setImageResource(R.drawable.icon_song_task)
                } else {
                    headerBinding.ivFirst.setImageResource(R.drawable.icon_ordinary_task)
                }
            } else if ("2" == taskType) {
                headerBinding.ivFirst.setImageResource(R.drawable.icon_study_task)
            } else {
                headerBinding.ivFirst.setImageResource(R.drawable.icon_web_task)
            }
            headerAdapter.setData(noStudyList as ArrayList<ListBean>)
        } else {
            // With no such tasks, the header card is hidden and headerAdapter keeps its earlier
            // data.
            headerBinding.noStudy.setGone()
        }

        val footerData = adapter.getData()
        val targetIndex: Int = findFirstIncompleteIndex(footerData)
        // Index 0 never scrolls, because it is already at the top and is also the "all complete"
        // result.
        if (targetIndex != 0 && scrollPending) {
            // Scroll to the first unfinished task once the list has been laid out
            binding.recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself on its first callback, so each load scrolls at
                    // most once. Posting the scroll lets the current layout pass finish before the
                    // smooth scroll starts.
                    override fun onGlobalLayout() {
                        binding.recyclerView.post({ this@PlanDetailActivity.scrollToPosition(targetIndex) })
                        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * TopSmoothScroller is given the adapter position, which is the data index plus the header
     * count; for example, task index 2 with one header scrolls to position 3.
     */
    private fun scrollToPosition(index: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(this)
        smoothScroller.setTargetPosition(index + adapter.getHeaderLayoutCount())
        binding.recyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
    }

    /**
     * Fills the plan summary and stores classification and courseId for the try/buy button. Order
     * status "4" is the only value that shows that button. A null info leaves the previous values
     * in place.
     */
    private fun showClassInfo(info: SearchClassResultInfo?) {
        if (info != null) {
            headerBinding.planInfo.tvName.setText(info.getClass_name())
            headerBinding.planInfo.tvDesc.setText(info.getClass_desc())
            headerBinding.planInfo.tvPercent.setText("已学" + info.getComplete_percent())
            headerBinding.planInfo.iv.loadImageUrl(
                this,
                info.getClass_pic(),
                -1
            )
            classification = info.getClass_classification()
            val coursebean = info.getCoursebean()
            if (coursebean != null) {
                courseId = coursebean.getCourse_id()
            }
            if ("4" == info.getOrder_status()) {
                binding.llTryBuy.setVisible()
            } else {
                binding.llTryBuy.setGone()
            }
        }
    }

    private fun expandHeader() {
        headerBinding.vBg1.setGone()
        headerBinding.vBg.setGone()
        headerBinding.lv.setVisible()
        val yoYo = YoYo.with(FadeInAnimator()).duration(800)
        yoYo.playOn(headerBinding.lv)
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    /**
     * After the list is rebuilt, the playing marker is restored from the player, because the new
     * data has no marker of its own.
     */
    private fun onTaskListLoaded(bean: LearnTaskListResultBean?) {
        this.showTaskList(bean)
        val currentMusic = musicPlayer.getCurrentMusic()
        if (currentMusic != null) {
            adapter.setPlayingTask(
                currentMusic.getId()
                    .replace("taskId_", ""), musicPlayer.isPlaying()
            )
        }
    }

    private fun onClassInfoLoaded(info: SearchClassResultInfo?) {
        this.showClassInfo(info)
    }

    /**
     * Tells other subscribers the order status changed, then closes the screen; the Boolean value
     * is not read.
     */
    private fun onExitSuccess(b1: Boolean?) {
        postEvent("PlanOrderStatusChange")
        this.showToast("已经退出计划")
        this.finish()
    }

    /**
     * Receives every error the view model reports, not only exit errors. It stops the spinner and
     * falls back to the generic network message when the text is null or empty.
     */
    private fun onExitError(error: String?) {
        setRefreshing(false)
        if (TextUtils.isEmpty(error)) {
            this.showToast(getString(R.string.net_error))
        } else {
            this.showToast(error)
        }
    }

    private fun applyRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.setRefreshing(refreshing)
    }

    /**
     * Posting to the SwipeRefreshLayout defers the change through the view's queue, so it also
     * takes effect when called during onCreate, before the layout is attached.
     */
    fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.post({ this.applyRefreshing(refreshing) })
    }

    lateinit var binding: ActivityPlanDetailBinding
    lateinit var headerBinding: LayoutPlanDetailHeaderBinding
    lateinit var adapter: PlanDetailListAdapter
    lateinit var headerAdapter: PlanDetailHeaderListAdapter
    private var classId: String? = null
    private var classification: String? = null
    /**
     * headerPosition and listPosition hold the last clicked row, with -1 meaning none. Both start
     * at 0, not -1.
     */
    private var headerPosition = 0
    private var listPosition = 0
    private var expanded = false
    /**
     * First not-scheduled task from the last load; skipToTask passes it to the header adapter.
     */
    private var noStudyTask: ListBean? = null
    private lateinit var courseEnterDoer: CourseEnterDoer
    private var courseId: String? = null
    /**
     * Created on first access, which happens in initData through loadPlanData.
     */
    private val viewModel: PlanDetailVM by lazy {
        getActivityScopeViewModel(PlanDetailVM::class.java)
    }
}
