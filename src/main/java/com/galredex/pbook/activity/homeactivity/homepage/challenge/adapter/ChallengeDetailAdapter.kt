/*
 * Binds each feedback entry of a challenge. Each row shows a picture sized to the screen width
 * from the size stored in the entry's JSON info, the author's photo, name and age, and a review
 * badge shown only on the current customer's own entries. Tapping the picture opens the video
 * screen for approved entries and the upload screen for all others, passing the challenge id and
 * the entry. The owner must set screenWidth before rows bind, because the height scaling reads it.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.CommonUtils
import app.util2.FormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeVideoActivity
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.UploadVideoActivity
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback
import com.galredex.pbook.bean.home.challenge.ChallengeVideoInfo
import com.galredex.pbook.customer.RoundImageView

class ChallengeDetailAdapter(val context: Context, val challengeId: String? = null, val challengeName: String? = null) : BaseQuickAdapter<ChallengeFeedback, BaseViewHolder>(R.layout.item_challenge_detail, null) {

    override fun convert(helper: BaseViewHolder?, item: ChallengeFeedback?) {
        helper!!.run {
            val iv = getView<RoundImageView>(R.id.iv)
            val ivUser = getView<RoundImageView>(R.id.iv_user)
            val tvUserName = getView<TextView>(R.id.tv_user_name)
            val tvAge = getView<TextView>(R.id.tv_age)
            val tvVerifyStatus = getView<TextView>(R.id.tv_verify_status)
            // feedback_info holds JSON. The pic_size inside it is read as width*height, for
            // example "720*1280".
            val picInfo = gson.fromJson(item?.feedback_info, ChallengeVideoInfo::class.java)
            val size = picInfo.pic_size.split("*")
            var width = 0f
            var height = 0f
            // A size that does not split into exactly two parts leaves width and height at 0, and
            // then the resizing below is skipped.
            if (size.size==2){
                width = FormatUtils.parseNonNegativeFloat(size[0])
                height = FormatUtils.parseNonNegativeFloat(size[1])
            }
            // Worked example: screenWidth 1080 and size 720*1280 give 1080/720*1280 = 1920. With a
            // maxHeight of 1500 the view becomes 1500 tall. With screenWidth still 0 the result is
            // 0, which falls to minimumHeight.
            if (width!=0f&&height!=0f){
                // scale to the screen width, kept within the view's min and max height
                val h = if (iv.maxHeight>screenWidth/width*height
                        &&iv.minimumHeight< screenWidth/width*height){
                    screenWidth/width*height
                }else {
                    if ((screenWidth/width*height) <= iv.minimumHeight)iv.minimumHeight else iv.maxHeight
                }
                val layoutParams = iv.layoutParams
                layoutParams.height = h.toInt()
                iv.layoutParams = layoutParams
                // CENTER_CROP with adjustViewBounds off makes the image fill the fixed height,
                // cropping the image instead of resizing the view.
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                iv.adjustViewBounds = false
            }

            if (TextUtils.isEmpty(picInfo.uploadpic)){
                iv.setImageResource(R.drawable.default_glide_load3)
            }else{
                CommonUtils.loadImageWithSizes(context, iv, picInfo.uploadpic, -1)
            }

            tvUserName.text = item?.customer_name
            tvAge.text = "${item?.customer_age}岁"

            if (TextUtils.isEmpty(item?.customer_photo)){
                ivUser.setImageResource(R.drawable.default_glide_load3)
            }else{
                CommonUtils.loadImageWithSizes(context, ivUser, item?.customer_photo, -1)
            }

            // The badge needs a non-empty status and a customer_id equal to the stored customer
            // id. The statuses "0", "1" and "2" map to the labels under review, approved and
            // rejected.
            if (!TextUtils.isEmpty(item?.feedback_status)&&item?.customer_id==CommonUtils.fileHelper.getCustomerId()){
                tvVerifyStatus.visibility = View.VISIBLE
                when(item?.feedback_status){
                    "0"->{
                        tvVerifyStatus.setBackgroundResource(R.drawable.bg_challenge_video_verify0)
                        tvVerifyStatus.text = "审核中"
                    }
                    "1"->{
                        tvVerifyStatus.setBackgroundResource(R.drawable.bg_challenge_video_verify1)
                        tvVerifyStatus.text = "已通过"
                    }
                    "2"->{
                        tvVerifyStatus.setBackgroundResource(R.drawable.bg_challenge_video_verify2)
                        tvVerifyStatus.text = "未通过"
                    }
                }
            }else{
                tvVerifyStatus.visibility = View.GONE
            }

            iv.setOnClickListener {
                // Only status "1" counts as approved. A null, "0", "2" or any other value leads to
                // the upload screen.
                if (item?.feedback_status=="1"){
                    val intent = Intent(context, ChallengeVideoActivity::class.java)
                    // Passing the item as an extra requires ChallengeFeedback to be Serializable
                    // or Parcelable.
                    intent.putExtra("challengeVideoDetail",item)
                    intent.putExtra("challengeId",challengeId)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, UploadVideoActivity::class.java)
                    intent.putExtra("challengeId",challengeId)
                    intent.putExtra("challengeName",challengeName)
                    intent.putExtra("challengeVideoDetail",item)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * The pixel width the picture height is scaled against. It stays 0 until the owner assigns it.
     */
    var screenWidth = 0
    /**
     * One Gson instance is reused for every bind instead of a new one per row.
     */
    private val gson = Gson()
}
