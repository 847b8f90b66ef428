/*
 * Shows a timed exercise overlay for a live session. show() loads a QuestionsInfo into the
 * inflated layout, builds a Type1Adapter for its answers and restarts a 30-second
 * TimeoutCountdown. When the countdown ends, answers are locked through clearAnswers(); if the
 * view is still visible, the timeout callback also receives the question's broadcast_id and
 * model_group. updateAnswer() forwards answer messages for the shown question to the adapter, and
 * ConfigurationComponent re-runs configureLayout() on activity configuration changes. After
 * release() the binding is gone, so show(), configureLayout() and the countdown callbacks must no
 * longer run.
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel
import com.aliyun.aliinteraction.uikit.core.BaseComponent
import com.aliyun.aliinteraction.uikit.core.ComponentHolder
import com.aliyun.aliinteraction.uikit.core.IComponent
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.fading_entrances.FadeInUpAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.HorizontalItemDecoration
import com.galredex.pbook.activity.homeactivity.live.bean.QuestionsInfo
import com.galredex.pbook.databinding.DialogLiveExerciseType1Binding

import utils.DimenUtils

class LiveExerciseType1View : ConstraintLayout, ComponentHolder {
    private lateinit var mContext: Context
    private var binding: DialogLiveExerciseType1Binding? = null
    /**
     * Non-null access to binding; it throws once release() has set binding to null.
     */
    private val currentBinding : DialogLiveExerciseType1Binding get() = binding!!
    private var adapter: Type1Adapter? = null
    private var questionsInfo: QuestionsInfo?=null
    /**
     * Must be set through setOnTimedOut before a countdown can finish while the view is visible,
     * or reading this lateinit property throws.
     */
    private lateinit var listener: (bid: String?, qId: String?) -> Unit
    private var timer: TimeoutCountdown?=null
    lateinit var fontFace: Typeface

    fun setOnTimedOut(listener: (bid: String?, qId: String?) -> Unit) {
        this.listener = listener
    }

    inner class TimeoutCountdown(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Runs after 30 seconds without a cancel: it hides b and disables further answer
            // clicks.
            currentBinding.b.visibility = View.INVISIBLE
            clearAnswers()
            //设置为可见状态提交答案
            if (visibility == VISIBLE) {
                // Only a visible view reports the timeout, so a view hidden mid-countdown just
                // locks its answers silently.
                listener(questionsInfo?.questions?.broadcast_id,
                        questionsInfo?.questions?.model_group)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 29,950 ms left shows "29".
            currentBinding.e.text = (millisUntilFinished/1000).toString()
        }
    }

    private val componentImpl : ConfigurationComponent = ConfigurationComponent()

    override fun getComponent(): IComponent = componentImpl

    /**
     * Picks the list layout for the current orientation and returns the item size for the adapter.
     * Portrait uses a two-column grid whose items share the screen width; landscape uses a
     * horizontal row of fixed dp_118 items. For example, with dp_20 at 40 px on a 1080-px-wide
     * portrait screen, (1080 - 5*40) / 2 = 440 px per item.
     */
    fun configureLayout(): Int {
        val dm = resources.displayMetrics
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidth = dm.heightPixels
        } else {
            val screenWidth = dm.widthPixels
        }
        var itemSize = -1
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentBinding.c.layoutManager = GridLayoutManager(context, 2)
            itemSize = (dm.widthPixels - DimenUtils.getDimen(context, R.dimen.dp_20) * 5) / 2
        } else {
            currentBinding.c.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemSize = DimenUtils.getDimen(context, R.dimen.dp_118)
        }

        // The same horizontal padding is applied in both orientations.
        currentBinding.c.setPadding(DimenUtils.getDimen(context, R.dimen.dp_20), 0, DimenUtils.getDimen(context, R.dimen.dp_20), 0)

        return itemSize
    }

    inner class ConfigurationComponent : BaseComponent() {

        override fun onActivityConfigurationChanged(newConfig: Configuration?) {
            super.onActivityConfigurationChanged(newConfig)
            val adapter = this@LiveExerciseType1View.adapter
            // With no adapter yet, the safe call skips configureLayout() entirely; show() then
            // sets up the layout itself.
            adapter?.setItemWidth(configureLayout())
            requestLayout()

        }
    }

    fun updateAnswer(content: QuestionModel.CustomerMessageContent?){
        // Answers apply only when the message's question_id equals the shown question's model_id;
        // two nulls also compare equal.
        if(questionsInfo?.questions?.model_id == content?.question_id) {
            adapter?.applyAnswers(content)
        }
    }

    fun clearAnswers() {
        // Also called from the countdown's onFinish to lock the choices once time is up.
        adapter?.disableClicks()
    }

    fun init(ctx: Context) {
        mContext = ctx
        // Inflated without a parent, so layout params are set explicitly before the root is added
        // to this view.
        binding = DialogLiveExerciseType1Binding.inflate(LayoutInflater.from(ctx),null,false)
        val layoutParams  = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        currentBinding.root.layoutParams = layoutParams
        addView(currentBinding.root)
        // A 30-second countdown ticking once per second, created once here and restarted by each
        // show().
        timer = TimeoutCountdown(30*1000L, 1*1000L)

        val animator = currentBinding.c.itemAnimator
        (animator as DefaultItemAnimator).supportsChangeAnimations = false
        currentBinding.c.addItemDecoration(HorizontalItemDecoration(10, ctx))

        fontFace = Typeface.createFromAsset(ctx.assets, "PoppinsSemiBold.ttf")

    }

    fun release() {
        cancelTimer()
        binding = null
    }

    /**
     * Cancels the countdown but keeps the instance, so a later show() can restart it;
     * cancelTimer() discards it instead.
     */
    fun stopTimer() {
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
        // Null info leaves the view untouched. Each answer's selection flag is cleared, so a
        // reused QuestionsInfo starts unselected.
        if (info == null) return
        info?.answer?.forEach {
            it.isSelected =false
        }
        questionsInfo = info
        currentBinding.b.visibility = View.VISIBLE
        currentBinding.d.text = info.questions?.model_text
        currentBinding.d.typeface = fontFace
        //选择答案
        adapter = Type1Adapter(configureLayout(), info.answer)
        currentBinding.c.adapter = adapter

        visibility = View.VISIBLE
        // Cancel then start restarts the full 30 seconds, even if a previous question was still
        // counting. timer must not have been cleared by cancelTimer() or release().
        timer!!.cancel()
        timer!!.start()
        YoYo.with(FadeInUpAnimator())
                .duration(300)
                .playOn(this)
    }
}
