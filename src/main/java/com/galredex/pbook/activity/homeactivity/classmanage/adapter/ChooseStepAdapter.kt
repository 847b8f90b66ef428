/*
 * Shows a numbered list of steps whose selection lives on each Stepinfo's isChoose flag, not in
 * the adapter. Tapping a name flips the flag, redraws that row and calls the listener with no
 * arguments, so the caller must read data to learn the new selection. setAllChosen sets every flag
 * at once.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.graphics.Color
import android.widget.TextView
import app.steplist.StepListDialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepinfo

/**
 * 选择步骤的适配器
 *
 */
class ChooseStepAdapter : BaseQuickAdapter<Stepinfo, BaseViewHolder>(R.layout.item_choose_step) {

    /**
     * Has to be set through setListener before a step is tapped, because the click handler calls
     * it without checking.
     */
    private lateinit var listener: () -> Unit
    override fun convert(holder: BaseViewHolder?, item: Stepinfo?) {
        val tv_name = holder!!.getView<TextView>(R.id.tv_name)
        val tv_position = holder.getView<TextView>(R.id.tv_position)
        item?.run {
            tv_name.text = StepListDialogHelper.getTypeLabel(step_type)
            // The number is 1-based from the layout position, so the first row shows "1".
            tv_position.text = "${holder.layoutPosition + 1}"
            if (isChoose) {
                tv_name.setBackgroundResource(R.drawable.bg_radius_6px_e8faf7_2px_19caad)
                tv_position.setBackgroundResource(R.drawable.bg_btn_tl_br_radius_6px_19caad)
                tv_name.setTextColor(Color.parseColor("#19caad"))
                tv_position.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_btn_radius_6px_f0f0f0)
                // Cleared so that a recycled view last drawn as chosen loses its highlight
                // background.
                tv_position.background = null
                tv_name.setTextColor(Color.parseColor("#C9C9C9"))
                tv_position.setTextColor(Color.parseColor("#C9C9C9"))
            }
            tv_name.setOnClickListener {
                isChoose = !isChoose
                notifyItemChanged(holder.layoutPosition)
                listener.invoke()
            }
        }
    }

    /** 设置全选 **/
    fun setAllChosen(isAll: Boolean) {
        data.forEach { it.isChoose = isAll }
        notifyDataSetChanged()
    }

    /** 设置监听器 */
    fun setListener(l: () -> Unit) {
        listener = l
    }
}
