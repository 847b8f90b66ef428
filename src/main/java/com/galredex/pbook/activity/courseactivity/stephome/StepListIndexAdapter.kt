/*
 * Draws a numbered index strip for the steps. Each row carries two layouts, a default one and an
 * enlarged one, and the item's isChoose flag decides which one shows. setSelectedIndex sets that
 * flag on every item and redraws the whole list. Completed steps get a white-on-green style, and a
 * type "4" step that has answers then has its text style overwritten. A tap on either layout sends
 * the row position to the lambda set through setOnItemClickListener, which must be set before any
 * tap.
 */
package com.galredex.pbook.activity.courseactivity.stephome

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepinfo

class StepListIndexAdapter: BaseQuickAdapter<Stepinfo, BaseViewHolder> {
    val activity: Activity
    val typeface: Typeface

    private lateinit var listener: (Int) -> Unit

    constructor(activity: Activity, typeFace: Typeface) : super(R.layout.item_step_list_index, null) {
        this.activity = activity
        this.typeface = typeFace
    }

    override fun convert(holder: BaseViewHolder?, item: Stepinfo) {
        val clDefault = holder!!.getView<ConstraintLayout>(R.id.cl_default)
        val ivIndexDefault = holder.getView<ImageView>(R.id.iv_index_default)
        val tvDefault = holder.getView<TextView>(R.id.tv_index_default)
        val rightDefault = holder.getView<View>(R.id.view_right_default)
        val clEnlarge = holder.getView<ConstraintLayout>(R.id.cl_enlarge)
        val ivIndexEnlarge = holder.getView<ImageView>(R.id.iv_index_enlarge)
        val tvEnlarge = holder.getView<TextView>(R.id.tv_index_enlarge)
        val rightEnlarge = holder.getView<View>(R.id.view_right_enlarge)

        tvDefault.typeface = typeface
        tvEnlarge.typeface = typeface

        // Numbers start at 1, so position 0 shows "1".
        tvDefault.text = (holder.layoutPosition+1).toString()
        tvEnlarge.text = (holder.layoutPosition+1).toString()

        // The connector to the next index is hidden on the last row, and INVISIBLE keeps the row
        // width the same as the others.
        if (holder.layoutPosition == itemCount-1) {
            setInvisible(rightDefault)
            setInvisible(rightEnlarge)
        } else {
            setVisible(rightDefault)
            setVisible(rightEnlarge)
        }

        // Both layouts are styled on every bind, so either one is ready when isChoose later
        // switches which one is visible.
        if (item.isChoose) {
            setGone(clDefault)
            setVisible(clEnlarge)
        } else {
            setVisible(clDefault)
            setGone(clEnlarge)
        }

        // This is the same completion test that StepListAdapter uses for its complete mark.
        if (!item.istry() && item.step_status == "1") {
            setVisible(ivIndexDefault)
            setVisible(ivIndexEnlarge)
            tvDefault.setTextColor(Color.WHITE)
            tvEnlarge.setTextColor(Color.WHITE)
            rightDefault.setBackgroundColor(Color.WHITE)
            rightEnlarge.setBackgroundColor(Color.WHITE)
            tvDefault.setBackgroundResource(R.drawable.bg_radius_14dp_54a843_3dp_fff)
            tvEnlarge.setBackgroundResource(R.drawable.bg_radius_14dp_54a843_3dp_fff)
        } else {
            setGone(ivIndexDefault)
            setGone(ivIndexEnlarge)
            tvDefault.setTextColor(Color.parseColor("#8054A843"))
            tvEnlarge.setTextColor(Color.parseColor("#8054A843"))
            rightDefault.setBackgroundColor(Color.parseColor("#75BA59"))
            rightEnlarge.setBackgroundColor(Color.parseColor("#75BA59"))
            tvDefault.setBackgroundResource(R.drawable.bg_radius_14dp_d8eac7_3dp_75ba59)
            tvEnlarge.setBackgroundResource(R.drawable.bg_radius_17dp_d8eac7_3dp_fff)
        }

        // Type "4" steps that already have answers get the yellow index badge
        if (item.answerList?.isNotEmpty() == true && "4" == item.step_type) {
            // This block runs after the status block on purpose. It overwrites only the text color
            // and background set there, and leaves the icon and connector as they are.
            tvDefault.setTextColor(Color.WHITE)
            tvEnlarge.setTextColor(Color.WHITE)
            tvDefault.setBackgroundResource(R.drawable.bg_radius_14dp_fed301_3dp_fff)
            tvEnlarge.setBackgroundResource(R.drawable.bg_radius_14dp_fed301_3dp_fff)
        }

        // The listeners are set again on every bind, and each one reads the position at the moment
        // of the click.
        clDefault.setOnClickListener { view -> dispatchDefaultClick(holder, view) }
        clEnlarge.setOnClickListener { view -> dispatchEnlargeClick(holder, view) }
    }

    /**
     * This leaves at most one item chosen. An index outside the list, for example -1, clears every
     * item. A full redraw is needed because any row may have changed.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        var index = 0
        for (i in data) {
            i.isChoose = selectedIndex == index
            index++
        }
        notifyDataSetChanged()
    }

    /**
     * Both layouts forward the same position, so the listener cannot tell which one was tapped.
     */
    private fun dispatchDefaultClick(holder: BaseViewHolder, view: View) {
        listener(holder.layoutPosition)
    }

    private fun dispatchEnlargeClick(holder: BaseViewHolder, view: View) {
        listener(holder.layoutPosition)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
