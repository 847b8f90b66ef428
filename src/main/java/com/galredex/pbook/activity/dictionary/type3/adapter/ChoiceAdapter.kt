/*
 * Renders each answer option as tappable text and reports through the listener whether the tapped
 * option is correct. A flag on the shared blankInfo blocks taps on every option while one tap is
 * being handled. A correct tap keeps its styling and leaves the flag set. A wrong tap shakes the
 * option, then restores its neutral look and clears the flag so another option can be tried.
 */
package com.galredex.pbook.activity.dictionary.type3.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.daimajia.androidanimations.library.attention.ShakeAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import app.util2.SingleClickListener

class ChoiceAdapter(private val context: Context, private val blankInfo: WordLearnBean, private val answerList: List<WordLearnBean.AnswerBean>) :
    BaseQuickAdapter<WordLearnBean.AnswerBean, BaseViewHolder>(R.layout.item_choice, answerList) {

    /**
     * Set through setOnItemClickListener before any tap; a tap that reaches invoke while it is
     * unset throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Boolean) -> Unit

    override fun convert(helper: BaseViewHolder, item: WordLearnBean.AnswerBean?) {
        val tvAnswer = helper.getView<TextView>(R.id.tv_answer)
        item?.let { answerBean ->
            tvAnswer.text = answerBean.answerText
            tvAnswer.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    // blankInfo is shared by all rows, so this guard stops double answers across
                    // the whole list, not just this option.
                    if (blankInfo.isCLick) return
                    blankInfo.isCLick = true
                    val isCorrect = answerBean.isCorrect
                    tvAnswer.setTextColor(context.resources.getColor(R.color.white))
                    if (isCorrect) {
                        tvAnswer.setBackgroundResource(R.drawable.bg_btn_radius_184dp_6bce5a)
                    } else {
                        tvAnswer.setBackgroundResource(R.drawable.bg_btn_radius_184dp_fc835f)
                        shakeView(tvAnswer)
                    }
                    // On a wrong answer this fires at once, while the shake is still running and
                    // before the flag is cleared.
                    listener.invoke(isCorrect)
                }
            })
        }

    }

    fun setOnItemClickListener(l: ((Boolean) -> Unit)) {
        this.listener = l
    }

    /**
     * After 800 ms the onEnd block resets colour and background and clears the flag; this adapter
     * clears it nowhere else.
     */
    fun shakeView(view: TextView) {
        YoYo.with(ShakeAnimator())
            .duration(800)
            .onEnd {
                view.setTextColor(Color.parseColor("#333333"))
                view.setBackgroundResource(R.drawable.bg_btn_radius_184dp_fff)
                blankInfo.isCLick = false
            }
            .playOn(view)
    }
}
