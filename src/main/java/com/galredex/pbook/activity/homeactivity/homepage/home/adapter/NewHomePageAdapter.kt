/*
 * Binds the home page's mixed list of titles, plan cards, study tasks, live-broadcast tasks,
 * word-list tasks and song tasks into one RecyclerView through the quick-adapter library's
 * multi-type support. Each row's view type picks a layout registered in init. convert then fills
 * that layout from the matching field of HomePageAdapterBean (itemTitle, planInfo, taskInfo,
 * liveBroadcast or thesaurusTaskBean) and wires clicks that open other screens or route tasks.
 * Broadcast completion is kept in PreferenceStore as a comma-joined, date-prefixed string:
 * saveBroadcastCompletedTag writes it, and binding reads it back to show the done mark. The public
 * update methods change fields in data and then refresh single rows with notifyItemChanged, so
 * convert redraws from the changed state.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.ThesaurusDetailActivity
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.AllPlanListActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.LiveEmptyActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.LivePaymentActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.MakingPlansActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.PlanCalendarActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.TaskSkipConfirmDialog
import com.galredex.pbook.activity.myactivity.MyPlanActivity
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult
import com.galredex.pbook.bean.home.homepage.HomePageAdapterBean
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusResultBean
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.customer.SlideRecyclerView
import com.galredex.pbook.tools.UserSession
import app.util2.CommonUtils
import app.util2.DeviceUtils
import app.util2.FormatUtils
import app.util2.PreferenceStore
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty
import app.util2.loadDrawableRes
import app.util2.loadImage
import app.util2.setBold
import app.util2.setCornerBackground
import app.util2.setGone
import app.util2.setVisible
import app.course.task.TaskRouter
import toast.ToastUtil
import login.LoginNavigator
import live.LiveLauncher
import org.greenrobot.eventbus.EventBus
import config.AppConfig

/**
 * 新首页适配器
 */
