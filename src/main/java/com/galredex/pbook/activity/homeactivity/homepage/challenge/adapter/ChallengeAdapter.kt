/*
 * Binds each challenge row with the challenge name, its activity period, the number of people
 * taking part, a cover image and two status markers, and makes the row open the challenge detail
 * screen. Every value is read straight from the ChallengeInfo item. A value of "1" in
 * challenge_feedback_status shows the flag. A value of "1" in challenge_expire_status shows the
 * expired marker and turns row taps into no-ops.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.CommonUtils
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeDetailActivity
import com.galredex.pbook.bean.home.challenge.ChallengeInfo
import com.galredex.pbook.customer.RoundImageView

class ChallengeAdapter(val context: Context) : BaseQuickAdapter<ChallengeInfo, BaseViewHolder>(R.layout.item_challenge1, null) {
    override fun convert(helper: BaseViewHolder?, item: ChallengeInfo?) {
        helper!!.run {
            val cl = getView<ConstraintLayout>(R.id.cl)
            val ivHome = getView<RoundImageView>(R.id.iv_home)
            val tvFlag = getView<TextView>(R.id.tv_flag)
            val tvName = getView<TextView>(R.id.tv_name)
            val tvTime = getView<TextView>(R.id.tv_time)
            val tvCount = getView<TextView>(R.id.tv_count)
            val tvMc = getView<TextView>(R.id.tv_mc)
            tvName.text = item?.challenge_name
            // The begin and end values are joined with a hyphen after the activity-time label.
            tvTime.text = "活动时间：${item?.challenge_begin_date}-${item?.challenge_end_date}"
            tvCount.text = "${item?.feedback_count}人挑战中"
            // A null or empty picture shows the default drawable instead of starting a load.
            if (TextUtils.isEmpty(item?.challenge_pic)){
                ivHome.setImageResource(R.drawable.default_glide_load3)
            }else{
                CommonUtils.loadImageWithSizes(context, ivHome, item?.challenge_pic, -1)
            }
            tvFlag.visibility = if ("1" == item?.challenge_feedback_status) View.VISIBLE else View.GONE
            if ("1" == item?.challenge_expire_status) tvMc.setVisible() else tvMc.setGone()
            // The listener is set again on every bind, so it captures the item of the row now
            // shown, not one from an earlier use of a recycled view.
            cl.setOnClickListener {
                if ("1" == item?.challenge_expire_status) return@setOnClickListener
                val intent = Intent(context, ChallengeDetailActivity::class.java)
                intent.putExtra("bigPic",item?.challenge_big_pic)
                intent.putExtra("detailPic",item?.challenge_detail_pic)
                intent.putExtra("id",item?.challenge_id)
                intent.putExtra("name",item?.challenge_name)
                // The extras carry the detail screen's pictures, id and name. The source value is
                // fixed to "0" for launches from this list.
                intent.putExtra("source","0")
                context.startActivity(intent)
            }
        }
    }
}
