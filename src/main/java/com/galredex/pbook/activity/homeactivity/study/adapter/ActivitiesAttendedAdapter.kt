/*
 * Shows a list of activity names as toggle chips and keeps the chosen names in selectedItems.
 * convert paints each row as selected or unselected from that list. It also installs a click
 * handler that flips the name's membership and rebinds the row, so the next convert repaints it.
 * Callers read the choice through getSelectedItems.
 */
package com.galredex.pbook.activity.homeactivity.study.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R

import app.util2.SingleClickListener

/**
 *@describe ActivitiesAttendedAdapter  活动列表，点击切换选中状态
 */
class ActivitiesAttendedAdapter(context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_activities_attended) {
    private val appContext: Context = context
    /**
     * Selection is keyed by the name string, so rows with equal text share one selected state.
     */
    private val selectedItems = ArrayList<String>()

    override fun convert(holder: BaseViewHolder?, item: String?) {
        val v_selected_status: View = holder!!.getView(R.id.v_selected_status)
        val tv_name: TextView = holder.getView(R.id.tv_name)
        val cl_base: ConstraintLayout = holder.getView(R.id.cl_base)
        item?.let {
            tv_name.text = it
            if (selectedItems.contains(it)) {
                v_selected_status.setBackgroundResource(R.drawable.icon_activities_attended_selected)
                cl_base.setBackgroundResource(R.drawable.bg_btn_radius_13px_ffe7c2)
            } else {
                v_selected_status.setBackgroundResource(R.drawable.bg_radius_oval_eeeeee_2px_aaaaaa)
                cl_base.setBackgroundResource(R.drawable.bg_btn_radius_13px_efe6e6)
            }
            cl_base.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (selectedItems.contains(it)) {
                        selectedItems.remove(it)
                    } else {
                        selectedItems.add(it)
                    }
                    // layoutPosition is read at click time, so the row that gets rebound is
                    // wherever the holder sits now.
                    notifyItemChanged(holder.layoutPosition)
                }
            })
        }

    }

    fun getSelectedItems(): ArrayList<String> {
        // Returns the live list, not a copy, so changes made by the caller alter what convert
        // paints.
        return selectedItems
    }

    fun getAppContext(): Context {
        return appContext
    }

}
