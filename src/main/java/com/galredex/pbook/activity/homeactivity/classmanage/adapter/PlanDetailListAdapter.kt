/*
 * Draws a plan's tasks as a vertical timeline in RecyclerView rows. convert sets the texts, then
 * chooses which timeline pieces show from itemType. It chooses the icon and background from
 * task_type, is_music, isPlaying and trial_status. It colours the date and timeline by comparing
 * study_date with today, locks rows whose trial_status is not "1", and wires the tap into a
 * TaskRouter. setPlayingTask moves the isPlaying flag between music tasks and refreshes the
 * affected rows. updateFeedback edits one item's feedback fields. Positions in the list run one
 * ahead of indices in data, so both methods add or subtract one. itemClickListener must be set
 * before any enabled row is tapped.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo
import com.galredex.pbook.customer.DashedLineView
import app.course.task.TaskRouter
import app.util2.FormatUtils
import app.util2.setGone
import app.util2.setInvisible
import app.util2.loadDrawableRes
import app.util2.setBold
import app.util2.setVisible

/**
 * 计划详情 任务列表的Adapter
 */
class PlanDetailListAdapter(jjContext: Activity) : BaseQuickAdapter<LearnTaskListResultInfo.ListBean, BaseViewHolder>(R.layout.item_plan_detail, null) {
    /**
     * For a music task that is playing, true loads dinosaur_listening through loadDrawableRes and
     * false sets it with setImageResource. It is written by setPlayingTask and setPlayAnimation
     * and read only during binding.
     */
    private var playAnimation = false

    /**
     * Invoked on every tap of an enabled row; if it was never set, the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (Int) -> Unit

    /**
     * This Activity supplies colours through resources and is the context each TaskRouter is built
     * with.
     */
    val context = jjContext

    override fun convert(helper: BaseViewHolder, info: LearnTaskListResultInfo.ListBean?) {
        val bgView = helper.getView<View>(R.id.bgView)
        val iv = helper.getView<ImageView>(R.id.iv)
        val startPoint = helper.getView<View>(R.id.start_point)
        val endPoint = helper.getView<View>(R.id.end_point)
        val startLine = helper.getView<DashedLineView>(R.id.start_line)
        val endLine = helper.getView<DashedLineView>(R.id.end_line)
        val line = helper.getView<DashedLineView>(R.id.line)
        val time = helper.getView<TextView>(R.id.tv_time)
        val name = helper.getView<TextView>(R.id.tv_name)
        val desc = helper.getView<TextView>(R.id.tv_desc)
        val group1 = helper.getView<Group>(R.id.group1)
        val ivStatus = helper.getView<ImageView>(R.id.iv_status)
        val ivLock = helper.getView<ImageView>(R.id.iv_lock)
        info?.let { bean ->
            name.setBold()
            name.text = bean.task_name
            name.isSelected = true
            name.requestFocus()
            desc.text = bean.task_desc
            // The date is formatted to month and day only and is shown or hidden below depending
            // on itemType.
            time.text = FormatUtils.formatMonthDayDot(bean.study_date)

            // The answer group is set both ways on every bind so a recycled row never keeps the
            // previous item's visibility.
            if (bean.isShowAnswer) {
                group1.setVisible()
            } else {
                group1.setGone()
            }

            // Each branch sets all six timeline views (time, line, start and end lines, start and
            // end points) explicitly, so no recycled row keeps stale pieces. "1" shows the date
            // with the start line and point. "2" shows only the end line and point. "4" shows only
            // the date. Any other value shows only the through line.
            when (bean.itemType) {
                //计划开始
                "1" -> {
                    line.setGone()
                    endLine.setGone()
                    endPoint.setGone()
                    time.setVisible()
                    startLine.setVisible()
                    startPoint.setVisible()
                }
                //计划结束
                "2" -> {
                    line.setGone()
                    time.setGone()
                    startLine.setGone()
                    startPoint.setGone()
                    endLine.setVisible()
                    endPoint.setVisible()
                }
                //某一天，第一个任务
                "4" -> {
                    time.setVisible()
                    line.setGone()
                    endLine.setGone()
                    endPoint.setGone()
                    startLine.setGone()
                    startPoint.setGone()
                }
                else -> {
                    time.setGone()
                    endPoint.setGone()
                    startPoint.setGone()
                    line.setVisible()
                    endLine.setGone()
                    startLine.setGone()
                }

            }

            // In every branch, trial_status "1" selects a background specific to the task kind,
            // and any other status falls back to the shared bg_btn_radius_10dp_f6f5fa background.
            when (bean.task_type) {
                "1" -> {
                    when (bean.is_music) {
                        "1" -> {
                            // Only a music task marked by setPlayingTask gets the listening image;
                            // every other music task keeps the song icon.
                            when (bean.isPlaying) {
                                true -> {
                                    when (playAnimation) {
                                        true -> {
                                            iv.loadDrawableRes(context, R.drawable.dinosaur_listening)
                                        }
                                        false -> {
                                            iv.setImageResource(R.drawable.dinosaur_listening)
                                        }
                                    }

                                }
                                false -> {
                                    iv.setImageResource(R.drawable.icon_song_task)
                                }
                            }
                            when (bean.trial_status) {
                                "1" -> {
                                    bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1a6bce5a)
                                }
                                else -> {
                                    bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
                                }
                            }

                        }
                        else -> {
                            iv.setImageResource(R.drawable.icon_ordinary_task)
                            when (bean.trial_status) {
                                "1" -> {
                                    bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1afed302)
                                }
                                else -> {
                                    bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
                                }
                            }
                        }
                    }

                }

                "2" -> {
                    iv.setImageResource(R.drawable.icon_study_task)
                    when (bean.trial_status) {
                        "1" -> {
                            bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1aff8763)
                        }
                        else -> {
                            bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
                        }
                    }
                }

