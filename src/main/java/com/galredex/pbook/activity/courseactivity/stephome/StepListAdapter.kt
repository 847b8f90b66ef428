/*
 * Renders each step as a card whose size comes from the maximum width and height given to the
 * constructor. Every bind reads the item's isChoose flag: a chosen item gets the full size, larger
 * text and a visible frame, and any other item is drawn smaller with the frame hidden.
 * setItemChoose changes that flag and redraws one row. A click on a card first calls the lambda
 * stored by setOnItemClickListener and then hands the item to StepIconBinder.setStep, so the
 * lambda must be set before the first click.
 */
package com.galredex.pbook.activity.courseactivity.stephome

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.flow.StepIconBinder
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepinfo

class StepListAdapter : BaseQuickAdapter<Stepinfo, BaseViewHolder> {
    val activity: Activity
    private val maxItemWidth: Int
    private val maxItemHeight: Int
    private val unselectedWidth: Int
    private val unselectedHeight: Int
    private val stepTypeRenderer: StepIconBinder
    var selectedPosition: Int

    private lateinit var listener: (Int) -> Unit

    constructor(activity: Activity, maxItemWidth: Int, maxItemHeight: Int) : super(R.layout.item_step_list, null) {
        this.activity = activity
        this.maxItemWidth = maxItemWidth
        this.maxItemHeight = maxItemHeight
        stepTypeRenderer = StepIconBinder(activity)
        selectedPosition = -1
        // The unselected size is derived from the full width: for a maxItemWidth of 240, the width
        // is 240/1.2 = 200 and the height is 200/0.75 = 266.67, which is cut to 266.
        this.unselectedWidth = (maxItemWidth/1.2).toInt()
        this.unselectedHeight = (unselectedWidth/0.75).toInt()
    }

    override fun convert(holder: BaseViewHolder?, item: Stepinfo) {
        val ivStepType = holder!!.getView<ImageView>(R.id.iv_step_type)
        val ivComplete = holder.getView<ImageView>(R.id.iv_complete)
        val ivNext = holder.getView<ImageView>(R.id.iv_next)
        val tvStepName = holder.getView<TextView>(R.id.tv_step_name)
        val vBgContent = holder.getView<View>(R.id.v_bg)
        val clRoot = holder.getView<View>(R.id.cl_root)
        val flBg = holder.getView<View>(R.id.view_select_bg)

        stepTypeRenderer.bindStepIcon(item, ivStepType)
        setBold(tvStepName)

        val layoutParamsSelectBg = flBg.layoutParams
        // The frame is sized larger than the full card so it can surround it: 240/0.84 gives 285
        // wide, and a height of 300 gives 300/0.87 = 344 tall.
        layoutParamsSelectBg.width = (maxItemWidth/0.84).toInt()
        layoutParamsSelectBg.height = (maxItemHeight/0.87).toInt()

        tvStepName.text = item.getShowStepName()

        if (item.isChoose) {
            val layoutParamsContent = vBgContent.layoutParams
            layoutParamsContent.width = maxItemWidth
            layoutParamsContent.height = maxItemHeight
            (ivComplete.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dpToPx(activity, 17f)

            // Selected step: full size, highlighted background and frame shown
            vBgContent.setBackgroundResource(R.drawable.bg_step_selected1)
            tvStepName.textSize = 22f
            setVisible(flBg)
        } else {
            val layoutParamsContent = vBgContent.layoutParams
            layoutParamsContent.width = unselectedWidth
            layoutParamsContent.height = unselectedHeight
            (ivComplete.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dpToPx(activity, 10f)

            // Other steps: reduced size, frame hidden
            vBgContent.setBackgroundResource(R.drawable.bg_step_unselect)
            tvStepName.textSize = 17f
            setInvisible(flBg)
        }

        // Only the last row in data hides the arrow, and GONE frees its space.
        if (holder.layoutPosition == data.size - 1) {
            setGone(ivNext)
        } else {
            setVisible(ivNext)
        }

        // The complete mark needs both conditions, a step that is not a trial and a step_status of
        // "1". It is made invisible rather than gone, so the layout stays the same.
        if (!item.istry() && item.step_status == "1") {
            setVisible(ivComplete)
        } else {
            setInvisible(ivComplete)
        }

        clRoot.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // layoutPosition is read when the click happens, not when the row was bound, so
                // the row reports its current position even after items have moved.
                listener(holder.layoutPosition)
                stepTypeRenderer.setStep(item)
            }
        })
    }

    /**
     * Redraws only this one row, so to move the selection the caller must also clear the item that
     * was chosen before. If getItem gives null for the index, nothing changes.
     */
    fun setItemChoose(index: Int, isChoose: Boolean) {
        getItem(index)?.let {
            it.isChoose = isChoose
            notifyItemChanged(index)
        }
    }

    /**
     * The listener is lateinit: a click before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
