/*
 * Shows grammar training entries with a name, a proficiency tag and a correct-answer count, and
 * lets the user toggle several of them into a selection of training ids. Two flags set by the
 * caller control behaviour. When isTrial is on, entries whose trial_status is not "1" are greyed
 * out and ignore taps. When limitReached is on, every tap opens a weekly-limit dialog instead of
 * changing the selection. Each toggle redraws that row and reports the new selection count, and
 * joinSelectedIds turns the selection into one comma-separated string.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.setBold
import app.util2.setRoundedBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.GrammarDialog
import com.galredex.pbook.activity.homeactivity.grammar.GrammarListActivity
import com.galredex.pbook.bean.activity.grammar.GrammarListBean

class GrammarListAdapter(val context : GrammarListActivity) : BaseQuickAdapter<GrammarListBean, BaseViewHolder>(R.layout.item_grammar_list, null) {

    /**
     * The selection is kept by training_id rather than by row position, in the order the entries
     * were tapped.
     */
    private val selectedIds = ArrayList<String>()

    private lateinit var listener: (Int) -> Unit

    /**
     * When true, taps only show the limit dialog; this is checked before the trial rule.
     */
    var limitReached = false
    var isTrial = false

    override fun convert(holder: BaseViewHolder?, item: GrammarListBean?) {
        if (item == null) return
        val cl = holder!!.getView<ConstraintLayout>(R.id.cl_root)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        val tvFlag = holder.getView<TextView>(R.id.tv_flag)
        tvName.setBold()

        // 训练名称
        tvName.text = item.training_name
        // 熟练度
        tvFlag.text = item.training_proficiency_name
        // 累计正确多少题
        tvCount.text = "累计正确${FormatUtils.parseNonNegativeInt(item.question_correct_count)}题"

        // Locked trial entries use fixed grey colours and skip the selection background, so they
        // look the same whether or not their id is selected.
        if (isTrial && item.trial_status != "1") {
            // 未试用
            cl.setRoundedBackground(color = Color.parseColor("#E1E4E9"),radius = ScreenUtils.dpToPx(context, 10F))
            tvFlag.setRoundedBackground(color = Color.parseColor("#CAD3E4"),radius = ScreenUtils.dpToPx(context, 4F))
            tvName.setTextColor(Color.WHITE)
            tvCount.setTextColor(Color.WHITE)
        } else {
            // 正常显示
            tvName.setTextColor(context.resources.getColor(R.color.c33))
            tvCount.setTextColor(context.resources.getColor(R.color.c33))

            if (selectedIds.contains(item.training_id)) {
                cl.setBackgroundResource(R.drawable.bg_radius_10dp_f3fef8_1dp_6bce5a)
            } else {
                cl.setBackgroundResource(R.drawable.bg_btn_radius_10dp_ffffff)
            }
            // The proficiency ids "1", "2" and "3" each get their own tag colour, and any other
            // value falls back to the last colour.
            val color = when(item.training_proficiency_id) {
                "1" -> "#FED302"
                "2" -> "#4DA3F5"
                "3" -> "#FF8763"
                else -> "#AE7EFF"
            }
            tvFlag.setRoundedBackground(color = Color.parseColor(color), radius = ScreenUtils.dpToPx(context, 4F))
        }

        cl.setOnClickListener {
            // The limit check comes first, so no entry can be toggled while the limit is reached,
            // including ones already selected.
            if (limitReached) {
                // 挑战上限
                val dialog = GrammarDialog()
                dialog.title = "挑战上限"
                dialog.message = "挑战上限啦！本训练场本周已达上限，下周再来吧！"
                dialog.showCancel = true
                dialog.cancelText = "我知道了"
                dialog.show(context.supportFragmentManager, dialog.name)
                return@setOnClickListener
            }

            if (isTrial && item.trial_status != "1") {
                // 未试用
                return@setOnClickListener
            }

            // Tapping a selected entry removes it and tapping any other entry adds it, and an id
            // is added only when it is absent, so the list holds no duplicates.
            if (selectedIds.contains(item.training_id))
                selectedIds.remove(item.training_id)
            else
                selectedIds.add(item.training_id)
            // Only this row is redrawn because no other row's look depends on this entry's
            // selection.
            notifyItemChanged(holder.layoutPosition)

            // The count is taken after the toggle, so tapping a third entry with two already
            // selected reports 3.
            listener.invoke(selectedIds.size)
        }
    }

    /**
     * Appends a comma after each id and then strips the final one, so the ids a, b and c give
     * "a,b,c" and an empty selection returns an empty string.
     */
    fun joinSelectedIds(): String {
        val buffer = StringBuffer()
        selectedIds.forEach {
            buffer.append(it)
            buffer.append(",")
        }
        var s = buffer.toString()
        if (s.endsWith(",")) {
            s = s.substring(0, s.length - 1)
        }
        return s
    }

    /**
     * The listener is lateinit and is invoked on every allowed tap, so it must be set before the
     * user can tap a row.
     */
    fun setSelectionListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
