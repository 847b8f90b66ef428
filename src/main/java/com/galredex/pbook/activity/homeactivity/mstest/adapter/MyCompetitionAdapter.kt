/*
 * Fills each row of the user's competition record with the level picture, the exam name, the
 * formatted exam date, the points earned out of the full points, and the medal count. Tapping a
 * row opens MsTestAnswerDetailActivity for that exam.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.util2.FormatUtils
import app.util2.SingleClickListener
import app.util2.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestAnswerDetailActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivity
import com.galredex.pbook.bean.mscontest.MyCompetitionListInfo

/**
 * Typed as MyCompetitionActivity rather than a plain Context because the click handler reads its
 * isShowAnswer.
 */
class MyCompetitionAdapter(private val context: MyCompetitionActivity) :
    BaseQuickAdapter<MyCompetitionListInfo, BaseViewHolder>(
        R.layout.item_my_competition_record,
        null
    ) {
    override fun convert(holder: BaseViewHolder?, item: MyCompetitionListInfo?) {
        val ivPhoto: ImageView = holder!!.getView(R.id.iv_photo)
        val tvCompetitionName: TextView = holder.getView(R.id.tv_competition_name)
        val tvAnswerTime: TextView = holder.getView(R.id.tv_answer_time)
        val tvPoints: TextView = holder.getView(R.id.tv_points)
        val tvTotalPoints: TextView = holder.getView(R.id.tv_total_points)
        val tvCupCount: TextView = holder.getView(R.id.tv_cup_count)
        item?.apply {
            ivPhoto.loadImage(context, examination_level_pic, -1)
            tvCompetitionName.text = examination_name
            tvAnswerTime.text = "答题时间：${FormatUtils.formatDateDash(examination_date)}"
            // Points, full points and medals all go through FormatUtils.parseNonNegativeInt before
            // display, so these fields reach the screen as parsed integers, not as raw strings.
            tvPoints.text = FormatUtils.parseNonNegativeInt(result_points).toString()
            tvTotalPoints.text = "（总分${FormatUtils.parseNonNegativeInt(full_points)}分）"
            tvCupCount.text = FormatUtils.parseNonNegativeInt(result_medal).toString()
            holder.itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    Intent(context, MsTestAnswerDetailActivity::class.java).apply {
                        putExtra("examinationId", examination_id)
                        // Read from the activity when the row is tapped, not at bind time, so the
                        // value current at the click is the one sent.
                        putExtra("isShowAnswer", context.isShowAnswer)
                        context.startActivity(this)
                    }
                }
            })
        }
    }
}
