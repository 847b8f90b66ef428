/*
 * Shows the steps of one lesson period as a horizontal pager of 3:4 cards, with a centered index
 * strip above it, and keeps the two in sync both ways. Launch extras fill the course, lesson and
 * period fields. loadSteps then asks StepListVM for the list, and its LiveData lands in
 * onStepsLoaded. That method stamps each step with those fields, picks the first unfinished step
 * and scrolls both lists to it. Two shared flags in AppConfig drive onResume: a flashcard request
 * replaces this screen, and a successful try triggers a reload.
 */
package com.galredex.pbook.activity.courseactivity.stephome

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galredex.pbook.R
import app.config.AppConfig
import app.steplist.StepListDialogHelper
import app.util2.CommonUtils
import app.util2.StringUtil
import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.customer.recyclerview.CenterLayoutManager
import com.galredex.pbook.customer.recyclerview.LinearEdgeDecoration
import com.galredex.pbook.databinding.ActivityStepListBinding

class StepListActivity : BaseActivity() {
    private lateinit var centerLayoutManager: CenterLayoutManager
    private lateinit var adapter: StepListAdapter
    private lateinit var indexAdapter: StepListIndexAdapter
    private lateinit var typeFace: Typeface
    private lateinit var binding: ActivityStepListBinding
    /**
     * Resolved on first use, which is the first observe call in bindListeners; the cast expects
     * the base class to return a StepListVM.
     */
    private val viewModel: StepListVM by lazy {
        getActivityScopeViewModel(StepListVM::class.java) as StepListVM
    }
    private var intentBean: Intent2SteplistBean? = null
    private var courseId: String = ""
    private var periodId: String = ""
    private var lessonId: String = ""
    private var periodPic: String? = ""
    private var periodName: String = ""
    private var courseName: String = ""
    private var stepIds: String? = ""
    private var taskId: String? = ""
    private var isCompleted = false
    private var answerList: ArrayList<CourseAnswerInfo>? = null
    private var isNewTry = false
    /**
     * Set only by taps on pager cards; findFirstUnfinishedStep starts its scan here, so steps
     * before a tapped card are skipped after a reload.
     */
    private var selectedIndex = 0 // 当前选中的步骤索引
    /**
     * Raised in onResume just before a reload and lowered in checkPlanCompleted once every step
     * reports status "1".
     */
    private var pendingCompletion = false // 标记重新拉取后是否还在等待打卡完成

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStepListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        // initView must run first, because the observers set up next feed onStepsLoaded, which
        // uses the adapters and layout manager created there.
        initView()
        bindListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Checked first so that a pending flashcard jump finishes the screen without a reload.
        if (launchFlashcardIfRequested()) return
        // isTrySuccess 被置位时，重新拉取数据
        if (AppConfig.isTrySuccess) {
            // Cleared before the reload so a later resume does not fetch again; the new list
            // re-runs checkPlanCompleted.
            AppConfig.isTrySuccess = false
            pendingCompletion = true
            loadSteps()
        }
    }

    private fun initData() {
        // With no bean, every id stays an empty string and the request is still sent with them.
        intentBean = intent.getSerializableExtra("GEC_INTENT_KEY") as Intent2SteplistBean?
        intentBean?.let {
            courseId = it.courseid
            lessonId = it.lessonid
            periodId = it.periodid
            periodPic = it.period_pic
            periodName = it.periodname
            courseName = it.coursename
            // Any non-empty istry value turns on try mode, which changes both the request and the
            // completion report.
            if (StringUtil.isNotEmpty(it.istry)) isNewTry = true
        }
        stepIds = intent.getStringExtra("StepIds")
        taskId = intent.getStringExtra("taskId")
        // answerList and isCompleted are not used here; they are copied onto every step in
        // onStepsLoaded.
        answerList = intent.getParcelableArrayListExtra("answerList")
        isCompleted = intent.getBooleanExtra("isTaskCompleted", false)
        loadSteps()
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        // 监听步骤列表数据变化
        viewModel.stepListLiveData.observe(this) { steps ->
            onStepsLoaded(steps)
        }
        // 监听错误信息
        viewModel.errorMessage.observe(this) { message ->
            onErrorMessage(message)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initView() {
        typeFace = Typeface.createFromAsset(assets, "FredokaOneRegular.ttf")

        // 获取屏幕宽度，计算3:4比例的尺寸
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Example on a 1080 px wide screen: the card is 1080 * 0.68 = 734 px wide and 734 / 0.75 =
        // 978 px tall.
        val itemWidth = (screenWidth * 0.68).toInt() // 68% 屏幕宽度
        val itemHeight = (itemWidth / 0.75).toInt() // 3:4 比例

        // 上方索引列表：使用线性布局
        centerLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.indexRecycler.layoutManager = centerLayoutManager
        indexAdapter = StepListIndexAdapter(this, typeFace)
        binding.indexRecycler.adapter = indexAdapter
        binding.indexRecycler.isNestedScrollingEnabled = false

        // 设置索引列表点击事件
        indexAdapter.setOnItemClickListener { position ->
            // 更新下方列表选中状态
            adapter.selectedPosition.let { selectedPosition ->
                if (selectedPosition > -1) {
                    if (position != adapter.selectedPosition) {
                        adapter.setItemChoose(adapter.selectedPosition, false)
                    }
                }
                if (position != adapter.selectedPosition) {
                    adapter.setItemChoose(position, true)
                }
            }
            // 更新索引列表
            indexAdapter.setNewData(adapter.getData())
            // 滚动到对应位置并选中
            selectStep(position)
        }

        // 下方 Pager：使用线性布局
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.stepPager)
        // 计算 padding，让每个 item 居中显示
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The card is treated as 84% of its slot. With a 734 px card the slot is 873 px, so each
        // edge gets (1080 - 873) / 2 = 103 px of padding, which lets the first and last cards
        // center.
        val itemWidthWithSpace = (itemWidth / 0.84).toInt()
        val padding = (screenWidth - itemWidthWithSpace) / 2
        binding.stepPager.addItemDecoration(LinearEdgeDecoration(padding, padding, 0))
        binding.stepPager.layoutManager = layoutManager

        // 创建适配器时传入计算好的尺寸
        adapter = StepListAdapter(this, itemWidth, itemHeight)
        binding.stepPager.adapter = adapter

        // 监听下方横向列表滚动，同步更新上方索引列表高亮
        binding.stepPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动状态改变时更新选中状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snapped child is read only once scrolling stops, so a fling updates the
                    // highlight once; a missing view or a negative position ends the handler here.
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (position < 0) return

                    // 更新下方列表选中状态
                    adapter.selectedPosition.let { selectedPosition ->
                        if (selectedPosition > -1) {
                            if (position != adapter.selectedPosition) {
                                adapter.setItemChoose(adapter.selectedPosition, false)
                            }
                        }
                        // Unlike the index-click path, this path writes selectedPosition itself
                        // instead of going through selectStep.
                        if (position != adapter.selectedPosition) {
                            adapter.setItemChoose(position, true)
                            adapter.selectedPosition = position
                            // 滚动上方索引列表到对应位置并高亮
                            centerLayoutManager.smoothScrollToPosition(binding.indexRecycler, RecyclerView.State(), position)
                        }
                    }
                    // 更新索引列表
                    indexAdapter.setNewData(adapter.getData())
                }
            }
        })

        // 设置下方列表点击事件（此事件由 StepListAdapter 触发）
        adapter.setOnItemClickListener { position ->
            // 记录当前选中的索引
            selectedIndex = position
        }
    }

    /**
     * 拉取步骤列表数据。
     */
    private fun loadSteps() {
        // Results and failures come back through the two LiveData observed in bindListeners, not
        // from this call.
        viewModel.requestStepList(isNewTry, lessonId, periodId, courseId, stepIds)
    }

    /**
     * 拉取列表成功后，更新适配器状态并选中当前待学步骤。
     */
    private fun onStepsLoaded(steps: ArrayList<Stepinfo>?) {
        // Computed before the loop so that the choose flag lands only on this index.
        val currentIndex = findFirstUnfinishedStep(steps)
        steps?.forEachIndexed { index, stepinfo ->
            stepinfo.setChoose(index == currentIndex)
            stepinfo.setMultiple(true)
            stepinfo.setTaskId(taskId)
            stepinfo.setAnswerList(answerList)
            stepinfo.setCompleted(isCompleted)
            stepinfo.setShowStepName(StepListDialogHelper.getTypeLabel(stepinfo.getStep_type()))
            stepinfo.setCourse_id(courseId)
            stepinfo.setLesson_id(lessonId)
            stepinfo.setPeriod_id(periodId)
            stepinfo.setPeriod_name(periodName)
            stepinfo.setCourse_name(courseName)
            stepinfo.setIstry(false)
            stepinfo.setNewTry(isNewTry)
            // Copied to a local val so the nullable property can be smart-cast inside the loop.
            val bean = intentBean
            if (bean != null) {
                // downLoadType "1" or "2" turns video download on, and "0" or any other value
                // turns it off. With no bean, the flag keeps whatever value the step arrived with.
                when (bean.downLoadType) {
                    "0" -> stepinfo.isDownloadVideo = false
                    "1" -> stepinfo.isDownloadVideo = true
                    "2" -> stepinfo.isDownloadVideo = true
                    else -> stepinfo.isDownloadVideo = false
                }
            }
        }
        // Both adapters receive the same list instance, so choose flags set later through either
        // path are seen by both.
        adapter.setNewData(steps)
        indexAdapter.setNewData(steps)
        checkPlanCompleted(steps)
        selectStep(currentIndex)
    }

    /**
     * 展示 ViewModel 透出的错误信息。
     */
    private fun onErrorMessage(message: String?) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(message)
        }
    }

    /**
     * 选中指定步骤，并同步上下栏滚动位置。
     */
    private fun selectStep(position: Int) {
        // Does not move choose flags; callers that need the highlight moved call setItemChoose
        // first.
        adapter.selectedPosition = position
        centerLayoutManager.smoothScrollToPosition(binding.indexRecycler, RecyclerView.State(), position)
        binding.stepPager.smoothScrollToPosition(position)
    }

    /**
     * 找到当前可继续学习的第一个未完成步骤。
     */
    private fun findFirstUnfinishedStep(steps: ArrayList<Stepinfo>?): Int {
        // A null or empty list yields 0, which selectStep still scrolls to.
        if (steps == null || steps.isEmpty()) {
            return 0
        }

        // The scan starts at the last tapped card, not at 0. With selectedIndex 2 and statuses
        // [1,0,1,0] it returns 3. If every step from there on is "1", or selectedIndex is past the
        // end, it returns 0.
        for (index in selectedIndex until steps.size) {
            if ("1" != steps[index].getStep_status()) {
                return index
            }
        }
        return 0
    }

    /**
     * 通过当前步骤完成状态收口计划完成事件发送逻辑。
     */
    private fun checkPlanCompleted(steps: ArrayList<Stepinfo>?) {
        if (steps == null || steps.isEmpty()) {
            return
        }
        // For example, 3 of 3 steps at "1" counts as all done; an empty list returned earlier.
        val completed = steps.count { "1" == it.getStep_status() }
        if (completed == steps.size) {
            // 全部学完，重置等待打卡的标志
            if (pendingCompletion) {
                pendingCompletion = false
            }
            // 完成任务并上报！
            if (!TextUtils.isEmpty(taskId) && !isCompleted) {
                postEvent(PlanCompletedMessageEvent(taskId))
            }
        }
        // 试学状态下直接上报
        if (completed != steps.size && isNewTry && !TextUtils.isEmpty(taskId) && !isCompleted) {
            postEvent(PlanCompletedMessageEvent(taskId))
        }
    }

    /**
     * isToFlashCard 被置位时跳转到闪卡页并关闭当前页。
     */
    private fun launchFlashcardIfRequested(): Boolean {
        // The flag lives in AppConfig and is cleared before navigating, so each request causes
        // exactly one jump.
        if (!AppConfig.isToFlashCard) {
            return false
        }
        AppConfig.isToFlashCard = false
        val intent = Intent(this, FlashcardActivity::class.java)
        intent.putExtra("close", true)
        // Only the fields set here reach the flashcard screen; any other field of the received
        // bean, such as downLoadType, is not carried over.
        val intentBean = Intent2SteplistBean().apply {
            courseid = courseId
            lessonid = lessonId
            coursename = courseName
            periodid = periodId
            periodname = periodName
            period_pic = periodPic
            if (this@StepListActivity.intent.hasExtra("LESSION_PIC")) {
                lessonpic = this@StepListActivity.intent.getStringExtra("LESSION_PIC")
            }
            if (this@StepListActivity.intent.hasExtra("PERIODLIST4SHARE")) {
                periodlistshare = "PERIODLIST4SHARE"
            }
            if (this@StepListActivity.intent.hasExtra("istry")) {
                istry = this@StepListActivity.intent.getStringExtra("istry")
            }
            // Try mode overrides any istry extra with the fixed marker value.
            if (isNewTry) {
                istry = "COURSE_ISTRY_INTENT"
            }
        }
        intent.putExtra("GEC_INTENT_KEY", intentBean)
        startActivity(intent)
        // finish() follows startActivity so this screen leaves the back stack; returning true
        // makes onResume skip its reload.
        finish()
        return true
    }

    /**
     * 构建并发起学习完成分享。
     */
    private fun shareResult() {
        // An empty period name is replaced by a fixed placeholder in the title.
        val title =
            "完美，我在悦读星学完了[" + (if (CommonUtils.isEmptyStr(periodName)) "新课程" else periodName) + "]"
        val des = "我不做幻想家，要做就做行动派"
        // The share link carries courseId and periodId, encoded by fileHelper.encodeIds together
        // with its shareUrl value, followed by an empty share parameter.
        val shareUrl =
            AppConfig.mobileBaseUrl + "/mobile/course/periodlearning.do?qcode=" + CommonUtils.fileHelper
                .encodeIds(
                    CommonUtils.fileHelper.shareUrl, courseId, periodId
                ) + "&share="
        val shareIcon = periodPic
        CommonUtils.fileHelper
            .shareWithDefaultIcon(this@StepListActivity, title, des, shareUrl, shareIcon)
    }
}
