/*
 * Shows one row per answer option, each with an image, a play/playing indicator and a letter
 * label. A tap on the image asks the OptionCallback to play that option's audio and passes the
 * row's current position. The caller then marks the row playing through setItemSelected, and the
 * rebind swaps the icons. A tap on the letter colours it from getValidity() and reports the
 * validity to the callback. For a non-"1" value, highlightOption runs an 800 ms fade-in and then
 * restores the neutral style. Every tap handler is ignored while enabled is false.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.SingleClickListener
import app.util2.loadDrawableRes
import app.util2.setBold
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator

class ExerciseType16Adapter(
    private val context: Context?,
    answerBeans: MutableList<ExerciseInfo.AnswerBean>,
    val widthB: Float,
    val heightB: Float
) :
    BaseQuickAdapter<ExerciseInfo.AnswerBean, BaseViewHolder>(R.layout.item_tf_type16, answerBeans) {

    /**
     * Picked by row position, so only the first seven rows have a letter; an eighth row throws
     * when bound.
     */
    private val optionLetters = arrayOf("A", "B", "C", "D", "E", "F", "G")
    /**
     * Optional; with no callback set, taps still change the letter's style but nothing is
     * reported.
     */
    private var listener: OptionCallback? = null
    var enabled = false

    override fun convert(helper: BaseViewHolder?, item: ExerciseInfo.AnswerBean?) {

        val originView = helper!!.getView<ImageView>(R.id.imageView13)
        val voiceView = helper.getView<LinearLayout>(R.id.ll)
        val playIv = helper.getView<ImageView>(R.id.iv_play)
        val playingIv = helper.getView<ImageView>(R.id.iv_pause)
        val optionView = helper.getView<TextView>(R.id.tv_options)
        optionView.setBold()

        val imageLayoutParams = originView.layoutParams as ConstraintLayout.LayoutParams
        // Sizes scale with widthB and heightB; for example, widthB 2.0 makes the image 198 px wide
        // and the voice block 106 px wide.
        imageLayoutParams.width = (widthB * 99).toInt()
        imageLayoutParams.height = (heightB * 40).toInt()
        originView.layoutParams = imageLayoutParams

        val optionLayoutParams = voiceView.layoutParams as ConstraintLayout.LayoutParams
        optionLayoutParams.width = (widthB * 53).toInt()
        optionLayoutParams.height = (heightB * 36).toInt()
        optionLayoutParams.marginStart = (widthB * 8).toInt()
        voiceView.layoutParams = optionLayoutParams

        if (item != null) {
            // Row 0 shows "A" and row 2 shows "C".
            optionView.text = optionLetters[helper.layoutPosition]
            // The playing image is loaded on every bind, and only its visibility depends on
            // isPlaying().
            playingIv.loadDrawableRes(context!!, R.drawable.bodong)
            if (item.isPlaying()) {
                playIv.setGone()
                playingIv.setVisible()
            } else {
                playIv.setVisible()
                playingIv.setGone()
            }
            originView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!enabled) return
                    // layoutPosition is read when the tap happens, so the index reflects where the
                    // row is now.
                    listener?.onPlayAudio(item.getAudio(), helper.layoutPosition)
                }
            })
            optionView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!enabled) return
                    // With the literal on the left, a null getValidity() falls into the else
                    // branch.
                    if ("1" == item.getValidity()) {
                        // A validity of "1" keeps this style; nothing resets it afterwards.
                        optionView.setBackgroundResource(R.drawable.bg_btn_radius_6px_19caad)
                        optionView.setTextColor(context!!.resources.getColor(R.color.white))
                    } else {
                        optionView.setBackgroundResource(R.drawable.bg_btn_radius_6px_e44848)
                        optionView.setTextColor(context!!.resources.getColor(R.color.white))
                        // The wrong-answer style shows only until the fade-in ends, because the
                        // animation's end handler resets it.
                        highlightOption(optionView)
                    }
                    // This is called on every enabled tap, whatever getValidity() holds.
                    listener?.onOptionChosen(item.getValidity())
                }
            })
        }
    }


    /**
     * 设置当前元素的状态
     * @param isPlaying
     * 是否播放
     */
    fun setItemSelected(index: Int, isPlaying: Boolean) {
        // index must be within data. notifyItemChanged rebinds the row, and the rebind chooses the
        // play or playing icon from item.isPlaying().
        val answerBean = data[index]
        answerBean.setPlaying(isPlaying)
        notifyItemChanged(index)
    }

    /**
     * 播放选项动画，结束后恢复默认样式
     */
    fun highlightOption(optionTextView: TextView) {
        // onEnd replaces both the text colour and the background, so any style set before playOn
        // is lost once the 800 ms pass.
        YoYo.with(FadeInAnimator())
            .duration(800)
            .onEnd {
                optionTextView.setTextColor(Color.parseColor("#313131"))
                optionTextView.setBackgroundResource(R.drawable.bg_btn_radius_6px_fffbec)
            }
            .playOn(optionTextView)
    }

    fun setOptionCallback(listener: OptionCallback) {
        this.listener = listener
    }

    /**
     * Implemented by the host: onOptionChosen receives the tapped option's validity, and
     * onPlayAudio receives the audio value with the row index.
     */
    interface OptionCallback {
        fun onOptionChosen(result: String)
        fun onPlayAudio(audioUrl: String, index: Int)
    }

}
