/*
 * Renders the contest home list. Each card shows the competition image, name and tag, an optional
 * level and a price converted from cents, with bold text and a white strip rounded only at its
 * bottom corners. An order_status of "1" marks an enrolled card, which shows the enrolment label
 * instead of the trial icon. Taps do nothing unless the user is logged in. A tap either hands the
 * competition_id to the callback from setOnItemClickListener or, on an unenrolled card, opens a
 * MessageDialog with wechat_name on the fragment's child fragment manager, so the callback must be
 * registered before any tap.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.SingleClickListener
import app.util2.dpToPx
import app.util2.loadImage
import app.util2.parseNonNegativeDouble
import app.util2.setBold
import app.util2.setCornerBackground
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.ui.MessageDialog
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsContestHomeFragment
import com.galredex.pbook.bean.mscontest.CompetitionInfo
import com.galredex.pbook.customer.RoundImageView
import login.isLoggedIn

class MsContestHomeAdapter(
    private val fragment: MsContestHomeFragment
) : BaseQuickAdapter<CompetitionInfo, BaseViewHolder>(R.layout.item_ms_contest_home, null) {
    override fun convert(holder: BaseViewHolder?, item: CompetitionInfo?) {
        val ivHome = holder!!.getView<RoundImageView>(R.id.iv_home)
        val ivTrial = holder.getView<ImageView>(R.id.iv_trial)
        val tvEnrollStatus = holder.getView<TextView>(R.id.tv_enroll_status)
        val tvGradeSegment = holder.getView<TextView>(R.id.tv_grade_segment)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvLevel = holder.getView<TextView>(R.id.tv_level)
        val tvRmb = holder.getView<TextView>(R.id.tv_rmb)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val view = holder.getView<View>(R.id.view)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        // The styling runs on every bind, before the null check, so even a null item gets the
        // rounded strip and the bold text.
        view.setCornerBackground(
            color = Color.WHITE,
            leftTopRadius = 0f,
            rightTopRadius = 0f,
            leftBottomRadius = fragment.context.dpToPx(10f),
            rightBottomRadius = fragment.context.dpToPx(10f)
        )

        tvRmb.setBold()
        tvPrice.setBold()
        tvDesc.setBold()
        tvGradeSegment.setBold()

        if (item != null) {
            // Price is stored in cents
            tvPrice.text = (item.competition_price.parseNonNegativeDouble() / 100).toInt().toString()
            ivHome.loadImage(fragment.context, item.competition_pic, -1)
            tvGradeSegment.text = item.competition_name
            tvDesc.text = item.competition_tag

            if (item.competition_level.isEmpty()) {
                // Invisible rather than gone keeps the level view's space in the layout when there
                // is no level.
                tvLevel.setInvisible()
            } else {
                tvLevel.setVisible()
                tvLevel.text = item.competition_level
            }

            // Any value other than "1", including an empty one, counts as not enrolled.
            if (item.order_status == "1") {
                ivTrial.setGone()
                tvEnrollStatus.setVisible()
            } else {
                ivTrial.setVisible()
                tvEnrollStatus.setGone()
            }

            ivTrial.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    // When the user is not logged in, the tap does nothing.
                    if (mContext.isLoggedIn()) {
                        listener.invoke(item.competition_id)
                    }
                }
            })

            clBase.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (mContext.isLoggedIn()) {
                        if (item.order_status == "1") {
                            listener.invoke(item.competition_id)
                        } else {
                            // Unenrolled cards show this dialog instead of calling the callback,
                            // so for them only the trial icon reaches the callback.
                            val dialog = MessageDialog()
                            dialog.setData(item.wechat_name)
                            dialog.show(fragment.childFragmentManager, dialog.name)
                        }
                    }
                }
            })
        }
    }

    /**
     * Stays unset until setOnItemClickListener runs; a logged-in tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String) -> Unit
    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
