/*
 * Renders each competition exam as a card whose look and three buttons depend on the entry's
 * state. A result_status of "1" shows the score and enables every button. An entry with
 * isBeGoingTo enables button one, and enables the other two only when isTrial is true. Any other
 * entry shows the lock and disables all three. Button one either opens the answer details or
 * passes the ids to the listener from setOnItemButtonClickListener; buttons two and three open the
 * video explanation and the homework viewer.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsHomeworkActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestAnswerDetailActivity
import com.galredex.pbook.bean.mscontest.MyCompetitionListInfo

/**
 * The Activity resolves colours and dimensions and starts every screen these buttons open; the
 * adapter starts with no data.
 */
class MsDetailAdapter(val context: Activity) : BaseQuickAdapter<MyCompetitionListInfo, BaseViewHolder>(
    R.layout.item_ms_detail,
    null
) {
    /**
     * Read on every bind, so a change shows only on rows bound afterwards. When true, it enables
     * the video and homework buttons for entries with isBeGoingTo set whose result_status isn't
     * "1".
     */
    var isTrial = false
    var id: String? = ""

    // Enlarges and bolds the number that follows the two-character prefix
    private val handleText = { str: String, numStr: String? ->
        val num = if (TextUtils.isEmpty(numStr)) "0" else numStr
        SpannableString(str).apply {
            // For str "得分85" and numStr "85" the span covers indices 2 to 4, exactly the two
            // digits. An empty or null numStr becomes "0", matching the "得分0" text the caller
            // builds, so the span is 2 to 3. The range comes from numStr alone, so str must be the
            // two-character prefix followed by that same number.
            this.setSpan(
                AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(context, R.dimen.sp_18)),
                2,
                num!!.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setSpan(StyleSpan(Typeface.BOLD), 2, num.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Every branch below sets the enabled state, background and text colour of all three buttons,
     * plus the lock and score views, because rows are recycled and any value left unset would
     * carry over from the previous entry. With a null item, only the bold styling runs.
     */
    override fun convert(holder: BaseViewHolder?, item: MyCompetitionListInfo?) {
        val tvName = holder!!.getView<TextView>(R.id.tv_name)
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        val tvOne = holder.getView<TextView>(R.id.tv_one)
        val tvTwo = holder.getView<TextView>(R.id.tv_two)
        val tvThree = holder.getView<TextView>(R.id.tv_three)
        val buttonOne = holder.getView<TextView>(R.id.button_one)
        val buttonTwo = holder.getView<TextView>(R.id.button_two)
        val buttonThree = holder.getView<TextView>(R.id.button_three)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        tvName.setBold()
        tvOne.setBold()
        tvTwo.setBold()
        tvThree.setBold()
        buttonOne.setBold()
        buttonTwo.setBold()
        buttonThree.setBold()
        item?.apply {
            tvName.text = examination_name
            if (result_status == "1") {
                ivLock.setGone()
                tvScore.setVisible()
                buttonOne.text = "查看错题"
                buttonOne.isEnabled = true
                buttonTwo.isEnabled = true
                buttonThree.isEnabled = true
                // result_points is passed again as the number so the enlarged span matches the
                // digits written into the text.
                tvScore.text = handleText.invoke(
                    "得分${if (TextUtils.isEmpty(result_points)) "0" else result_points}",
                    result_points
                )
                clBase.setBackgroundResource(R.drawable.bg_btn_radius_12dp_fdd448)
                buttonOne.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                buttonTwo.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                buttonThree.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                buttonOne.setTextColor(context.resources.getColor(R.color.c33, null))
                buttonTwo.setTextColor(context.resources.getColor(R.color.c33, null))
                buttonThree.setTextColor(context.resources.getColor(R.color.c33, null))
            } else {
                if (isBeGoingTo) {
                    ivLock.setGone()
                    // Cleared so a recycled row that last showed a score doesn't keep it.
                    tvScore.text = ""
                    tvScore.setVisible()
                    buttonOne.isEnabled = true
                    clBase.setBackgroundResource(R.drawable.bg_btn_radius_12dp_fdd448)
                    buttonOne.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                    buttonOne.setTextColor(context.resources.getColor(R.color.c33, null))
                    if (isTrial) {
                        buttonTwo.isEnabled = true
                        buttonThree.isEnabled = true
                        buttonTwo.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                        buttonTwo.setTextColor(context.resources.getColor(R.color.c33, null))
                        buttonThree.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fdf104)
                        buttonThree.setTextColor(context.resources.getColor(R.color.c33, null))
                    } else {
                        buttonTwo.isEnabled = false
                        buttonThree.isEnabled = false
                        buttonTwo.setBackgroundResource(R.drawable.bg_btn_radius_25dp_f7f8f8)
                        buttonTwo.setTextColor(context.resources.getColor(R.color.ca6, null))
                        buttonThree.setBackgroundResource(R.drawable.bg_btn_radius_25dp_f7f8f8)
                        buttonThree.setTextColor(context.resources.getColor(R.color.ca6, null))
                    }
                } else {
                    // Locked state: the card takes the alternate background, and every button is
                    // greyed and disabled, so touches don't reach the click listeners attached
                    // below.
                    ivLock.setVisible()
                    tvScore.text = ""
                    tvScore.setInvisible()
                    buttonOne.isEnabled = false
                    clBase.setBackgroundResource(R.drawable.bg_btn_radius_12dp_e6eafc)
                    buttonOne.setBackgroundResource(R.drawable.bg_btn_radius_25dp_f7f8f8)
                    buttonOne.setTextColor(context.resources.getColor(R.color.ca6, null))
                    buttonTwo.isEnabled = false
                    buttonThree.isEnabled = false
                    buttonTwo.setBackgroundResource(R.drawable.bg_btn_radius_25dp_f7f8f8)
                    buttonTwo.setTextColor(context.resources.getColor(R.color.ca6, null))
                    buttonThree.setBackgroundResource(R.drawable.bg_btn_radius_25dp_f7f8f8)
                    buttonThree.setTextColor(context.resources.getColor(R.color.ca6, null))
                }
                // Both unfinished states share this label; only the enabled state and colours tell
                // them apart.
                buttonOne.text = "去答题"
            }
            // Listeners are attached again on each bind and capture this item's fields, so a click
            // acts on the entry shown now. result_status is checked at click time with the same
            // test that chose the label.
            buttonOne.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (result_status == "1") {
                        (context).apply {
                            startActivity(Intent(this@MsDetailAdapter.context, MsTestAnswerDetailActivity::class.java).apply {
                                putExtra("examinationId", examination_id)
                                putExtra("isShowAnswer", true)
                            })
                        }
                    } else {
                        // listener is lateinit, so setOnItemButtonClickListener must have been
                        // called before this runs or the read throws
                        // UninitializedPropertyAccessException.
                        listener.invoke(competition_id, examination_id)
                    }
                }
            })
            buttonTwo.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    (context).apply {
                        // The video URL is passed unchanged under the fixed title "视频讲解".
                        startActivity(Intent(this@MsDetailAdapter.context, SimplePlayActivity::class.java).apply {
                            putExtra("title", "视频讲解")
                            putExtra("videosrc", examination_video_url)
                        })
                    }
                }
            })
            buttonThree.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    MsHomeworkActivity.toImageView(context, examination_homework)
                }
            })
        }
    }

    /**
     * Used only by button one, and only for entries whose result_status isn't "1"; it receives
     * competition_id first, then examination_id.
     */
    lateinit var listener: (competitionId: String, examinationId: String) -> Unit
    fun setOnItemButtonClickListener(listener: (competitionId: String, examinationId: String) -> Unit) {
        this.listener = listener
    }
}
