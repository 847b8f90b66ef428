/*
 * Renders an answer sheet of exercises in which each cell shows its 1-based number and a status
 * icon chosen by the exercise's isCorrect flag, and one selected cell is highlighted. A tap moves
 * the highlight, redraws every cell and then passes the tapped position to the callback.
 * setOnItemClickListener must be called before any cell is tapped.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.grammar.GrammarExercise

class AnswerSheetAdapter(val context: Context,exerciseList : ArrayList<GrammarExercise>) : BaseQuickAdapter<GrammarExercise, BaseViewHolder>(R.layout.item_answer_sheet, exerciseList) {

    /**
     * Position of the highlighted cell; it starts at 0, so the first cell is highlighted before
     * any tap.
     */
    var selectedPosition = 0
    private lateinit var listener: (Int) -> Unit

    override fun convert(holder: BaseViewHolder?, item: GrammarExercise?) {
        if (item == null) return
        val clRoot = holder!!.getView<ConstraintLayout>(R.id.cl_root)
        val tvIndex = holder.getView<TextView>(R.id.tv_index)
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        // The label is the position plus one, so layout position 4 shows "5".
        tvIndex.text = (holder.layoutPosition + 1).toString()

        val drawable = if (item.isCorrect) R.drawable.icon_add_exercise1 else R.drawable.icon_close7
        ivStatus.setImageResource(drawable)
        if (selectedPosition == holder.layoutPosition) {
            tvIndex.setBackgroundResource(R.drawable.bg_btn_radius_oval_6bce5a)
            tvIndex.setTextColor(context.resources.getColor(R.color.white))
        } else {
            tvIndex.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_999fa8)
            tvIndex.setTextColor(context.resources.getColor(R.color.c33))
        }
        clRoot.setOnClickListener {
            selectedPosition = holder.layoutPosition
            // A full refresh is needed so the previously highlighted cell also gets its plain
            // background back.
            notifyDataSetChanged()
            listener.invoke(holder.layoutPosition)
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