class NewHomePageAdapter(context: FragmentActivity) :
    BaseMultiItemQuickAdapter<HomePageAdapterBean, BaseViewHolder>(null) {

    /**
     * Host activity, kept apart from the base adapter's mContext. It supplies resources, dimension
     * lookups, startActivity and the supportFragmentManager the skip dialog needs, and
     * BroadcastClickListener reaches it through the adapter.
     */
    val activity: FragmentActivity = context

    /**
     * One flag for the whole adapter, not per row. updateSongPlaying sets it, and binding reads it
     * for the song row whose isPlaying is true: true loads R.drawable.dinosaur_listening through
     * loadDrawableRes, false sets the same drawable with setImageResource.
     */
    var playing = false

    /**
     * Registers one layout per view-type constant; each row's type comes from the
     * HomePageAdapterBean itself. TYPE_EMPTY_PLAN is registered but has no branch in convert, so
     * its layout is shown exactly as inflated. TYPE_FOOTER's branch is empty.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.layout_home_item_title)
        addItemType(TYPE_FORMULATE_PLAN, R.layout.layout_formulate_plan)
        addItemType(TYPE_PLAN_SETTING, R.layout.layout_plan_setting)
        addItemType(TYPE_EMPTY_PLAN, R.layout.layout_empty_plan)
        addItemType(TYPE_TASK_TITLE, R.layout.layout_task_title)
        addItemType(TYPE_TASK, R.layout.layout_task)
        addItemType(TYPE_BROADCAST_TASK, R.layout.layout_broadcast_task)
        addItemType(TYPE_THESAURUS_TASK, R.layout.layout_thesaurus_task)
        addItemType(TYPE_SONG_TASK, R.layout.layout_song_task)
        addItemType(TYPE_PLAN, R.layout.layout_plan)
        addItemType(TYPE_FOOTER, R.layout.layout_footer_view)

    }

    /**
     * Called by the base adapter each time a row is bound or rebound. Views are recycled, so the
     * branches set visibility in both directions and replace click listeners rather than adding to
     * them. helper is force-unwrapped, so a null holder throws here.
     */
    override fun convert(helper: BaseViewHolder?, item: HomePageAdapterBean) {
        when (helper!!.itemViewType) {
            TYPE_TITLE -> {
                //我的计划、今日学习布局
                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                val llChild = helper.getView<LinearLayout>(R.id.ll_child)
                val ivPlanCalendar = helper.getView<ImageView>(R.id.iv_plan_calendar)
                val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)
                val tvChildTitle = helper.getView<TextView>(R.id.tv_child_title)
                tvTitle.setBold()
                tvChildTitle.setBold()
                tvTitle.text = item.itemTitle
                // The title text itself chooses the layout. Exactly "今日学习" gets the calendar icon
                // and the my-plan link; any other title, including null, gets the arrow and a
                // view-all link.
                if ("今日学习" == item.itemTitle) {
                    // 今日学习
                    val param = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    // The margin is changed on the existing layout params object. The other branch
                    // puts back dp_18, so a recycled title view does not keep the spacing of the
                    // previous title.
                    param.topMargin = 0
                    ivArrow.setGone()
                    ivPlanCalendar.setVisible()
                    //未登录隐藏
                    if (UserSession.getLoginInfo() == null) {
                        // The my-plan link is hidden when UserSession has no login info. The
                        // calendar icon stays visible, and its click calls
                        // LoginNavigator.checkLogin first, starting PlanCalendarActivity only when
                        // that returns true.
                        llChild.setGone()
                    } else {
                        llChild.setVisible()
                    }
                    ivPlanCalendar.setOnClickListener {
                        //日历
                        if (LoginNavigator.checkLogin(mContext)) {
                            mContext.startActivity(
                                Intent(
                                    mContext,
                                    PlanCalendarActivity::class.java
                                )
                            )
                        }
                    }
                    // Login is checked again at tap time rather than relying on the visibility set
                    // during binding.
                    llChild.setOnClickListener {
                        //我的计划
                        if (LoginNavigator.checkLogin(mContext)) {
                            mContext.startActivity(Intent(mContext, MyPlanActivity::class.java).apply {
                                putExtra("title", "我的计划")
                            })

                        }
                    }
                    tvChildTitle.text = "我的计划"
                } else {
                    //我的计划
                    val param = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    param.topMargin = ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_18)
                    ivPlanCalendar.setGone()
                    ivArrow.setVisible()
                    // In this branch the link is always shown and opens AllPlanListActivity
                    // without any login check, unlike the today branch.
                    llChild.setVisible()
                    llChild.setOnClickListener {
                        //查看全部
                        activity.startActivity(Intent(mContext, AllPlanListActivity::class.java))
                    }
                    tvChildTitle.text = "查看全部"

                }
            }
            TYPE_FORMULATE_PLAN -> {
                //制定计划
                val tvFormulatePlan = helper.getView<TextView>(R.id.tv_formulate_plan)
                tvFormulatePlan.setOnClickListener { //全部课程列表
                    mContext.startActivity(Intent(mContext, AllPlanListActivity::class.java))
                }
            }
            TYPE_PLAN_SETTING -> {
                //已制定计划
                val clTask = helper.getView<ConstraintLayout>(R.id.cl_task)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val flParent = helper.getView<FrameLayout>(R.id.fl_parent)
                tvTaskName.setBold()
                // isLast marks the final row of a group. That row gets a shape with 14dp on its
                // last two radii, matching the task title's 14dp first two radii, so the title,
                // the flat-coloured middle rows and the last row form one rounded card. Middle
                // rows use a plain colour with no corners.
                if(item.isLast) {
                    flParent.setCornerBackground(
                        Color.parseColor("#66FFE68F"), ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 14F),
                        ScreenUtils.dpToPx(activity, 14F)
                    )
                } else {
                    flParent.setBackgroundColor(Color.parseColor("#66FFE68F"))
                }
                item.planInfo?.let { planInfo ->
                    tvTaskName.text = planInfo.class_name
                    // The click captures this row's planInfo. It sends classId, isModify and
                    // backHome set to true, and the classification to MakingPlansActivity.
                    clTask.setOnClickListener {
                        activity.startActivity(
                            Intent(
                                activity,
                                MakingPlansActivity::class.java
                            ).apply {
                                putExtra("classId", planInfo.class_id)
                                putExtra("isModify", true)
                                putExtra("backHome", true)
                                putExtra("classification", planInfo.class_classification)
                            })
                    }
                }
            }
            TYPE_PLAN -> {
                //我在学布局
                val clPlan = helper.getView<ConstraintLayout>(R.id.cl_plan)
                val iv = helper.getView<RoundImageView>(R.id.iv)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val tvDesc = helper.getView<TextView>(R.id.tv_desc)
                val tvLevel = helper.getView<TextView>(R.id.tv_level)
                val tvCount = helper.getView<TextView>(R.id.tv_count)
                val planInfo = item.planInfo
                if (planInfo != null) {
                    iv.loadImage(mContext, planInfo.class_pic, -1)
                    tvName.text = planInfo.class_name
                    tvDesc.text = planInfo.class_desc
                    val tag = planInfo.class_tag
                    // A null or empty class_tag hides the level label, so only rows with a
                    // non-empty tag show it.
                    if (null == tag || tag.isEmpty()) {
                        tvLevel.setGone()
                    } else {
                        tvLevel.setVisible()
                        tvLevel.text = planInfo.class_tag
                    }
                    // task_count is concatenated as given, e.g. "5" becomes "5条任务".
                    tvCount.text = planInfo.task_count + "条任务"
                    clPlan.setOnClickListener( object :SingleClickListener(){
                        override fun onSingleClick() {
                            mContext.startActivity(Intent(mContext, SignUpActivity::class.java).apply {
                                putExtra("classId", planInfo.class_id)
                                putExtra("className", planInfo.class_name)
                                putExtra("classification", planInfo.class_classification)
                            })
                        }
                    } )
                }
            }
            TYPE_FOOTER -> {
            }
            TYPE_TASK_TITLE -> {
                //任务标题布局
                val clParent = helper.getView<ConstraintLayout>(R.id.cl_parent)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val tvTaskCount = helper.getView<TextView>(R.id.tv_task_count)
                val tvAllTask = helper.getView<TextView>(R.id.tv_all_task)
                tvTaskName.setBold()
                tvTaskName.text = item.itemTitle
                // taskTitleType "1" gets pub_color_ff8763; any other value, including null, gets
                // c33. The background below splits three ways instead: "1", "2" and everything
                // else.
                tvTaskName.setTextColor(
                    activity.resources.getColor(
                        if (item.taskTitleType == "1") R.color.pub_color_ff8763 else R.color.c33,
                        null
                    )
                )
                // Only the first two corner radii are 14dp here. The group's last row supplies the
                // other two; see the isLast checks in the row branches.
                clParent.setCornerBackground(
                    Color.parseColor(
                        when (item.taskTitleType) {
                            "1" -> {
                                "#66FFE68F"
                            }
                            "2" -> {
                                "#F7D9D1"
                            }
                            else -> {
                                "#C4EBBD"
                            }
                        }
                    ), ScreenUtils.dpToPx(activity, 14F),
                    ScreenUtils.dpToPx(activity, 14F),
                    ScreenUtils.dpToPx(activity, 0F), ScreenUtils.dpToPx(activity, 0F)
                )

                // An empty desc hides both the count and the view-all link, and no click is wired.
                // A non-empty desc wires a click that force-unwraps item.taskInfo, so title rows
                // that have a desc must carry taskInfo or the tap throws.
                if (item.desc.isEmpty()) {
                    tvAllTask.setGone()
                    tvTaskCount.setGone()
                    tvTaskCount.text = item.desc
                } else {
                    tvAllTask.setVisible()
                    tvTaskCount.setVisible()
                    tvTaskCount.text = item.desc
                    tvAllTask.setOnClickListener {
                        activity.startActivity(Intent(activity, PlanDetailActivity::class.java).apply {
                            putExtra("classId",item.taskInfo!!.class_id)
                        })
                    }
                }
            }
            TYPE_TASK -> {
                //普通任务布局
                val clTask = helper.getView<View>(R.id.cl_task)
                val ivStatus = helper.getView<ImageView>(R.id.iv_status)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val tvTaskDesc = helper.getView<TextView>(R.id.tv_task_desc)
                val group = helper.getView<Group>(R.id.group1)
                val tvSkip = helper.getView<TextView>(R.id.tv_skip)
                val flParent = helper.getView<FrameLayout>(R.id.fl_parent)
                tvTaskName.setBold()
                if(item.isLast) {
                    flParent.setCornerBackground(
                        Color.parseColor("#C4EBBD"), ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 14F),
                        ScreenUtils.dpToPx(activity, 14F)
                    )
                } else {
                    flParent.setBackgroundColor(Color.parseColor("#C4EBBD"))
                }
                val taskInfo = item.taskInfo
                taskInfo?.let {
                    tvTaskName.text = it.task_name
                    // The answer group can only appear when there is a description. A null or
                    // empty task_desc hides both; a present one shows the group only when
                    // isShowAnswer is true.
                    if(it.task_desc==null || it.task_desc.isEmpty()){
                        tvTaskDesc.setGone()
                        group.setGone()
                    } else {
                        tvTaskDesc.setVisible()
                        tvTaskDesc.text = taskInfo.task_desc
                        if (it.isShowAnswer){
                            group.setVisible()
                        } else {
                            group.setGone()
                        }
                    }
                    if (it.isComplete)
                        ivStatus.setVisible()
                    else ivStatus.setGone()
                    // Copies the task's fields onto a new TaskRouter and lets dispatchByStepType
                    // choose the screen from stepType. The same block appears in the song branch,
                    // so the two must be kept in step.
                    clTask .setOnClickListener(object : SingleClickListener(){
                        override fun onSingleClick() {
                            val intent = TaskRouter(activity)
                            // The answer list is handed over only when isShowAnswer is true;
                            // otherwise it is set to null explicitly.
                            if (it.isShowAnswer) {
                                intent.answerList = it.answer_list
                            } else {
                                intent .answerList = null
                            }
                            intent.musicBean = it.music
                            intent.stepType = it.task_type
                            intent.clockInStatus = it.task_sub_type
                            intent.classId = it.class_id
                            intent.taskId = it.task_id
                            intent.taskName = it.task_name
                            intent.courseIds = it.task_attrobj
                            intent.reportId = it.task_attrsteps
                            intent.jsonData = it.task_info
                            intent.completed = it.isComplete
                            intent.dispatchByStepType()
                        }
                    } )
                    tvSkip.setOnClickListener (object : SingleClickListener(){
                        override fun onSingleClick() {
                            // A completed task only gets a toast. Otherwise a confirm dialog is
                            // shown, and on confirm a PlanCompletedMessageEvent carrying the task
                            // id is posted on the default EventBus.
                            if(taskInfo.isComplete){
                                ToastUtil.show(activity,"该任务已完成")
                            }else{
                                val dialog = TaskSkipConfirmDialog()
                                dialog.setTaskName(taskInfo.task_name)
                                if (!dialog.isAdded) {
                                    dialog.show(activity.supportFragmentManager, dialog.getName())
                                }
                                dialog.setOnConfirmListener {
                                    EventBus.getDefault().post(PlanCompletedMessageEvent(taskInfo.task_id))
                                }
                            } //重置
                            // This runs in both cases. resetSlide is called only when recyclerView
                            // is a SlideRecyclerView; other RecyclerView types are left as they
                            // are.
                            recyclerView.run {
                                if (this is SlideRecyclerView)
                                    this.resetSlide()
                            }
                        }
                    } )
                }
            }

            TYPE_BROADCAST_TASK -> {
                //广播任务布局
                val clTask = helper.getView<View>(R.id.cl_task)
                val ivStatus = helper.getView<ImageView>(R.id.iv_status)
                val tvDate = helper.getView<TextView>(R.id.tv_date)
                val tvTime = helper.getView<TextView>(R.id.tv_time)
                val broadcastLiving = helper.getView<LinearLayout>(R.id.broadcast_live_ing)
                val lottie = helper.getView<LottieAnimationView>(R.id.lottie)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val tvBroadcastInfo = helper.getView<TextView>(R.id.tv_broadcast_info)
                val flParent = helper.getView<View>(R.id.fl_parent1)
                tvTaskName.setBold()
                if(item.isLast) {
                    flParent.setCornerBackground(
                        Color.parseColor("#F7D9D1"), ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 14F),
                        ScreenUtils.dpToPx(activity, 14F)
                    )
                } else {
                    flParent.setBackgroundColor(Color.parseColor("#F7D9D1"))
                }
                //动画判断
                if (lottie.isAnimating) {
                    // A recycled broadcast row may still be running the previous row's animation.
                    // It is stopped first and restarted below only when this broadcast counts as
                    // live.
                    lottie.cancelAnimation()
                }
                item.liveBroadcast?.let {
                    //已完成标记
                    val completeTag =
                        PreferenceStore.getInstance().getString("BroadcastLiveTaskCompleted", "")
                    // The stored tag has the form date,id,id…, and drop(1) skips the date so only
                    // ids are compared. With "D,17,42", a broadcast_id of "42" shows the done
                    // mark. Status "2" shows the mark regardless of the tag.
                    if (completeTag.split(",").drop(1).contains(it.broadcast_id) || "2" == it.status) {
                        ivStatus.setVisible()
                    } else {
                        ivStatus.setGone()
                    }
                    when {
                        "2" == it.status -> {
                            // The checks run in order, so a broadcast with status "2" never shows
                            // the live indicator, even for users passing hasCustomerLevel2 or
                            // hasCustomerLevel3.
                            tvTime.setGone() //2:已结束
                            broadcastLiving.setGone()
                        }
                        // isLiving or either customer level shows the animated live indicator; any
                        // other case shows the start time instead.
                        it.isLiving() || DeviceUtils.hasCustomerLevel2() || DeviceUtils.hasCustomerLevel3() -> {
                            tvTime.setGone() //直播中
                            broadcastLiving.setVisible()
                            lottie.playAnimation()
                        }
                        else -> {
                            //直播时间段
                            tvTime.setVisible()
                            broadcastLiving.setGone()
                        }
                    }
                    tvTaskName.text = it.broadcast_title
                    tvBroadcastInfo.text = "主播：" + it.broadcast_anchor
                    // The time and date text both come from broadcast_date via FormatUtils. They
                    // are set even while tvTime is hidden, so a click that reveals the time later
                    // shows the right value.
                    tvTime.text = "${
                        FormatUtils.formatHourMinute(
                            it.broadcast_date
                        )
                    }开始"
                    tvDate.text =
                        FormatUtils.formatDateDash(it.broadcast_date)
                    // The listener receives the row's views as well as its data. This lets it
                    // switch the live indicator and time after a network reply without rebinding
                    // the row.
                    clTask.setOnClickListener (BroadcastClickListener(it, this@NewHomePageAdapter, helper, item, broadcastLiving, tvTime, lottie))
                }
            }

            TYPE_THESAURUS_TASK -> {
                //背单词布局
                val clTask = helper.getView<View>(R.id.cl_task)
                val ivStatus = helper.getView<ImageView>(R.id.iv_status)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val tvTaskDesc = helper.getView<TextView>(R.id.tv_task_desc)
                val flParent = helper.getView<FrameLayout>(R.id.fl_parent2)
                tvTaskName.setBold()
                if(item.isLast) {
                    flParent.setCornerBackground(
                        Color.parseColor("#C4EBBD"), ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 14F),
                        ScreenUtils.dpToPx(activity, 14F)
                    )
                } else {
                    flParent.setBackgroundColor(Color.parseColor("#C4EBBD"))
                }
                val thesaurusTask = item.thesaurusTaskBean
                thesaurusTask?.let {
                    // markThesaurusCompleted sets isComplete on this bean and refreshes the row,
                    // after which this check runs again.
                    if (thesaurusTask.isCompleted())
                        ivStatus.setVisible()
                    else ivStatus.setGone()
                    tvTaskName.text = thesaurusTask.lexicon_name
                    if (thesaurusTask.planlearn_num.isNotNullOrEmpty() && thesaurusTask.planreview_num.isNotNullOrEmpty()){
                        tvTaskDesc.setVisible()
                        // Shown only when both counts are non-empty, using their sum:
                        // planlearn_num "12" and planreview_num "8" give "学习背诵单词20个".
                        tvTaskDesc.text = "学习背诵单词"+(FormatUtils.parseNonNegativeInt(thesaurusTask.planlearn_num)+FormatUtils.parseNonNegativeInt(thesaurusTask.planreview_num))+"个"
                    }else{
                        tvTaskDesc.setGone()
                    }
                    clTask .setOnClickListener( object : SingleClickListener(){
                        override fun onSingleClick() {
                            activity.startActivity(Intent(activity,
                                ThesaurusDetailActivity::class.java).apply {
                                // Opens the word-list screen with the lexicon id and isTask set to
                                // true.
                                putExtra("thesaurusId", thesaurusTask.lexicon_id)
                                putExtra("isTask", true)
                            })
                        }
                    })
                }
            }

            TYPE_SONG_TASK -> {
                //滋养布局
                val clTask = helper.getView<View>(R.id.cl_task)
                val iv01 = helper.getView<ImageView>(R.id.iv01)
                val ivStatus = helper.getView<ImageView>(R.id.iv_status)
                val tvTaskName = helper.getView<TextView>(R.id.tv_task_name)
                val tvTaskDesc = helper.getView<TextView>(R.id.tv_task_desc)
                val tvSkip = helper.getView<TextView>(R.id.tv_skip)
                val flParent = helper.getView<FrameLayout>(R.id.fl_parent3)
                tvTaskName.setBold()
                if(item.isLast) {
                    flParent.setCornerBackground(
                        Color.parseColor("#C4EBBD"), ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 0F),
                        ScreenUtils.dpToPx(activity, 14F),
                        ScreenUtils.dpToPx(activity, 14F)
                    )
                } else {
                    flParent.setBackgroundColor(Color.parseColor("#C4EBBD"))
                }
                val taskInfo = item.taskInfo
                taskInfo?.let {
                    if (taskInfo.isComplete) {
                        ivStatus.setVisible()
                    } else ivStatus.setGone()
                    // Only the row that updateSongPlaying marked as isPlaying gets the listening
                    // picture; every other song row gets the song icon.
                    if (taskInfo.isPlaying) {
                        if (playing) {   //播放中
                            iv01.loadDrawableRes(
                                activity,
                                R.drawable.dinosaur_listening
                            )
                        } else {
                            iv01.setImageResource(R.drawable.dinosaur_listening)
                        }
                    } else {
                        iv01.setImageResource(R.drawable.icon_home_song_task)
                    }
                    tvTaskName.text = taskInfo.task_name
                    // music_time is divided by 60 with integer division. "150" gives "听力积累2分钟",
                    // and any value under 60 gives 0 minutes.
                    tvTaskDesc.text = "听力积累" + FormatUtils.parseNonNegativeInt(taskInfo.music.music_time) / 60 + "分钟"
                    tvTaskDesc.setVisible()

                    // Same routing as the plain task branch, including passing the answer list
                    // only when isShowAnswer is true.
                    clTask .setOnClickListener (object : SingleClickListener(){
                        override fun onSingleClick() {
                            val intent = TaskRouter(activity)
                            if (it.isShowAnswer) {
                                intent.answerList = it.answer_list
                            } else {
                                intent .answerList = null
                            }
                            intent.musicBean = it.music
                            intent.stepType = it.task_type
                            intent.clockInStatus = it.task_sub_type
                            intent.classId = it.class_id
                            intent.taskId = it.task_id
                            intent.taskName = it.task_name
                            intent.courseIds = it.task_attrobj
                            intent.reportId = it.task_attrsteps
                            intent.jsonData = it.task_info
                            intent.completed = it.isComplete
                            intent.dispatchByStepType()
                        }
                    } )
                    // Same skip flow as plain tasks: a toast if complete, otherwise a confirm
                    // dialog that posts PlanCompletedMessageEvent, then the slide reset.
                    tvSkip.setOnClickListener (object : SingleClickListener(){
                        override fun onSingleClick() {
                            if(taskInfo.isComplete){
                                ToastUtil.show(activity,"该任务已完成")
                            }else{
                                val dialog = TaskSkipConfirmDialog()
                                dialog.setTaskName(taskInfo.task_name)
                                if (!dialog.isAdded) {
                                    dialog.show(activity.supportFragmentManager, dialog.getName())
                                }
                                dialog.setOnConfirmListener {
                                    EventBus.getDefault().post(PlanCompletedMessageEvent(taskInfo.task_id))
                                }
                            } //重置
                            recyclerView.run {
                                if (this is SlideRecyclerView)
                                    this.resetSlide()
                            }
                        }
                    } )
                }
            }
        }
    }
    /**
     * 打开直播间
     */
    private fun openLiveBroadcast(broadcast: Broadcast, helper: BaseViewHolder) {
        // The order matters for the done mark. The live room is launched, the broadcast id is
        // added to today's tag, and then the row is rebound so convert reads the updated tag and
        // shows the check.
        LiveLauncher.launchLive(
            activity,
            broadcast.liveId,
            broadcast.anchorId,
            HashMap<String, String>().apply {
                // The broadcast id is passed to the live screen under the key that AppConfig
                // supplies.
                put(AppConfig.instance.broadcastIdKey(), broadcast.broadcast_id)
            })
        //保存已完成的状态
        saveBroadcastCompletedTag(broadcast.broadcast_id)
        notifyItemChanged(helper.layoutPosition)
    }

    /**
     * Opens LivePaymentActivity with the whole Broadcast as the liveBroadcast extra, which
     * requires Broadcast to be a type Intent extras can carry.
     */
    private fun startLivePayment(broadcast: Broadcast) {
        activity.startActivity(Intent(activity, LivePaymentActivity::class.java).apply {
            putExtra("liveBroadcast", broadcast)
        })
    }

    /**
     * 播放状态UI更新
     * @param taskId String
     * @param playing Boolean
     */
    fun updateSongPlaying(taskId: String, playing: Boolean, type: Boolean = true) {
        // Moves the playing marker to the song task with taskId. Any song row that was playing is
        // cleared, the matching row is set, and only those two positions are refreshed. When type
        // is true each refreshed position is shifted by one: a match at data index 3 refreshes
        // position 4, or 3 when type is false. The playing argument only sets the shared flag.
        this.playing = playing
        var oldPosition = -1
        var newPosition = -1
        // A row is considered only if its type is "7", its taskInfo is non-null and isSongTask is
        // true. oldPosition and newPosition each keep the last matching index. If no row matches
        // taskId, only the old row is refreshed and nothing is marked as playing.
        data.forEachIndexed { index, item ->
            if (item.type == "7" && item.taskInfo != null && item.taskInfo!!.isSongTask) {
                if (item.taskInfo!!.isPlaying) {
                    item.taskInfo!!.isPlaying = false
                    oldPosition = index
                }
                if (taskId == item.taskInfo!!.task_id) {
                    item.taskInfo!!.isPlaying = true
                    newPosition = index
                }
            }
        }
        // -1 means no match, so nothing is refreshed for that side.
        if (oldPosition != -1) {
            notifyItemChanged(if (type) oldPosition + 1 else oldPosition)
        }
        if (newPosition != -1) {
            notifyItemChanged(if (type) newPosition + 1 else newPosition)
        }

    }

    /**
     * 设置任务反馈
     * @param position Int
     * @param checked Boolean
     */
    fun setTaskFeedback(position: Int, checked: Boolean) {
        // Checking stamps feedback_date with today's formatted date; unchecking sets feedback_id
        // to "0" and clears the date. position is a data index and must be in range, since
        // data[position] is read directly. Rows without taskInfo are left alone.
        val taskInfo = data[position].taskInfo
        taskInfo?.let {
            it.feedback_date = if (checked) {
                FormatUtils.formatDate(System.currentTimeMillis())
            } else {
                it.setFeedback_id("0")
                ""
            }
            notifyItemChanged(position)
        }
    }
    /**
     * Changes data[position] exactly like setTaskFeedback but refreshes position + 1. This suits
     * layouts where the adapter position is one past the data index.
     */
    fun setTaskFeedbackNextRow(position: Int, checked: Boolean) {
        val taskInfo = data[position].taskInfo
        taskInfo?.let {
            it.feedback_date = if (checked) {
                FormatUtils.formatDate(System.currentTimeMillis())
            } else {
                it.setFeedback_id("0")
                ""
            }
            notifyItemChanged(position+1)
        }
    }

    /**
     * 标记背单词已完成
     */
    fun markThesaurusCompleted(type: Boolean = true) {
        // Only the first row with type "9" is handled. Its thesaurusTaskBean gets isComplete set
        // to true, or is skipped by ?. when null, and the row is refreshed either way.
        var index = -1
        var i = 0
        for (item in data) {
            // i is incremented before the check, so it counts from one. A match at data index 2
            // gives i = 3, refreshing position 3 when type is true and 2 when it is false.
            i++
            if (item.type=="9") {
                item.thesaurusTaskBean?.isComplete = true
                index = if (type) i else i - 1
                break
            }
        }
        //局部刷新
        if (index != -1)
            notifyItemChanged(index)
    }

    /**
     * 电台直播间任务完成保存标记
     * @param currentBroadcastId String 直播间ID
     */
    fun saveBroadcastCompletedTag(currentBroadcastId: String) {
        //时间戳
        val currentTime = FormatUtils.formatDate(System.currentTimeMillis())
        //之前的缓存
        var completeTag = PreferenceStore.getInstance().getString("BroadcastLiveTaskCompleted", "")
        //判断时间
        if (completeTag.isNotEmpty()) {
            // The stored string starts with the formatted date of the day it was first written, so
            // any other prefix means an earlier day and the whole list is dropped. For example,
            // "D1,17" read on day D2 is cleared, and the new id is then written as "D2,42".
            if (!completeTag.startsWith(currentTime)) {
                //不是当天的缓存，以前的缓存无效，全部清除
                PreferenceStore.getInstance().putString("BroadcastLiveTaskCompleted", "")
                completeTag = "" //清空标记
            }
        }
        //判断是否已存入id
        if (!completeTag.split(",").drop(1).contains(currentBroadcastId)) { //无不存入
            // An empty tag starts a fresh list with the date in front. Otherwise the id is
            // appended, so "D,17" plus "42" becomes "D,17,42". An id already present after the
            // date leaves the string unchanged.
            if (completeTag.isEmpty()) {
                PreferenceStore.getInstance()
                    .putString(
                        "BroadcastLiveTaskCompleted",
                        currentTime + "," + currentBroadcastId
                    )
            } else {
                PreferenceStore.getInstance().putString(
                    "BroadcastLiveTaskCompleted",
                    completeTag + "," + currentBroadcastId
                )
            }
        }
    }

    /**
     * Handles taps on a broadcast row. It holds the adapter, for its activity and helpers, plus
     * the row's views, so network callbacks can update the row directly. It chooses between
     * entering the live room, checking a purchase, checking live status and opening the payment
     * page.
     */
    class BroadcastClickListener(val broadcast: Broadcast, val adapter: NewHomePageAdapter, val helper: BaseViewHolder, val item:HomePageAdapterBean, val broadcastLiving: LinearLayout, val tvTime: TextView, val lottie: LottieAnimationView) : SingleClickListener(){
       override fun onSingleClick() {
            // Users passing either customer-level check skip the time, status and purchase checks.
            // A null or empty liveId opens LiveEmptyActivity; any other value opens the room.
            if (DeviceUtils.hasCustomerLevel2() || DeviceUtils.hasCustomerLevel3()) {
                val liveId = broadcast.liveId
                if (liveId.isNullOrEmpty()){
                    adapter.activity.startActivity(Intent(adapter.activity, LiveEmptyActivity::class.java))
                } else {
                    adapter.openLiveBroadcast(broadcast, helper)
                }
            } else {
                // The window opens 30 minutes (1800000 ms) before broadcast_date. A broadcast at
                // 20:00 can be entered from 19:30, while a tap at 19:00 goes to the payment page.
                if (FormatUtils.parseDateTimeToMillis(broadcast.broadcast_date) - 1800000
                    <= System.currentTimeMillis()
                ) {
                    // A broadcast already marked live is routed by product_id without a status
                    // call. A product_id outside "1" to "6" does nothing on tap.
                    if (broadcast.isLiving()) {
                        when (broadcast.product_id) {
                            "1", "2", "3", "4", "5" -> { //直接进入
                                // Product ids "1" to "5" enter the room directly.
                                adapter.openLiveBroadcast(broadcast, helper)
                            }
                            "6" -> {
                                //判断是否购买
                                CommonUtils.stringHelper.postJson(
                                    QueryCourseBuyRequestBean().apply {
                                        // For "6", the purchase query sends the course id, which
                                        // is null when course_bean is null.
                                        course_id = broadcast.course_bean?.course_id
                                    }) { tag: String?, response: Response?, error: NetErrorBean?, extra: Any? ->
                                    if (response != null && response is QueryCourseBuyResult) {
                                        // Entry needs a QueryCourseBuyResult with rlt_code "00",
                                        // non-null rlt_data and an order_status of "1" or "3".
                                        if ("00" == response.rlt_code) {
                                            if (response.rlt_data != null) {
                                                if ("1" == response.rlt_data.order_status || "3" == response.rlt_data.order_status) {
                                                    //已购买，进入该课程
                                                    adapter.openLiveBroadcast(broadcast, helper)
                                                    // Returning here skips the payment page. Every other
                                                    // outcome, including a null response or an error,
                                                    // falls through to startLivePayment, which
                                                    // force-unwraps item.liveBroadcast.
                                                    return@postJson
                                                }
                                            }
                                        }
                                    }
                                    //支付详情页
                                    adapter.startLivePayment(item.liveBroadcast!!)
                                }
                            }
                            else -> {

                            }
                        }
                    } else {
                        //校验直播状态
                        CommonUtils.stringHelper.postJson(
                            SesameLiveStatusRequestBean().apply {
                                // The broadcast is not yet marked live, so the server is asked for
                                // its current status before deciding.
                                broadcast_id = broadcast.broadcast_id
                            }) { tag: String?, response: Response?, error: NetErrorBean?, extra: Any? ->
                            if (response != null && response is SesameLiveStatusResultBean) {
                                // Both show_status and status must be "1" to treat the broadcast
                                // as live. In that case the row switches to the live indicator,
                                // and routing uses the product_id from the response, not the
                                // stored broadcast.
                                if (response.rlt_data != null && "1" == response.rlt_data!!.show_status && "1" == response.rlt_data!!.status)
                                    run {
                                        broadcastLiving.setVisible()
                                        tvTime.setGone()
                                        lottie.playAnimation()
                                        when (response.rlt_data!!.product_id) {
                                            "1", "2", "3", "4", "5" -> { //直接进入
                                                adapter.openLiveBroadcast(broadcast, helper)
                                            }
                                            "6" -> {
                                                //判断是否购买
                                                CommonUtils.stringHelper.postJson(
                                                    QueryCourseBuyRequestBean().apply {
                                                        course_id = broadcast.course_bean?.course_id
                                                    }) { tag: String?, response: Response?, error: NetErrorBean?, extra: Any? ->
                                                    if (response != null && response is QueryCourseBuyResult) {
                                                        if ("00" == response.rlt_code) {
                                                            if (response.rlt_data != null) {
                                                                if ("1" == response.rlt_data.order_status || "3" == response.rlt_data.order_status) {
                                                                    //已购买，进入该课程
                                                                    adapter.openLiveBroadcast(
                                                                        broadcast,
                                                                        helper
                                                                    )
                                                                    return@postJson
                                                                }
                                                            }
                                                        }
                                                    }
                                                    //支付详情页
                                                    adapter.startLivePayment(item.liveBroadcast!!)
                                                }
                                            }
                                            else -> {

                                            }
                                        }
                                        // Leaves the callback after a live result whatever the
                                        // product id was, so the fallback below runs only when the
                                        // status check did not report live.
                                        return@postJson
                                    }
                            }
                            // When the reply is not live or not usable, the row goes back to
                            // showing the time and the payment page opens.
                            broadcastLiving.setGone()
                            tvTime.setVisible()
                            //支付详情页
                            adapter.startLivePayment(item.liveBroadcast!!)
                        }
                    }
                } else {
                    //支付详情页
                    adapter.startLivePayment(item.liveBroadcast!!)
                    // Outside the window the payment page opens first and the row shows the time.
                    // For a status of "2", the time is hidden as well.
                    tvTime.setVisible()
                    broadcastLiving.setGone()
                    if ("2" == broadcast.status) {
                        tvTime.setGone() //已结束
                        broadcastLiving.setGone()
                    }
                }
            }
        }
    }

    /**
     * View-type constants registered in init and matched in convert. Each value must stay unique,
     * since the base adapter maps types to layouts by this number.
     */
    companion object {
        //标题布局(我的计划，今日学习)
        const val TYPE_TITLE = 0

        //制定计划
        const val TYPE_FORMULATE_PLAN = 1

        //已制定计划
        const val TYPE_PLAN_SETTING = 2

        //暂无数据（我在学）
        const val TYPE_EMPTY_PLAN = 3

        //我在学列表
        const val TYPE_PLAN = 4

        //空Footer
        const val TYPE_FOOTER = 5

        //任务标题布局(今日任务，全部任务).
        const val TYPE_TASK_TITLE = 6

        //普通课程任务布局
        const val TYPE_TASK = 7

        //广播任务
        const val TYPE_BROADCAST_TASK = 8

        //背单词
        const val TYPE_THESAURUS_TASK = 9

        //歌曲任务
        const val TYPE_SONG_TASK = 10
    }
}
