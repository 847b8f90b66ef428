/*
 * Shows competition levels as a single-choice list. Each row shows its name and level, and the row
 * whose competition_id equals id gets a check icon and a highlighted border. Tapping a row stores
 * its competition_id in id and rebinds every row, which moves the highlight to the tapped row.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.mscontest.CompetitionInfo

class LevelSelectionAdapter(
    private val context: Context,
) : BaseQuickAdapter<CompetitionInfo, BaseViewHolder>(R.layout.item_level_selection, null) {
    /**
     * Holds the selected competition_id; callers can read it, or set it before binding to
     * preselect a row.
     */
    var id: String? = ""

    override fun convert(holder: BaseViewHolder?, info: CompetitionInfo?) {

        val tvGrade = holder!!.getView<TextView>(R.id.tv_grade)
        val tvLevel = holder.getView<TextView>(R.id.tv_level)
        val ivSelectStatus = holder.getView<ImageView>(R.id.iv_select_status)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        if (info != null) {
            tvGrade.text = info.competition_name
            tvLevel.text = info.competition_level

            if (id == info.competition_id) {
                ivSelectStatus.setVisible()
                clBase.setBackgroundResource(R.drawable.bg_radius_22px_fff_4px_4bc39d)
            } else {
                ivSelectStatus.setGone()
                clBase.setBackgroundResource(R.drawable.bg_radius_22px_fff_4px_d2)
            }

            clBase.setOnClickListener {
                id = info.competition_id
                // A full refresh is needed because the previously selected row must also be
                // rebound to drop its highlight.
                notifyDataSetChanged()
            }
        }
    }

}
