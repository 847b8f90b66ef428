/*
 * Shows a list of learning tasks in a wheel-style picker and reports the task_id of the chosen
 * row. createItemViewHolder inflates one PlanSettingViewHolder per row, and bindItem and
 * bindSelectedItem fill the same views with two different styles. When the wheel settles,
 * onPositionSelected looks up the row in dataList and passes its task_id to the callback.
 * setOnTaskSelectListener must be called before any selection, or the lateinit callback is read
 * uninitialised.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo
import com.galredex.pbook.customer.recyclerview.recyclerwheelview.RecyclerWheelViewAdapter
import com.galredex.pbook.databinding.ItemSettingTaskBinding

class SettingTaskAdapter(
    val context: Context,
    val dataList: ArrayList<LearnTaskListResultInfo.ListBean>
) : RecyclerWheelViewAdapter() {


    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Reading this before setOnTaskSelectListener assigns it throws
     * UninitializedPropertyAccessException in onPositionSelected.
     */
    lateinit var listener: (taskId: String) -> Unit
    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ItemSettingTaskBinding.inflate(layoutInflater, parent, false)
        return PlanSettingViewHolder(viewBinding)
    }

    /**
     * Keeps the row's views from the binding so each bind call can restyle them without looking
     * them up again.
     */
    class PlanSettingViewHolder(viewBinding: ItemSettingTaskBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        val rootLayout: ConstraintLayout = viewBinding.layout
        val statusImage: ImageView = viewBinding.statusIcon
        val nameText: TextView = viewBinding.name
        val tagText: TextView = viewBinding.tag
    }

    /**
     * Draws a row in its plain style.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val planHolder = holder as PlanSettingViewHolder
        val data = dataList[position]
        // The label is the one-based position plus the name: position 0 with task_name "Read"
        // shows "1 Read".
        planHolder.nameText.text = "${position + 1} ${data.task_name}"
        // Background, icon and text colour are reset on every bind, so a holder last bound by
        // bindSelectedItem loses its highlight when reused.
        planHolder.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        planHolder.statusImage.setImageResource(R.drawable.icon_task_completed2)
        planHolder.nameText.setTextColor(context.resources.getColor(R.color.sbc_header_text, null))
        // Both bind methods set an icon, but it is visible only for completed tasks.
        if (data.isCompleted) {
            planHolder.statusImage.setVisible()
        } else {
            planHolder.statusImage.setGone()
        }
        // The tag appears only when last_study_status is exactly "1"; null or any other value
        // hides it.
        if ("1" == data.last_study_status)planHolder.tagText.setVisible() else planHolder.tagText.setGone()
    }

    /**
     * Draws the same row with a rounded background, a different icon and green text.
     */
    override fun bindSelectedItem(holder: RecyclerView.ViewHolder, position: Int) {
        val planHolder = holder as PlanSettingViewHolder
        val data = dataList[position]
        planHolder.nameText.text = "${position + 1} ${data.task_name}"
        planHolder.statusImage.setImageResource(R.drawable.icon_task_completed1)
        planHolder.rootLayout.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
        planHolder.nameText.setTextColor(context.resources.getColor(R.color.pub_color_6bce5a, null))
        if (data.isCompleted) {
            planHolder.statusImage.setVisible()
        } else {
            planHolder.statusImage.setGone()
        }
        if ("1" == data.last_study_status)planHolder.tagText.setVisible() else planHolder.tagText.setGone()
    }

    override fun onPositionSelected(position: Int) {
        // Out-of-range positions are logged and dropped, so the callback never gets an invalid
        // index.
        if (position < 0 || position >= dataList.size) {
            Log.e("recyclerwheelview", "onSelectedItemPosition error")
            return
        }
        listener(dataList[position].task_id)
    }

    fun setOnTaskSelectListener(l: (taskId: String) -> Unit) {
        listener = l
    }

}