                else -> {
                    iv.setImageResource(R.drawable.icon_web_task)
                    when (bean.trial_status) {
                        "1" -> {
                            bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1a4da3f5)
                        }
                        else -> {
                            bgView.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
                        }
                    }
                }

            }

            // parseDate may throw on a malformed or missing study_date; the catch then applies the
            // same styling as a date that is not behind today.
            try {
                val studyDate = FormatUtils.parseDate(bean.study_date)
                val todayDate = FormatUtils.parseDate(FormatUtils.formatDate(System.currentTimeMillis()))
                // A negative result from daysBetween(today, studyDate) switches the timeline
                // points and lines to pub_color_ff8763; zero or positive keeps pub_color_6bce5a.
                val overTime = FormatUtils.daysBetween(todayDate, studyDate)
                when (bean.isCompleted) {
                    // A completed task shows the status icon and always uses the c33 date colour,
                    // whatever the value of overTime.
                    true -> {
                        ivStatus.setVisible()
                        time.setTextColor(context.resources.getColor(R.color.c33, null))
                    }
                    else -> {
                        // Invisible rather than gone, so the status icon keeps its space and the
                        // row layout does not shift between completed and uncompleted rows.
                        ivStatus.setInvisible()
                        // Only unfinished tasks with a negative overTime get the pub_color_ff8763
                        // date text.
                        if (overTime < 0) {
                            time.setTextColor(context.resources.getColor(R.color.pub_color_ff8763, null))
                        } else {
                            time.setTextColor(context.resources.getColor(R.color.c33, null))
                        }
                    }
                }
                if (overTime < 0) {
                    startPoint.setBackgroundResource(R.drawable.bg_btn_radius_20dp_ff8763)
                    endPoint.setBackgroundResource(R.drawable.bg_btn_radius_20dp_ff8763)
                    line.setColor(context.resources.getColor(R.color.pub_color_ff8763, null))
                    endLine.setColor(context.resources.getColor(R.color.pub_color_ff8763, null))
                    startLine.setColor(context.resources.getColor(R.color.pub_color_ff8763, null))
                } else {
                    startPoint.setBackgroundResource(R.drawable.bg_btn_radius_51dp_6bce5a)
                    endPoint.setBackgroundResource(R.drawable.bg_btn_radius_51dp_6bce5a)
                    line.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
                    endLine.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
                    startLine.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
                }
            } catch (e: Exception) {
                // The fallback matches the non-negative overTime case and hides the status icon
                // even for a completed task.
                e.printStackTrace()
                time.setTextColor(context.resources.getColor(R.color.c33, null))
                ivStatus.setInvisible()
                startPoint.setBackgroundResource(R.drawable.bg_btn_radius_51dp_6bce5a)
                endPoint.setBackgroundResource(R.drawable.bg_btn_radius_51dp_6bce5a)
                line.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
                endLine.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
                startLine.setColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
            }



            // When trial_status is not "1", the lock icon shows and bgView is disabled, so its
            // click listener below does not fire.
            when (bean.trial_status) {
                "1" -> {
                    ivLock.setGone()
                    bgView.setEnabled(true)
                }
                else -> {
                    ivLock.setVisible()
                    bgView.setEnabled(false)
                }
            }
            bgView.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound, so it
                // follows later moves. It is a list position, one ahead of the data index.
                itemClickListener.invoke(helper.layoutPosition)
                val router = TaskRouter(context)
                // The router is filled the same way as in PlanDetailHeaderListAdapter.skip; the
                // answers go along only when isShowAnswer is true.
                router.answerList = if(bean.isShowAnswer) bean.answer_list else null
                router.autoPlay = "1" == bean.is_music
                router.studyDate = bean.study_date
                router.stepType = bean.task_type
                router.clockInStatus = bean.task_sub_type
                router.classId = bean.class_id
                router.taskId = bean.task_id
                router.taskName = bean.task_name
                router.courseIds = bean.task_attrobj
                router.reportId = bean.task_attrsteps
                router.jsonData = bean.task_info
                router.completed = bean.isCompleted
                router.dispatchByStepType()
            }
        }

    }

    /**
     * 设置播放动画中的新task
     */
    fun setPlayingTask(taskId: String, isPlano: Boolean) {
        // The flag is stored before any notifyItemChanged call, so the rebinding of the refreshed
        // rows already sees the new value.
        playAnimation = isPlano
        var lastMusicPosition = -1
        var currentMusicPosition = -1
        // Only tasks with task_type "1" and is_music "1" are touched. Each playing one is cleared,
        // and the one whose task_id matches is set. For example, if index 2 was playing and index
        // 5 matches, rows 3 and 6 are refreshed. A taskId that matches nothing only stops
        // playback.
        data.forEachIndexed { index, item ->
            if (item.task_type == "1") {
                if ("1" == item.is_music) {
                    if (item.isPlaying) {
                        item.isPlaying = false
                        lastMusicPosition = index
                    }
                    if (taskId == item.task_id) {
                        item.isPlaying = true
                        currentMusicPosition = index
                    }
                }
            }
        }
        // 数据下标与列表位置相差1
        if (lastMusicPosition != -1) {
            // Adds one to turn the data index into the list position that notifyItemChanged
            // expects.
            notifyItemChanged(lastMusicPosition + 1)
        }

        if (currentMusicPosition != -1) {
            notifyItemChanged(currentMusicPosition + 1)
        }
    }


    /**
     * position is a list position, so position 3 edits data[2] and refreshes row 3. Position 0
     * gives index -1 and throws.
     */
    fun updateFeedback(position: Int, feedback: Boolean) {
        val internalPosition = position - 1
        val item = data[internalPosition]
        when (feedback) {
            true -> {
                item.feedback_date = FormatUtils.formatDate(System.currentTimeMillis())
            }
            else -> {
                // Withdrawn feedback resets the id to "0" and blanks the date, the same values
                // PlanDetailHeaderListAdapter.upDateItem writes.
                item.feedback_id = "0"
                item.feedback_date = ""
            }
        }
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(l: (Int) -> Unit) {
        // It takes a Kotlin lambda, so this is an overload separate from BaseQuickAdapter's own
        // setOnItemClickListener; only this one feeds itemClickListener.
        this.itemClickListener = l;
    }

    fun isPlayAnimation(): Boolean {
        return playAnimation
    }

    fun setPlayAnimation(playMusic: Boolean) {
        // Changes the flag without refreshing any row, so the playing row shows the new mode only
        // when it is next bound.
        this.playAnimation = playMusic
    }


}
