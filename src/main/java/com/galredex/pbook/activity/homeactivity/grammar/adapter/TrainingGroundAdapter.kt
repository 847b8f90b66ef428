/*
 * Binds each TrainingGroundBean to a card with a name, description, background picture and a
 * rounded background in the ground's color. publish_status and order_status together pick the
 * caption and decide whether textView2 (the remaining count) or tv_try is shown. After a login
 * check, a tap on a card that is not unpublished opens GrammarListActivity. The intent carries the
 * ground's data plus trial and limit flags derived from the order status and the remaining count.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.GrammarListActivity
import com.galredex.pbook.bean.activity.grammar.TrainingGroundBean
import login.LoginNavigator
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.loadImage
import app.util2.setBold
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setVisible

class TrainingGroundAdapter(private val activity: FragmentActivity, private val ysbth: Typeface) : BaseQuickAdapter<TrainingGroundBean, BaseViewHolder>(
    R.layout.item_training_ground, null) {

    override fun convert(holder: BaseViewHolder?, item: TrainingGroundBean?) {
        if(item==null)return
        holder!!.run {
            val clRoot = getView<ConstraintLayout>(R.id.cl_root)
            // The item root is assumed to sit in a RecyclerView. Only the last item gets a 20dp
            // bottom margin, and every other item is reset to 0 because views are recycled.
            val layoutParams = clRoot.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin =
                if (layoutPosition == data.size - 1) ScreenUtils.dpToPx(activity, 20f) else 0

            getView<TextView>(R.id.tv_name).setBold().text = item.ground_name
            // The ysbth typeface applies to textView2, which holds the remaining-count text.
            getView<TextView>(R.id.textView2).typeface = ysbth

            getView<TextView>(R.id.tv_desc).text = item.ground_desc

            getView<TextView>(R.id.tv_try)
            // Inside this block, a bare text refers to textView, while getView calls still resolve
            // through the holder.
            getView<TextView>(R.id.textView).run {
                getView<ImageView>(R.id.iv).loadImage(activity, item.ground_background_pic, -1)
                // Parsed once and used twice: for the count label and for the isMax flag sent to
                // the next screen.
                val maxNumber = FormatUtils.parseNonNegativeInt(item.left_training_times)

                // For publish status "1", order status "1" shows the expiry date and remaining
                // count, and any other order status shows the weekly caption with tv_try. Any
                // other publish status shows the generic label and hides both.
                when (item.publish_status) {
                    "1" -> {
                        if (item.order_status=="1"){
                            text="有效期：${FormatUtils.formatDateDash(item.order_expire_date)}"
                            val content="剩余${maxNumber}次"
                            val word = SpannableStringBuilder(content)
                            // Colors only the number. For example, maxNumber 12 gives "剩余12次" with
                            // length 5, so the range 2 to 4 covers "12" and leaves out the two
                            // leading characters and the last one.
                            word.setSpan(
                                ForegroundColorSpan(Color.parseColor("#ff5a08")),
                                2,
                                content.length - 1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            getView<TextView>(R.id.textView2).text = word
                            getView<TextView>(R.id.textView2).setVisible()
                            getView<TextView>(R.id.tv_try).setGone()
                        }else{
                            text="每周三次挑战机会"
                            getView<TextView>(R.id.textView2).setGone()
                            getView<TextView>(R.id.tv_try).setVisible()
                        }
                    }
                    else -> {
                        text="训练场"
                        getView<TextView>(R.id.textView2).setGone()
                        getView<TextView>(R.id.tv_try).setGone()
                    }
                }
                clRoot.setRoundedBackground(
                    Color.parseColor(item.ground_color),
                    ScreenUtils.dpToPx(activity, 10f)
                )
                clRoot.setOnClickListener{
                    if (!LoginNavigator.checkLogin(activity)) return@setOnClickListener
                    // Only "0" blocks the tap. Any other publish status opens the list, including
                    // statuses that display the generic caption.
                    if (item.publish_status=="0"){
                        return@setOnClickListener
                    }

                    activity.startActivity(Intent(
                        activity,
                        GrammarListActivity::class.java
                    ).also {
                        it.putExtra("title", item.ground_name)
                        it.putExtra("groundId", item.ground_id)
                        it.putExtra("min", item.min_training_num)
                        it.putExtra("max", item.max_training_num)
                        it.putExtra("pic", item.ground_pic)
                        // isTrial is true only for order status "0". isMax needs order status "1"
                        // and no times left: for example, left_training_times "0" gives maxNumber
                        // 0, so isMax is true.
                        it.putExtra("isTrial", item.order_status == "0")
                        it.putExtra("isMax", item.order_status == "1" && maxNumber <= 0)
                    })

                }
            }
        }
    }
}
