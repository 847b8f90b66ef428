/*
 * Shows the user's own challenge videos. The editMode flag of the hosting MyChallengeVideoActivity
 * decides what a tap does. In edit mode a tap flips the item's isSelect and rebinds that row,
 * which shows or hides the selection mark. Otherwise a tap opens ChallengeVideoActivity with the
 * whole feedback item and its challenge id. Selection lives on the ChallengeFeedback objects
 * themselves, so it lasts across rebinds while the same items stay in the list.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeVideoActivity
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.MyChallengeVideoActivity
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback
import com.galredex.pbook.bean.home.challenge.ChallengeVideoInfo
import com.galredex.pbook.customer.RoundImageView

import app.util2.CommonUtils

class MyChallengeVideoAdapter(val activity: MyChallengeVideoActivity) :
    BaseQuickAdapter<ChallengeFeedback, BaseViewHolder>(R.layout.item_my_challenge_video, null) {

    val gson = Gson()

    override fun convert(helper: BaseViewHolder?, item: ChallengeFeedback?) {
        val iv = helper?.getView<RoundImageView>(R.id.iv_home)
        val ivSelect = helper?.getView<ImageView>(R.id.iv_select)
        val tvDesc = helper?.getView<TextView>(R.id.tv_desc)
        // The mark is visible only in edit mode and on a selected item. Leaving edit mode hides
        // marks on the next bind but does not clear isSelect.
        if (activity.editMode && item != null && item.isSelect) {
            ivSelect!!.visibility = View.VISIBLE
        } else {
            ivSelect!!.visibility = View.GONE
        }
        // The cover picture comes from the feedback_info JSON, parsed on every bind.
        val challengeVideoInfo = gson.fromJson(item?.feedback_info, ChallengeVideoInfo::class.java)
        if (!TextUtils.isEmpty(challengeVideoInfo.uploadpic)) {
            CommonUtils.loadImageWithSizes(activity!!, iv, challengeVideoInfo.uploadpic, -1)
        } else {
            iv!!.setImageResource(R.drawable.default_glide_load3)
        }
        tvDesc!!.setText(item?.feedback_title)
        // editMode is read at click time, so switching modes changes what a tap does even before
        // rows rebind.
        iv!!.setOnClickListener {
            if(activity.editMode){
                item?.isSelect = !(item!!.isSelect)
                // Rebinding runs the visibility check above again, so the mark follows the new
                // isSelect value.
                notifyItemChanged(helper!!.adapterPosition)
            }else{
                val intent = Intent(activity!!, ChallengeVideoActivity::class.java)
                // The whole item is passed as an extra, which with this overload means
                // ChallengeFeedback is Serializable or Parcelable.
                intent.putExtra("challengeVideoDetail", item)
                intent.putExtra("challengeId", item?.challenge_id)
                activity.startActivity(intent)
            }
        }
    }
}
