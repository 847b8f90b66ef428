/*
 * Binds the user's submitted competitions into rows that show the level image, the competition
 * name, the formatted answer date and the total points. Tapping a row opens
 * MsTestAnswerDetailActivity for that examination in verify mode and passes along the host
 * activity's isShowAnswer flag. The constructor takes the concrete CompetitionVerifyActivity
 * because the adapter reads that flag from it and starts activities through it.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.util2.SingleClickListener
import app.util2.formatDateDash
import app.util2.loadImage
import app.util2.parseNonNegativeInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.ui.CompetitionVerifyActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestAnswerDetailActivity
import com.galredex.pbook.bean.mscontest.MyCompetitionListInfo

class CompetitionVerifyAdapter(
    private val context: CompetitionVerifyActivity
) : BaseQuickAdapter<MyCompetitionListInfo, BaseViewHolder>(R.layout.item_competition_verify, null) {
    override fun convert(holder: BaseViewHolder?, item: MyCompetitionListInfo?) {
        val ivPhoto = holder!!.getView<ImageView>(R.id.iv_photo)
        val tvCompetitionName = holder.getView<TextView>(R.id.tv_competition_name)
        val tvAnswerTime = holder.getView<TextView>(R.id.tv_answer_time)
        val tvTotalPoints = holder.getView<TextView>(R.id.tv_total_points)

        // A null item leaves the row's views and click listener as the holder's previous item set
        // them.
        if (item != null) {
            ivPhoto.loadImage(context, item.examination_level_pic, -1)
            tvCompetitionName.text = item.examination_name
            tvAnswerTime.text = "答题时间：${item.examination_date.formatDateDash()}"
            // Going through parseNonNegativeInt makes the text the parsed whole number rather than
            // the raw string.
            tvTotalPoints.text = item.full_points.parseNonNegativeInt().toString()

            // 设置点击事件
            holder.itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    val intent = Intent(context, MsTestAnswerDetailActivity::class.java)
                    intent.putExtra("examinationId", item.examination_id)
                    // isShowAnswer is read from the activity when the row is tapped, not when it
                    // is bound, so a later change to the flag also reaches rows already on screen.
                    intent.putExtra("isShowAnswer", context.isShowAnswer)
                    intent.putExtra("isVerify", true)
                    context.startActivity(intent)
                }
            })
        }
    }

}
