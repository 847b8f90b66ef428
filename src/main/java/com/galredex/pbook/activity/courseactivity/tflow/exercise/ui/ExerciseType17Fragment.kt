/*
 * Shows an exercise with a speaker icon and up to three text answer slots, and checks a tapped
 * slot against the shuffled answers. onCreateView reads the ExerciseInfo argument, fills the slots
 * and defers their sizing to the first layout of the background image. answerEnabled blocks answer
 * taps while prompt audio plays: it is cleared when the speaker starts non-empty audio and set
 * again when setPlaying(false) reports the end, or at resume when no audio exists. A correct tap
 * highlights the slot and moves on through scheduleNext. A wrong tap highlights it, then fades it
 * back to its normal look.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DeviceUtils
import app.util2.setVisible
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.galredex.pbook.databinding.FragmentTfType17Binding
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import java.util.Collections

class ExerciseType17Fragment : ExerciseBaseFragment(), View.OnClickListener {
    private var binding: FragmentTfType17Binding? = null
    private var activity: ExerciseActivity? = null
    private var exerciseInfo: ExerciseInfo? = null
    /**
     * Starts false and becomes true in setPlaying(false), or at resume when there is no prompt
     * audio, so answer taps are ignored until audio playback has ended.
     */
    private var answerEnabled = false
    override fun onResume() {
        super.onResume()
        if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo!!.getAudio())) {
            activity!!.playAudio(exerciseInfo!!.getAudio())
        } else {
            // No prompt audio plays, so no playback end will enable the answers.
            answerEnabled = true
        }
    }

    /**
     * Without arguments exerciseInfo stays null, so initView returns early and resume plays
     * nothing.
     */
    private fun loadArguments() {
        val bundle = arguments
        if (bundle != null) {
            exerciseInfo = bundle.getSerializable("ExerciseInfo") as ExerciseInfo?
        }
    }

    private fun initListener() {
        binding!!.ivSpeaker.setOnClickListener(this)
        binding!!.tvText1.setOnClickListener(this)
        binding!!.tvText2.setOnClickListener(this)
        binding!!.tvText3.setOnClickListener(this)
    }

    private fun initView() {
        if (exerciseInfo == null) {
            return
        }
        if (DeviceUtils.isTablet()) {
            binding!!.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding!!.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        // The font is loaded from assets through activity, which therefore has to be set before
        // initView runs.
        val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/sans.ttf")
        binding!!.tvText1.setTypeface(typeface)
        binding!!.tvText2.setTypeface(typeface)
        binding!!.tvText3.setTypeface(typeface)
        val answerBeans = exerciseInfo!!.getAnswers()
        Collections.shuffle(answerBeans)
        val count = exerciseInfo!!.getAnswers().size
        // Indices 0 and 1 fill the first two slots, and every later index overwrites the third.
        // With four answers, the third slot ends up showing the last one, which matches the last()
        // lookup in onClick. Slots with no answer keep the visibility set in their layout.
        for (i in 0 until count) {
            when (i) {
                0 -> {
                    binding!!.tvText1.setVisible()
                    binding!!.tvText1.text = exerciseInfo!!.getAnswers()[i].getText()
                }
                1 -> {
                    binding!!.tvText2.setVisible()
                    binding!!.tvText2.text = exerciseInfo!!.getAnswers()[i].getText()
                }
                else -> {
                    binding!!.tvText3.setVisible()
                    binding!!.tvText3.text = exerciseInfo!!.getAnswers()[i].getText()
                }
            }
        }
        val vto = binding!!.ivBg.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //这是下面整个容纳根布局的宽高，根据布局比例和当前设备计算出当前实际宽高，以供动态设置布局尺寸。
                val relativeWidth = binding!!.ivBg.measuredWidth
                val relativeHeight = binding!!.ivBg.measuredHeight

                // The scale factors are taken against a 393 by 198 design. For example, a 786 by
                // 396 background gives 2.0 for both, so the speaker becomes 90 by 76 and the first
                // answer 118 by 72, with a 230 start margin and an 86 bottom margin.
                val percentWidth = relativeWidth * 1.0f / 393
                val percentHeight = relativeHeight * 1.0f / 198
                var layoutParams = binding!!.ivSpeaker.layoutParams
                // The casts require the speaker's parent to be a LinearLayout and the answers'
                // parent to be a ConstraintLayout; any other parent throws here.
                val iconParams = layoutParams as LinearLayout.LayoutParams

                //计算图标尺寸
                iconParams.width = (45 * percentWidth).toInt()
                iconParams.height = (38 * percentHeight).toInt()
                binding!!.ivSpeaker.setLayoutParams(iconParams)
                layoutParams = binding!!.tvText1.layoutParams
                val answerParams = layoutParams as ConstraintLayout.LayoutParams
                var answerOneHeight = 0
                var answerOneWidth = 0
                //计算答案一尺寸
                answerParams.width = (59 * percentWidth).toInt().also { answerOneWidth = it }
                answerParams.height = (36 * percentHeight).toInt().also { answerOneHeight = it }
                //计算答案一边距
                answerParams.marginStart = (115 * percentWidth).toInt()
                answerParams.bottomMargin = (43 * percentHeight).toInt()
                binding!!.tvText1.layoutParams = answerParams
                layoutParams = binding!!.tvText2.layoutParams
                val answerTwoParams = layoutParams as ConstraintLayout.LayoutParams
                //计算答案二尺寸
                answerTwoParams.width = answerOneWidth
                answerTwoParams.height = answerOneHeight
                //计算答案二边距
                answerTwoParams.marginStart = (34 * percentWidth).toInt()
                binding!!.tvText2.layoutParams = answerTwoParams
                layoutParams = binding!!.tvText3.layoutParams
                val answerThreeParams = layoutParams as ConstraintLayout.LayoutParams
                answerThreeParams.width = answerOneWidth
                answerThreeParams.height = answerOneHeight
                //计算答案三边距
                answerThreeParams.marginStart = (34 * percentWidth).toInt()
                binding!!.tvText3.layoutParams = answerThreeParams
                // Removing the listener makes the sizing run once instead of on every layout pass.
                binding!!.ivBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onClick(v: View) {
        // Taps that arrive after the fragment is detached are ignored.
        if (getActivity() == null) {
            return
        }
        when (v.id) {
            R.id.iv_speaker -> {
                // Answers are locked only when there is audio to play, since otherwise no playback
                // end would unlock them.
                if (!TextUtils.isEmpty(exerciseInfo?.getAudio())) answerEnabled = false
                playAudio(exerciseInfo?.getAudio())
            }
            // Each slot indexes getAnswers() directly, matching the order set in initView after the
            // shuffle; a slot with no item at that index would throw.
            R.id.tv_text1 -> checkAnswer(exerciseInfo!!.getAnswers()[0], binding!!.tvText1)
            R.id.tv_text2 -> checkAnswer(exerciseInfo!!.getAnswers()[1], binding!!.tvText2)
            R.id.tv_text3 -> checkAnswer(exerciseInfo!!.getAnswers().last(), binding!!.tvText3)
            else -> {
            }
        }
    }

    /**
     * Taps are dropped while answerEnabled is false. Only validity "1" counts as correct.
     */
    private fun checkAnswer(answerBean: ExerciseInfo.AnswerBean, textView: TextView) {
        if (!answerEnabled) return
        if ("1" == answerBean.getValidity()) {
            textView.setBackgroundResource(R.drawable.bg_btn_radius_9px_19caad)
            textView.setTextColor(resources.getColor(R.color.white))
            activity!!.playHintSound()
            activity!!.scheduleNext(1000)
        } else {
            textView.setBackgroundResource(R.drawable.bg_btn_radius_9px_ff5167)
            textView.setTextColor(resources.getColor(R.color.white))
            activity!!.playErrorSound()
            playWrongAnimation(textView)
        }
    }

    /**
     * Fades the view in over 800 ms, then sets the fixed text color and the
     * bg_btn_radius_9px_ffffff background, which replace the wrong-answer highlight.
     */
    private fun playWrongAnimation(v: TextView) {
        YoYo.with(FadeInAnimator())
                .duration(800)
                .onEnd { v.setTextColor(Color.parseColor("#ea5d40"))
                    v.setBackgroundResource(R.drawable.bg_btn_radius_9px_ffffff) }
                .playOn(v)
    }

    /**
     * A null or empty url and a missing activity are skipped without playing anything.
     */
    protected fun playAudio(url: String?) {
        if (activity == null) return
        if (!TextUtils.isEmpty(url)) {
            activity!!.playAudio(url)
        }
    }

    /**
     * Any end of playback unlocks the answers, after the base class has handled the state.
     */
    override fun setPlaying(playing: Boolean) {
        super.setPlaying(playing)
        if (!playing) {
            answerEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTfType17Binding.inflate(inflater, container, false)
        activity = getActivity() as ExerciseActivity?
        loadArguments()
        initView()
        initListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getStaticIconRes(): Int {
        return R.drawable.icon_tf_type17_speaker3
    }

    override fun getIconView(): ImageView {
        return binding!!.ivSpeaker
    }

    override fun getAnimationRes(): Int {
        return R.drawable.anim_tf_type17_speaker
    }
}
