/*
 * Backs an expandable list of tasks still to be done, grouped by class. Each group is an
 * UndoTaskListInfoBean and its children are the UndoTaskInfo entries in its undolist. setDataList
 * replaces the contents. getGroupView and getChildView reuse rows through view holders stored in
 * each view's tag. In selection mode a tap on a group row flips its isSelect, reports its class_id
 * to the callback from setOnSelectListener when it becomes selected, and redraws. Tapping a
 * child's background builds a TaskRouter from that task's fields and dispatches it.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.course.task.TaskRouter
import app.util2.FormatUtils
import app.util2.loadImage
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.studyplan.UndoTaskInfo
import com.galredex.pbook.bean.home.studyplan.UndoTaskListInfoBean

class TimeOutPlanListAdapter(context: Activity) : BaseExpandableListAdapter() {

    private val activity: Activity = context
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * setDataList copies the entries into this list, so later changes to the caller's list object
     * do not show until setDataList runs again.
     */
    private var dataList = ArrayList<UndoTaskListInfoBean>()
    private var selectionMode: Boolean = false
    /**
     * Must be set through setOnSelectListener before any group is selected, since
     * onGroupSelectClick invokes it without a check.
     */
    private lateinit var listener: (String) -> Unit


    /**
     * A null list leaves the current rows untouched, while an empty list clears them all.
     */
    fun setDataList(list: ArrayList<UndoTaskListInfoBean>?) {
        if (list == null) {
            return
        }
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws every group because getGroupView shows or hides the select toggle and the arrow from
     * this flag.
     */
    fun setSelectionMode(edit: Boolean) {
        this.selectionMode = edit

        if (!selectionMode) {
            // 退出选择模式时，清空选中项
            for (group in dataList) {
                group.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): UndoTaskListInfoBean {
        return dataList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): UndoTaskInfo {
        return dataList[groupPosition].undolist[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0L
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: ChildViewHolder
        val view: View

        // Only a newly inflated row runs findViewById. A reused row brings its holder from the
        // tag, so every view below is reset on each bind to avoid showing the previous task's
        // state.
        if (convertView == null) {
            holder = ChildViewHolder()
            view = inflater.inflate(R.layout.item_to_do_plan_child, parent, false)
            holder.background = view.findViewById(R.id.bgView)
            holder.timeView = view.findViewById(R.id.tv_time)
            holder.nameView = view.findViewById(R.id.tv_name)
            holder.descView = view.findViewById(R.id.tv_desc)
            holder.groupLayout = view.findViewById(R.id.group1)

            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildViewHolder
        }

        val infoBean = getChild(groupPosition, childPosition)


        // Visibility is set in both branches so a reused row never keeps the answer group of the
        // task it last showed.
        if (infoBean.isShowAnswer()) {
            holder.groupLayout!!.setVisible()
        } else {
            holder.groupLayout!!.setGone()

        }

        val taskType = infoBean.task_type;
        // The date shows for itemType "1" and "4" and is hidden for "2" and any other value. For
        // example, "3" hides it.
        when (infoBean.itemType) {
            "1" -> holder.timeView!!.setVisible()
            "2" -> holder.timeView!!.setGone()
            "4" -> holder.timeView!!.setVisible()
            else -> holder.timeView!!.setGone()
        }
        holder.timeView!!.setBold()
        holder.nameView!!.setBold()
        holder.nameView!!.text = infoBean.task_name
        holder.descView!!.text = infoBean.task_desc
        // The date text is filled even when the view is hidden, so it is correct if a later bind
        // shows it.
        holder.timeView!!.text = FormatUtils.formatMonthDayDot(infoBean.study_date)
        val back = holder.background!!
        // For task_type "1" the card uses one of two drawables depending on whether is_music is
        // "1". "2" has its own drawable, and every other type shares a fallback.
        when (taskType) {
            "1" -> {
                back.setBackgroundResource(if ("1" == infoBean.is_music) R.drawable.bg_btn_radius_10dp_1a6bce5a else R.drawable.bg_btn_radius_10dp_1afed302)

            }
            "2" -> back.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1aff8763)

            else -> back.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1a4da3f5)

        }

        // A fresh listener is attached on each bind so a reused row opens the task it shows now.
        holder.background!!.setOnClickListener() {
            showTaskDetail(this, infoBean, it)
        }
        return view
    }

    inner class ChildViewHolder {
        var background: View? = null
        var timeView: TextView? = null
        var nameView: TextView? = null
        var descView: TextView? = null
        var groupLayout: Group? = null
    }

    /**
     * Does the same reset as setSelectionMode(false) but leaves the current mode as it is.
     */
    fun clearSelection() {
        for (group in dataList) {
            group.isSelect = false
        }
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return dataList[groupPosition].undolist.size
    }

    override fun getGroupId(groupPosition: Int): Long {

        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: TitleViewHolder
        val view: View

        if (convertView == null) {
            holder = TitleViewHolder()
            view = inflater.inflate(R.layout.item_to_do_plan, parent, false)
            holder.container = view.findViewById(R.id.cl_plan)
            holder.selectStatus = view.findViewById(R.id.v_select_status)
            holder.iconView = view.findViewById(R.id.iv)
            holder.nameView = view.findViewById(R.id.tv_name)
            holder.countView = view.findViewById(R.id.tv_count)
            holder.arrowView = view.findViewById(R.id.iv_arrow)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as TitleViewHolder
        }

        val infoBean = getGroup(groupPosition)

        // In selection mode the arrow becomes invisible rather than gone, so it keeps its space.
        // The click handler is attached only in this branch.
        if (selectionMode) {
            holder.container!!.setVisible()
            holder.selectStatus!!.setVisible()
            holder.arrowView!!.setInvisible()
            // The toggle drawable is chosen from the group's isSelect on every bind.
            holder.selectStatus!!.setBackgroundResource(if (infoBean.isSelect) R.drawable.icon_book_list_selected else R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            holder.container!!.setOnClickListener {
                onGroupSelectClick(infoBean, this, it)
            }
        } else {
            holder.container!!.setGone()
            holder.selectStatus!!.setGone()
            holder.arrowView!!.setVisible()
        }
        // The arrow direction comes from the isExpanded value passed by the list, not from any
        // stored state.
        holder.arrowView!!.setImageResource(if (isExpanded) R.drawable.icon_black_arrow_up else R.drawable.icon_black_arrow_down)
        holder.nameView!!.setBold()
        holder.nameView!!.text = infoBean.class_name
        // A fixed suffix is appended to the count. For example, undo_count 3 gives "3条待完成".
        holder.countView!!.text = infoBean.undo_count.toString() + "条待完成"
        holder.iconView!!.loadImage(
            activity,
            infoBean.class_pic,
            -1
        )

        return view
    }


    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Children report themselves as not selectable. Their taps go through the click listener on
     * each child's background instead.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
    fun setOnSelectListener(listener: (String) -> Unit) {
        this.listener = listener;
    }

    inner class TitleViewHolder {
        var container: View? = null
        var selectStatus: View? = null
        var nameView: TextView? = null
        var countView: TextView? = null
        var arrowView: ImageView? = null
        var iconView: ImageView? = null
    }

    companion object {
        /**
         * Copies the task's fields into a new TaskRouter and lets dispatchByStepType choose the
         * target. answer_list is passed only when isShowAnswer() is true, autoPlay is true only
         * when is_music is "1", and completed is always false.
         */
        fun showTaskDetail(
            adapter: TimeOutPlanListAdapter,
            infoBean: UndoTaskInfo,
            view: View
        ) {

            val taskRouter = TaskRouter(adapter.activity).apply {
                answerList = if (infoBean.isShowAnswer()) infoBean.answer_list else null
                autoPlay = "1" == infoBean.is_music
                studyDate = infoBean.study_date
                stepType = infoBean.task_type
                clockInStatus = infoBean.task_sub_type
                classId = infoBean.class_id
                taskId = infoBean.task_id
                taskName = infoBean.task_name
                courseIds = infoBean.task_attrobj
                reportId = infoBean.task_attrsteps
                jsonData = infoBean.task_info
                completed = false
            }

            taskRouter.dispatchByStepType()
        }
        /**
         * Toggles only this group, so several groups can be selected at once. The callback gets
         * class_id only on the change to selected, so deselecting notifies no one. A full redraw
         * then updates the toggle drawable.
         */
        fun onGroupSelectClick(
            infoBean: UndoTaskListInfoBean,
            adapter: TimeOutPlanListAdapter,
            view: View
        ) {
            infoBean.isSelect = !infoBean.isSelect
            if(infoBean.isSelect){
                adapter.listener.invoke(infoBean.class_id)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
