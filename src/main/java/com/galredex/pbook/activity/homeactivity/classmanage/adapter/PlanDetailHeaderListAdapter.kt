/*
 * Backs a ListView-style header list of plan tasks. setData swaps in a new list and refreshes.
 * getView inflates a fresh row for every call and picks an icon from task_type and is_music. A row
 * is enabled only when trial_status is "1". On tap, a row reports its position to the registered
 * listener and then calls skip, which copies the bean's fields into a TaskRouter and dispatches
 * it. setOnCourseTaskClickListener must run before any enabled row can be tapped, because the
 * listener is lateinit.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo
import com.galredex.pbook.databinding.ItemPdHeaderBinding
import app.course.task.TaskRouter
import app.util2.FormatUtils
import app.util2.SingleClickListener
import app.util2.setBold

/**
 *计划详情 头部任务列表的Adapter
 */
class PlanDetailHeaderListAdapter(context: Activity) : BaseAdapter() {

    /**
     * setData stores the caller's list by reference, so later changes the caller makes to that
     * list show up here on the next refresh.
     */
    var dataList = ArrayList<LearnTaskListResultInfo.ListBean>()
    /**
     * Reading this before setOnCourseTaskClickListener has run throws
     * UninitializedPropertyAccessException, which would happen on the first tap.
     */
    private lateinit var listener: (Int) -> Unit
    private val context: Activity = context
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var isPlayStatus: Boolean = false
    fun setData(courseList: ArrayList<LearnTaskListResultInfo.ListBean>){
        dataList = courseList
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call inflates a new binding and no row views are reused.
        val binding = ItemPdHeaderBinding.inflate(layoutInflater,parent,false)

        val info = getItem(position)

        info?.let { bean ->
            when(bean.task_type) {
                "1" -> {
                    if("1" == bean.is_music){
                        binding.iv.setImageResource(R.drawable.icon_song_task)
                    }else{
                        binding.iv.setImageResource(R.drawable.icon_ordinary_task)
                    }
                }
                "2" -> {
                    binding.iv.setImageResource(R.drawable.icon_study_task)
                }
                else -> {
                    binding.iv.setImageResource(R.drawable.icon_web_task)
                }
            }

            binding.tvName.isSelected = true
            binding.tvName.requestFocus()
            binding.tvName.setBold()
            binding.tvName.text = bean.task_name
            binding.tvDesc.text = bean.task_desc
            // A disabled view does not deliver clicks, so rows whose trial_status is not "1" never
            // reach the listener or skip.
            binding.rootLayout.isEnabled = "1" == bean.trial_status

            binding.rootLayout.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    // The position is reported before routing starts, so the caller sees which row
                    // was tapped before the next screen is launched.
                    listener.invoke(position)
                    skip(bean)
                }
            })
        }
        return binding.root
    }


    /**
     * Returns early on a null bean. The answer list is forwarded only when isShowAnswer is true,
     * and autoPlay is set only when is_music is "1".
     */
    fun skip(bean: LearnTaskListResultInfo.ListBean?) {
        bean?:return
        val router = TaskRouter(context)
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
        // Every router field must be assigned before this call, because the dispatch reads them to
        // choose and launch the task screen.
        router.dispatchByStepType()
    }




    /**
     * Edits the bean in place without calling notifyDataSetChanged, so the rows show the change
     * only on their next redraw. An out-of-range position throws from get.
     */
    fun upDateItem(position: Int, feedback: Boolean){
        val item: LearnTaskListResultInfo.ListBean? = dataList?.get(position)
        if(feedback) {
            item?.let {
                // Marks feedback as given by stamping today's date, formatted by
                // FormatUtils.formatDate from the current time.
                it.feedback_date = FormatUtils.formatDate(System.currentTimeMillis())
            }
        } else {
            item?.let {
                it.feedback_date = ""
            }
            item?.let {
                // Clearing feedback both blanks the date and resets the id to "0".
                it.feedback_id = "0"
            }
        }
    }

    override fun getItem(position: Int): LearnTaskListResultInfo.ListBean? {
        return dataList[position]
    }

    override fun getCount(): Int {
        // Evaluates to the same value as dataList.size, because an empty list gives 0 either way.
        return if (dataList?.isNotEmpty()!!) {
            dataList.size
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids do not follow an item if the list is reordered.
        return position.toLong()
    }


    fun setOnCourseTaskClickListener(l: (Int) -> Unit) {
        listener = l
    }

}
