/*
 * Fills one item_invitation_record row per InvitationInfo: avatar, name, combined reward, two
 * progress markers and two dates. convert copies the bean's fields into the holder's views, and
 * bind_type decides which markers get the pub_color_80ffffff cover and which get the transparent
 * one. Rows are recycled, so convert rewrites its text, image and foregrounds on every bind.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util2.FormatUtils
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.scholarship.InvitationInfo
import com.galredex.pbook.customer.RoundImageView

class MyInvitationRecordAdapter(val context: Context) :
    BaseQuickAdapter<InvitationInfo, BaseViewHolder>(R.layout.item_invitation_record) {
    override fun convert(
        holder: BaseViewHolder?,
        bean: InvitationInfo?
    ) {
        val ivWechatPic = holder!!.getView<RoundImageView>(R.id.iv_wechat_pic)
        val tv_name = holder.getView<TextView>(R.id.tv_wechat_name)
        val tv_income = holder.getView<TextView>(R.id.tv_number)
        val iv1 = holder.getView<ImageView>(R.id.iv1)
        val iv3 = holder.getView<ImageView>(R.id.iv3)
        val tv1 = holder.getView<TextView>(R.id.tv1)
        val tv2 = holder.getView<TextView>(R.id.tv2)
        val tv_date1 = holder.getView<TextView>(R.id.tv_date1)
        val tv_date2 = holder.getView<TextView>(R.id.tv_date2)
        val trialGroup: Group = holder.getView(R.id.trial_group)
        // All views are looked up first. A null item returns here before any of them is written.
        bean ?: return

        // A null or empty photo falls back to the bundled empty avatar, so a reused row never
        // keeps the previous picture.
        if (bean.customer_photo.isNullOrEmpty()) {
            ivWechatPic.setImageResource(R.drawable.empty_avatar_new)
        } else {
            loadImage(ivWechatPic, context, bean.customer_photo, -1)
        }

        tv_name.text = bean.wechat_name
        // The two rewards are parsed separately and then added. If they parse as plain numbers,
        // trial "5" and order "10" show as "+15".
        val totalReward = FormatUtils.parseNonNegativeInt(bean.trial_reward) +
                FormatUtils.parseNonNegativeInt(bean.order_reward)
        tv_income.text = "+$totalReward"

        // bind_type picks the marker state: "1" clears iv1/tv1 and covers iv3/tv2, "2" clears all
        // four, "3" hides trial_group and clears iv3/tv2, and any other value covers all four.
        when (bean.bind_type) {
            "1" -> {
                trialGroup.setVisible()
                applyTransparentForeground(iv1)
                applyTransparentForeground(tv1)
                applyDimForeground(iv3)
                applyDimForeground(tv2)
            }
            "2" -> {
                trialGroup.setVisible()
                applyTransparentForeground(iv1)
                applyTransparentForeground(tv1)
                applyTransparentForeground(iv3)
                applyTransparentForeground(tv2)
            }
            "3" -> {
                trialGroup.setGone()
                applyTransparentForeground(iv3)
                applyTransparentForeground(tv2)
            }

            else -> {
                trialGroup.setVisible()
                applyDimForeground(iv1)
                applyDimForeground(tv1)
                applyDimForeground(iv3)
                applyDimForeground(tv2)
            }
        }

        val trialDate = bean.trial_date
        // A null or empty date is set to an empty string rather than skipped, which clears text
        // left from an earlier bind.
        tv_date1.text = if (trialDate.isNullOrEmpty()) "" else FormatUtils.formatDateDash(trialDate)
        val orderDate = bean.order_date
        tv_date2.text = if (orderDate.isNullOrEmpty()) "" else FormatUtils.formatDateDash(orderDate)
    }

    /**
     * Sets a ColorDrawable of pub_color_80ffffff as the foreground, which is drawn on top of the
     * view's own content.
     */
    private fun applyDimForeground(view: View) {
        view.foreground = ColorDrawable(context.getColor(R.color.pub_color_80ffffff))
    }

    /**
     * Replaces any earlier foreground with transparent2, which undoes applyDimForeground on a
     * recycled view.
     */
    private fun applyTransparentForeground(view: View) {
        view.foreground = ColorDrawable(context.getColor(R.color.transparent2))
    }

}
