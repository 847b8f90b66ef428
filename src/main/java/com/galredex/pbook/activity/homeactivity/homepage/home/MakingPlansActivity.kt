/*
 * Runs the plan setup screen. It reads the class id and flags from the launching intent and asks
 * the presenter to look up the class; both the success and failure callbacks of that lookup then
 * request the task list. The lookup result sets the starting mode: a plan_interval of two or more
 * characters goes to the WeekAdapter, and a single character becomes the interval row index. Tab
 * clicks, the four interval rows and weekday callbacks keep intervalMode, selectedIndex and the
 * adapter in step with the views. Confirm turns this state into a plan string and submits it with
 * beginTaskId; the success callback then posts events, may open the detail screen, and closes this
 * one.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.SettingTaskAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.WeekAdapter
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo
import com.galredex.pbook.bean.classmanage.SearchClassResultBean
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityMakingPlansBinding
import app.order.ClassPlanPresenter
import app.mvp.view.ClassPlanView
import app.permission.PermissionUtils
import app.user.AppPaths
import bitmap.BitmapUtils2
import app.util2.FormatUtils
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import app.util2.loadImage
import app.util2.setBold
import app.util2.setVisible

// Plan setup screen: choose a weekly cycle or an interval option, pick the
// starting task, then submit the plan.
class MakingPlansActivity : MvpBaseActivity<ClassPlanPresenter, ClassPlanView>(), ClassPlanView, View.OnClickListener, WeekAdapter.OnWeekSelectListener {
    // "1": weekly cycle mode, "0": interval mode.
    private var intervalMode = "1"

    /**
     * Interval row index from 0 to 3, matching llZero through llThree. It is only sent, as a
     * string, when the confirm happens in interval mode.
     */
    private var selectedIndex = 0 // 选中的间隔周期
    /**
     * Holds the weekday toggles. It is created in initView, so it must exist before any presenter
     * callback or click reads it.
     */
    private lateinit var adapter: WeekAdapter

    private lateinit var binding: ActivityMakingPlansBinding
    /**
     * Taken from the intent and passed on as is, possibly null, to searchClass,
     * requestPlanTaskList, submitPlanOrder and PlanDetailActivity.
     */
    private var classId: String? = null
    /**
     * Compared with "1" in onPlanSubmitted to choose the events that are posted and whether the
     * detail screen opens.
     */
    private var classification: String? = null
    /**
     * Sent with the submit. When classification is "1", it also chooses between the PlanChange and
     * PlanOrderStatusChange events.
     */
    private var isModify = false
    /**
     * When true, a classification other than "1" finishes after submitting without opening
     * PlanDetailActivity.
     */
    private var backHome = false
    private var taskList: ArrayList<LearnTaskListResultInfo.ListBean>? = null
    /**
     * Starting task id. It is first set from the lookup's begin_task_id, then replaced by every
     * wheel selection, and it may still be null at submit.
     */
    private var beginTaskId: String? = null
    private var searchResult: SearchClassResultInfo? = null

    /**
     * One toast and its inflated layout, created on the first showCustomToast call and reused for
     * every later message.
     */
    private var toast: Toast? = null
    private var toastView: View? = null
    private var toastText: TextView? = null

    /**
     * initView runs before initData so the adapter is set before the lookup starts and its
     * callback calls adapter.setList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakingPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        initView()
        initData()
    }

    override fun createPresenter(): ClassPlanPresenter = ClassPlanPresenter()
    /**
     * Missing boolean extras default to false and missing strings stay null. The lookup starts
     * only after all extras are read.
     */
    private fun initData() {
        classId = intent.getStringExtra("classId")
        classification = intent.getStringExtra("classification")
        isModify = intent.getBooleanExtra("isModify", false)
        backHome = intent.getBooleanExtra("backHome", false)

        presenter.searchClass(classId)
    }

    override fun onSearchClassLoaded(responseinfo: SearchClassResultBean) {
        searchResult = responseinfo.rlt_data
        searchResult?.let {
            // Order status "4" is the only case that shows the teacher's WeChat name and QR image.
            if ("4" == it.order_status) {
                binding.textView30.text = it.wx_teacher
                // 显示老师微信码
                binding.ivQr.loadImage(this, it.wx_teacher_pic, -1)
                binding.llQr.setVisible()
            }

            beginTaskId = it.begin_task_id
            binding.tvSetting.text = "设置开始任务(共计" + it.task_count + "条任务)"

            val planInterval = it.plan_interval
            if (!planInterval.isNullOrEmpty()) {
                // Length picks the mode: two or more characters are handed to adapter.setList as
                // the weekly selection, and a single character such as "2" selects interval row 2.
                // A null or empty value keeps the weekly default that initView showed.
                if (planInterval.length > 1) {
                    intervalMode = "1"
                    adapter.setList(planInterval)
                } else {
                    intervalMode = "0"
                    // The parsed number becomes the row index. updateModeBackgrounds only handles
                    // 0 to 3, so any other value leaves every row unhighlighted as before.
                    selectedIndex = FormatUtils.parseNonNegativeInt(planInterval)
                    updateModeBackgrounds()
                }
                // Refreshes the tabs and panels for the chosen mode. In weekly mode this also
                // rebuilds the hint from the values just loaded.
                updateIntervalViews()
            }
        }

        // Requested only after the lookup has been applied, so begin_task_id is already in place
        // before the wheel can replace it.
        presenter.requestPlanTaskList(classId)
    }

    /**
     * A failed lookup still continues to the task list. An empty message falls back to the
     * net_error string.
     */
    override fun onSearchClassFailed(message: String?) {
        if (TextUtils.isEmpty(message)) {
            showCustomToast(getString(R.string.net_error))
        } else {
            showCustomToast(message)
        }
        presenter.requestPlanTaskList(classId)
    }

    /**
     * Only shows a toast. Unlike the lookup failure, it starts no further request.
     */
    override fun onError(message: String?) {
        if (TextUtils.isEmpty(message)) {
            showCustomToast(getString(R.string.net_error))
        } else {
            showCustomToast(message)
        }
    }

    /**
     * A null bean, null data or empty list leaves the wheel without an adapter. Otherwise the
     * wheel starts at the first task whose last_study_status is "1"; for statuses ["0","1","1"]
     * that is index 1. The selection is set before the adapter is attached.
     */
    override fun onTaskListLoaded(bean: LearnTaskListResultBean?) {
        taskList = bean?.rlt_data?.list
        if (taskList.isNullOrEmpty()) return
        val settingTaskAdapter = SettingTaskAdapter(this, taskList!!)
        // Every wheel selection overwrites beginTaskId, and confirm sends whatever it holds at
        // that moment.
        settingTaskAdapter.setOnTaskSelectListener { beginTaskId = it }
        val findFirstStudyStatusIndex = findFirstStudyIndex(taskList!!)
        // 设置初始进度
        if (findFirstStudyStatusIndex != -1) {
            binding.recyclerView.setSelection(findFirstStudyStatusIndex)
        }
        binding.recyclerView.setRecyclerWheelViewAdapter(settingTaskAdapter)
    }

    /**
     * For classification "1", modifying posts PlanChange and a new plan posts
     * PlanOrderStatusChange. Any other classification posts PlanOrderStatusChange and opens
     * PlanDetailActivity for classId unless backHome is set. Every path finishes this screen.
     */
    override fun onPlanSubmitted() {
        showCustomToast("处理成功！")
        if ("1" == classification) {
            if (isModify) {
                postEvent("PlanChange")
            } else {
                postEvent("PlanOrderStatusChange")
            }
        } else {
            postEvent("PlanOrderStatusChange")
            if (!backHome) {
                val intent = Intent(this, PlanDetailActivity::class.java)
                intent.putExtra("classId", classId)
                startActivity(intent)
            }
        }
        finish()
    }

    override fun onSubmitFailed(message: String?) {
        
    }

    /**
     * Scans in order and returns the first index whose last_study_status equals "1", or -1 for an
     * empty list or no match.
     */
    private fun findFirstStudyIndex(taskList: ArrayList<LearnTaskListResultInfo.ListBean>): Int {
        var findFirstStudyStatusIndex = -1
        taskList.forEachIndexed { index, it ->
            if ("1" == it.last_study_status) {
                if (findFirstStudyStatusIndex == -1) {
                    findFirstStudyStatusIndex = index
                    // Returning from the lambda only moves on to the next element. The -1 check is
                    // what keeps the first match.
                    return@forEachIndexed
                }
            }
        }
        return findFirstStudyStatusIndex
    }

    /**
     * Routes the back, tab, interval row and confirm clicks to onClick, and registers this
     * activity as the WeekAdapter's selection listener.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvCycle.setOnClickListener(this)
        binding.tvInterval.setOnClickListener(this)
        binding.llZero.setOnClickListener(this)
        binding.llOne.setOnClickListener(this)
        binding.llTwo.setOnClickListener(this)
        binding.llThree.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvTitle.setBold()
        binding.tvSetting.setBold()
        binding.tvCycle.setBold()
        binding.tvAddTeacher.setBold()
        binding.tvConfirm.setBold()
        adapter = WeekAdapter(this)
        adapter.setOnWeekSelectListener(this)
        binding.gridView.adapter = adapter
        // intervalMode is still "1" here, so the weekday grid appears first.
        updateIntervalViews()
        binding.tvSaveQr.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick() {
                // Without storage permission the request goes through ActivityPermissionListener,
                // which calls saveTeacherQr only when it is granted.
                if(PermissionChecker.hasStoragePermission()){
                    saveTeacherQr()
                }else{
                    PermissionUtils.requestPermissionsFromActivity(this@MakingPlansActivity,
                        ActivityPermissionListener(this@MakingPlansActivity),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

            }
        })
    }

    /**
     * Public so ActivityPermissionListener can call it. It captures ivQr as currently drawn into a
     * bitmap and writes it under AppPaths.imageDir with the same file name every time. The path
     * toast shows only when saveBitmap reports success.
     */
    fun saveTeacherQr() {
        val view = binding.ivQr
        val captureView = BitmapUtils2.fromView(view)
        val filename = AppPaths.imageDir + "TeacherWXQR.png"
        if (BitmapUtils2.saveBitmap(getThis(), captureView, filename))
            showToast("成功保存图片到" +filename)
    }
    /**
     * Marks exactly one of the four rows as selected and resets the other three.
     */
    private fun updateModeBackgrounds() {
        when (selectedIndex) {
            0 -> {
                binding.zeroSelectStatus.setBackgroundResource(R.drawable.icon_book_list_selected)
                binding.oneSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.twoSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.threeSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            }
            1 -> {
                binding.oneSelectStatus.setBackgroundResource(R.drawable.icon_book_list_selected)
                binding.zeroSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.twoSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.threeSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            }
            2 -> {
                binding.twoSelectStatus.setBackgroundResource(R.drawable.icon_book_list_selected)
                binding.zeroSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.oneSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.threeSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            }
            3 -> {
                binding.threeSelectStatus.setBackgroundResource(R.drawable.icon_book_list_selected)
                binding.zeroSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.oneSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
                binding.twoSelectStatus.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            }
        }
    }

    /**
     * Swaps the tab styles and shows either the weekday grid or the interval rows, fading in the
     * visible one over 500 ms. The hint is hidden first; in weekly mode onSelectionChanged shows
     * it again when any day is on.
     */
    private fun updateIntervalViews() {
        val animator = FadeInAnimator()
        if (intervalMode == "0") {
            selectTab(binding.tvInterval, binding.vInterval)
            deselectTab(binding.tvCycle, binding.vCycle)
            binding.gridView.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
            binding.llIntervalMode.visibility = View.VISIBLE
            YoYo.with(animator).duration(500).playOn(binding.llIntervalMode)
        } else {
            selectTab(binding.tvCycle, binding.vCycle)
            deselectTab(binding.tvInterval, binding.vInterval)
            binding.gridView.visibility = View.VISIBLE
            binding.tvHint.visibility = View.GONE
            onSelectionChanged()
            binding.llIntervalMode.visibility = View.GONE
            YoYo.with(animator).duration(500).playOn(binding.gridView)
        }
    }

    private fun selectTab(textView: TextView, view: View) {
        textView.typeface = Typeface.DEFAULT_BOLD
        view.visibility = View.VISIBLE
    }

    private fun deselectTab(textView: TextView, view: View) {
        textView.typeface = Typeface.DEFAULT
        view.visibility = View.INVISIBLE
    }

    /**
     * Maps adapter indexes 0 to 6 to Monday through Sunday and ignores any higher index. Each
     * checked day is appended with a leading separator, and substring(1) removes the first one.
     * For example, only index 0 and 2 set yields Monday and Wednesday joined by that separator.
     * With no day checked the hint is hidden.
     */
    override fun onSelectionChanged() {
        val selections = adapter.getList()
        val selectedIntervals = StringBuilder()
        for (i in 0 until selections.size) {
            when (i) {
                0 -> if (selections[i]) selectedIntervals.append("、周一")
                1 -> if (selections[i]) selectedIntervals.append("、周二")
                2 -> if (selections[i]) selectedIntervals.append("、周三")
                3 -> if (selections[i]) selectedIntervals.append("、周四")
                4 -> if (selections[i]) selectedIntervals.append("、周五")
                5 -> if (selections[i]) selectedIntervals.append("、周六")
                6 -> if (selections[i]) selectedIntervals.append("、周日")
            }
        }
        if (selectedIntervals.isNotEmpty()) {
            if (binding.tvHint.visibility == View.GONE) {
                binding.tvHint.visibility = View.VISIBLE
            }
            binding.tvHint.text = "每周" + selectedIntervals.toString().substring(1) + "开始一次学习"
        } else {
            binding.tvHint.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // Tab clicks act only when the mode actually changes, so tapping the active tab does
            // not replay the fade.
            R.id.tv_cycle -> {
                if ("0" == intervalMode) {
                    intervalMode = "1"
                    updateIntervalViews()
                }
            }
            R.id.tv_interval -> {
                if ("1" == intervalMode) {
                    intervalMode = "0"
                    updateIntervalViews()
                }
            }
            // Interval rows only move the highlight. The index is read when confirm is pressed.
            R.id.ll_zero -> {
                selectedIndex = 0
                updateModeBackgrounds()
            }
            R.id.ll_one -> {
                selectedIndex = 1
                updateModeBackgrounds()
            }
            R.id.ll_two -> {
                selectedIndex = 2
                updateModeBackgrounds()
            }
            R.id.ll_three -> {
                selectedIndex = 3
                updateModeBackgrounds()
            }
            R.id.tv_confirm -> {
                // 提交数据
                val plainType = if ("0" == intervalMode) selectedIndex.toString() else {
                    val selectedList = adapter.getList()
                    val dateListStrBui = java.lang.StringBuilder()
                    for (day in 0 until selectedList.size) {
                        when (day) {
                            0 -> if (selectedList[0]) dateListStrBui.append(",MON")
                            1 -> if (selectedList[1]) dateListStrBui.append(",TUE")
                            2 -> if (selectedList[2]) dateListStrBui.append(",WED")
                            3 -> if (selectedList[3]) dateListStrBui.append(",THU")
                            4 -> if (selectedList[4]) dateListStrBui.append(",FRI")
                            5 -> if (selectedList[5]) dateListStrBui.append(",SAT")
                            6 -> if (selectedList[6]) dateListStrBui.append(",SUN")
                            else -> {
                            }
                        }
                    }
                    // With no day checked the submit stops at a prompt, and nothing reaches the
                    // presenter.
                    if (dateListStrBui.isEmpty())  {
                        showCustomToast("请设置学习周期")
                        return
                    }
                    // Removes the leading comma added with the first checked day.
                    dateListStrBui.toString().substring(1)
                }
                presenter.submitPlanOrder(classId, plainType, beginTaskId, isModify)
            }
        }
    }

    /**
     * Inflates the custom layout only once. Before each show it resets the text, view, short
     * duration and centered gravity on the same Toast. A null message is assigned as is.
     */
    private fun showCustomToast(message: String?) {
        if (toast == null) {
            // 填充自定义布局，并获取文本控件
            toastView = LayoutInflater.from(this).inflate(R.layout.layout_custom_toast, null)
            toastText = toastView!!.findViewById(R.id.tv)
            // 创建Toast对象
            toast = Toast(this)
        }
        // 设置文本内容
        toastText!!.text = message
        // 设置Toast的显示时长和位置
        toast!!.view = toastView
        toast!!.duration = Toast.LENGTH_SHORT
        toast!!.setGravity(Gravity.CENTER, 0, 0)

        // 显示Toast
        toast!!.show()
    }
}
