/*
 * Lists challenge feedback entries for verification. Each entry's feedback_info JSON is parsed
 * into ChallengeVideoInfo for a cover picture and video details. Tapping a row opens
 * VerifyDetailActivity with the video URL, picture, description, feedback id and the chadminId
 * given to the constructor. Tapping delete posts a DeleteVerifyVideoRequestBean with the feedback
 * id. On result code "00" the entry is removed from the adapter's own list and the view is
 * notified. Any other result, or a null one, shows a toast and leaves the list unchanged.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util2.CommonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.VerifyDetailActivity
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback
import com.galredex.pbook.bean.home.challenge.ChallengeVideoInfo
import com.galredex.pbook.bean.home.challenge.DeleteVerifyVideoRequestBean
import com.galredex.pbook.customer.RoundImageView

import toast.ToastUtil

class ChallengeVideoVerifyAdapter(val context: Context, val chadminId: String?) :
    BaseQuickAdapter<ChallengeFeedback, BaseViewHolder>(R.layout.item_challenge_video_verify, null) {

    /**
     * One Gson instance is shared by all binds.
     */
    val gson = Gson()

    override fun convert(helper: BaseViewHolder?, item: ChallengeFeedback?) {
        val cl = helper?.getView<ConstraintLayout>(R.id.cl)
        val iv = helper?.getView<RoundImageView>(R.id.iv)
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvUserName = helper?.getView<TextView>(R.id.tv_user_name)
        val tvDelete = helper?.getView<TextView>(R.id.tv_delete)
        // The JSON is parsed again on every bind. The click listener captures this result, so the
        // detail screen gets the values from the row's latest bind.
        val challengeVideoInfo = gson.fromJson(item?.feedback_info, ChallengeVideoInfo::class.java)
        if (!TextUtils.isEmpty(challengeVideoInfo.uploadpic)) {
            CommonUtils.loadImageWithSizes(context, iv, challengeVideoInfo.uploadpic, -1)
        } else {
            iv!!.setImageResource(R.drawable.default_glide_load3)
        }
        tvUserName!!.setText(item?.customer_name)
        tvName!!.setText(item?.feedback_title)
        cl!!.setOnClickListener {
            val intent = Intent(context, VerifyDetailActivity::class.java)
            intent.putExtra("videoUrl", challengeVideoInfo.uploadvideo)
            intent.putExtra("videoPic", challengeVideoInfo.uploadpic)
            intent.putExtra("videoDesc", challengeVideoInfo.feedback_desc)
            intent.putExtra("feedback_id", item?.feedback_id)
            intent.putExtra("chadmin_id", chadminId)
            context.startActivity(intent)
        }
        tvDelete!!.setOnClickListener {
            // The position is read when the click happens, not at bind time, because earlier
            // deletions can shift rows after they were bound.
            if (mData[helper!!.adapterPosition] == null) {
                return@setOnClickListener
            }
            val deleteVerifyVideoRequestBean = DeleteVerifyVideoRequestBean()
            val clickedItem = mData[helper!!.adapterPosition]
            deleteVerifyVideoRequestBean.feedback_id = clickedItem.feedback_id
            CommonUtils.stringHelper.postJson(deleteVerifyVideoRequestBean,
                { _, r, _, _ ->
                    if (r == null || r.rlt_code != "00") {
                        ToastUtil.show(context, "删除失败！")
                    } else {
                        // The item is looked up again once the request returns, because other
                        // deletions may have moved it. If it is already gone, pos is -1 and
                        // nothing changes.
                        val pos = mData.indexOf(clickedItem)
                        // With several entries only this row is removed and the rows after it
                        // rebind. For example, deleting index 1 of 3 leaves 2 entries and rebinds
                        // from position 1.
                        if (pos >= 0 && mData.size > 1) {
                            mData.removeAt(pos)
                            notifyItemRemoved(pos)
                            notifyItemRangeChanged(pos, mData.size)
                        } else if (pos >= 0) {
                            mData.clear()
                            notifyDataSetChanged()
                        }
                    }
                })
        }
    }
}
