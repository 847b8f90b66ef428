/*
 * Shows a timed exercise overlay for a live session whose answer list adapts to orientation.
 * show() loads a QuestionsInfo and computes orientation and screen scale with applyOrientation().
 * It then builds a Type2Adapter from them and restarts a 30-second TimeoutCountdown. When the
 * countdown ends, answers are locked; if the view is visible, the timeout callback gets the
 * question's broadcast_id and model_group. On activity configuration changes,
 * ConfigurationComponent recomputes orientation and scale and pushes both into the current
 * adapter. After release(), no method may touch currentBinding.
 */
package com.galredex.pbook.activity.homeactivity.live.exercise

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel
import com.aliyun.aliinteraction.uikit.core.BaseComponent
import com.aliyun.aliinteraction.uikit.core.ComponentHolder
import com.aliyun.aliinteraction.uikit.core.IComponent
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.fading_entrances.FadeInUpAnimator
import com.galredex.pbook.activity.homeactivity.live.bean.QuestionsInfo
import com.galredex.pbook.databinding.DialogLiveExerciseType2Binding

class LiveExerciseType2View : LinearLayout, ComponentHolder {

    private lateinit var mContext: Context
    private var binding: DialogLiveExerciseType2Binding? = null

    private val currentBinding : DialogLiveExerciseType2Binding get() = binding!!

    private var adapter: Type2Adapter? = null

    private var questionsInfo: QuestionsInfo?=null

    private lateinit var listener: (bid: String?, qId: String?) -> Unit

    /**
     * Stays 0 until applyOrientation() first runs.
     */
    private var scale = 0f

    private var timer: TimeoutCountdown?=null

    lateinit var fontFace: Typeface

    fun setOnTimedOut(listener: (bid: String?, qId: String?) -> Unit) {
        this.listener = listener
    }

    inner class TimeoutCountdown(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Hides d, the same view that onTick writes the remaining seconds to.
            currentBinding.d.visibility = View.INVISIBLE
            clearAnswers()
            //设置为可见状态提交答案
            if (visibility == VISIBLE) {
                // The timeout is reported only while the view is visible; a hidden view just locks
                // its answers.
                listener(questionsInfo?.questions?.broadcast_id,
                        questionsInfo?.questions?.model_group)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, floored: 15,400 ms shows "15".
            currentBinding.d.text = (millisUntilFinished/1000).toString()
        }
    }

    private val componentImpl : ConfigurationComponent = ConfigurationComponent()

    override fun getComponent(): IComponent = componentImpl

    /**
     * The last orientation read by applyOrientation(); it is handed to the adapter together with
     * scale.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Refreshes orientation and scale and reapplies the layout for them. It must run before the
     * adapter is built or updated, because both values are read right after.
     */
    fun applyOrientation() {
        val dm = resources.displayMetrics
        orientation = resources.configuration.orientation
        // ratio of the short side to the long side of the screen
        scale = if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a 2340x1080 landscape screen gives 1080/2340 ≈ 0.46, the same as its
            // portrait form, since the sides swap.
            dm.heightPixels*1.0f/dm.widthPixels
        } else {
            dm.widthPixels*1.0f/dm.heightPixels
        }

        // Portrait lists answers in one column; landscape uses a two-column grid.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentBinding.c.layoutManager = LinearLayoutManager(mContext)
        } else {
            currentBinding.c.layoutManager = GridLayoutManager(mContext, 2)
        }
        val vg = currentBinding.b.layoutParams as LinearLayout.LayoutParams
        // Margins are 5% of the current width, truncated: a 1080-px width gives 54 px.
        vg.marginStart = (dm.widthPixels*0.05).toInt()
        vg.marginEnd = (dm.widthPixels*0.05).toInt()
        currentBinding.b.layoutParams = vg
        val vg2 = currentBinding.d.layoutParams as LinearLayout.LayoutParams
        vg2.marginEnd = (dm.widthPixels*0.05).toInt()
        currentBinding.d.layoutParams = vg2

    }

    inner class ConfigurationComponent : BaseComponent() {

        override fun onActivityConfigurationChanged(newConfig: Configuration?) {
            super.onActivityConfigurationChanged(newConfig)
            // Order matters: orientation and scale are refreshed before the adapter receives them.
            // This runs even before any show(), so the binding must still exist.
            applyOrientation()
            val adapter = this@LiveExerciseType2View.adapter
            adapter?.setOrientationAndScale(orientation,scale)


        }
    }
    fun updateAnswer(content: QuestionModel.CustomerMessageContent?){
        // Answers apply only when question_id equals the shown model_id; two nulls also compare
        // equal.
        if(questionsInfo?.questions?.model_id == content?.question_id) {
            adapter?.applyAnswers(content)
        }
    }
    fun clearAnswers() {
        adapter?.disableClicks()
    }

    fun init(ctx: Context) {
        mContext = ctx
        binding = DialogLiveExerciseType2Binding.inflate(LayoutInflater.from(ctx),null,false)
        val layoutParams  = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        currentBinding.root.layoutParams = layoutParams
        addView(currentBinding.root)
        // A single 30-second countdown ticking each second, reused by every show().
        timer = TimeoutCountdown(30*1000L, 1*1000L)

        fontFace = Typeface.createFromAsset(ctx.assets, "PoppinsSemiBold.ttf")

    }

    fun release() {
        cancelTimer()
        binding = null
    }

    fun stopTimer() {
        // Cancels the countdown but keeps the instance so show() can restart it; cancelTimer()
        // discards it instead.
        timer?.cancel()
    }
    /**
     * 取消倒计时
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs) { init(context) }

    @SuppressLint("SetTextI18n")
    fun show(info: QuestionsInfo?) {
        // Null info is ignored. Each answer's selection flag is cleared, so a reused QuestionsInfo
        // starts unselected.
        if (info == null) return
        info?.answer?.forEach {
            it.isSelected =false
        }

        questionsInfo = info
        applyOrientation()
        currentBinding.d.visibility = View.VISIBLE
        // info.questions must be non-null here, or the !! throws.
        currentBinding.e.text = info.questions!!.model_text
        currentBinding.e.typeface = fontFace
        //选择答案
        adapter = Type2Adapter(scale,orientation,info.answer,fontFace)
        currentBinding.c.adapter = adapter
        visibility = View.VISIBLE
        // Restarts from 30 seconds even if a previous countdown was running. timer must not have
        // been cleared by cancelTimer() or release().
        timer!!.cancel()
        timer!!.start()
        YoYo.with(FadeInUpAnimator())
                .duration(300)
                .playOn(this)
    }
}
