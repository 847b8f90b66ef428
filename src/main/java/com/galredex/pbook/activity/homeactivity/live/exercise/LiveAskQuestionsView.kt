/*
 * Shows a collapsible panel of live questions for publishing, and passes the related live messages
 * on to two exercise views. The inner QuestionComponent loads the question list from a status
 * request in onInit. Each time the panel opens, toggleExpanded builds a new adapter over that
 * list. Publishing a row sends its model id as a question message and sets pendingSubmit; when an
 * exercise view then times out, that flag allows one result request, whose reply is repackaged and
 * sent as a result message. Incoming messages are split into end, result and question messages,
 * which hide, update or show the exercise views.
 */
package com.galredex.pbook.activity.homeactivity.live.exercise

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.aliinteraction.base.Callback
import com.aliyun.aliinteraction.base.Error
import com.aliyun.aliinteraction.model.Message
import com.aliyun.aliinteraction.roompaas.message.listener.SimpleOnMessageListener
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel
import com.aliyun.aliinteraction.uikit.core.BaseComponent
import com.aliyun.aliinteraction.uikit.core.ComponentHolder
import com.aliyun.aliinteraction.uikit.core.IComponent
import com.aliyun.auipusher.LiveContext
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.fading_exits.FadeOutDownAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.live.bean.QuestionsInfo
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.sesame.GetExerciseResultBean
import com.galredex.pbook.bean.home.sesame.GetExerciseResultRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusResultBean
import com.galredex.pbook.databinding.LayoutAskQuestionsBinding

import app.util2.CommonUtils
import app.util2.DeviceUtils

import config.AppConfig

import converter.ModelListConverter

class LiveAskQuestionsView : ConstraintLayout, ComponentHolder {

    /**
     * Holds the inflated layout until releaseBinding clears it; binding throws if it is read after
     * that.
     */
    private var _binding: LayoutAskQuestionsBinding? = null

    private val binding: LayoutAskQuestionsBinding
        get() = _binding!!

    /**
     * Exposed to ComponentHolder callers through getComponent.
     */
    private val component = QuestionComponent()

    /**
     * Starts collapsed; toggleExpanded flips it and redraws the panel to match.
     */
    private var expanded = false
    lateinit var mContext: Context
    //发布题目后才允许请求一次练习结果
    private var pendingSubmit: Boolean = false
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs
    ) {
        init(context)
    }

    override fun getComponent(): IComponent = component

    private fun init(ctx: Context) {
        mContext = ctx
        // 使用 ViewBinding 加载布局
        _binding = LayoutAskQuestionsBinding.inflate(LayoutInflater.from(ctx), null, false)

        // The layout is inflated without a parent, so it is given explicit wrap-content params
        // before it is added.
        val vLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = vLayoutParams
        // 将绑定的根视图添加到当前视图
        addView(binding.root)
        // 设置点击事件
        setupClickListeners()

        //如果非二级用户，则不显示
        visibility = if (DeviceUtils.hasCustomerLevel2()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    private fun setupClickListeners() {
        // 收起按钮点击事件
        binding.frame.setOnClickListener {
            toggleExpanded()
        }

        // 展开按钮点击事件
        binding.backgroundImage.setOnClickListener {
            toggleExpanded()
        }
    }

    /**
     * Does nothing until getLiveStatus has filled questionList, so opening the panel before the
     * status reply arrives shows no list.
     */
    private fun setupAdapter() {

        val questionList = component.questionList
        if (questionList == null) {
            return
        }
        // The span count is the number of rows in this horizontal grid: up to 3 questions use 1
        // row, 4 to 6 use 2, and 7 or more use 3. Example: 5 questions give 2 rows.
        var spanCount = 1
        if (questionList.size > 3) {
            spanCount = if (4 <= questionList.size && questionList.size < 7) {
                2
            } else {
                3
            }
        }

        binding.recyclerView.layoutManager = GridLayoutManager(mContext, spanCount, RecyclerView.HORIZONTAL, false)

        // 关闭条目变更动画
        val animator = binding.recyclerView.itemAnimator as DefaultItemAnimator
        // Turns off the change animation that the adapter's notifyItemChanged calls would
        // otherwise play after a publish.
        animator.supportsChangeAnimations = false
        // Each expand creates a new adapter, but it wraps the same list objects, so publish flags
        // set earlier still show.
        val askQuestionsAdapter = AskQuestionsAdapter(component.questionList)
        askQuestionsAdapter.isFirstOnly(false)
        // A publish sends the question message and then collapses the panel.
        askQuestionsAdapter.setOnPublishListener { modelId ->
            component.sendQuestion2(modelId)
            toggleExpanded()
        }
        binding.recyclerView.adapter = askQuestionsAdapter
    }
    /**
     * 切换展开/收起状态
     */
    private fun toggleExpanded() {
        // Opening rebuilds the adapter each time; collapsing only hides the list.
        expanded = !expanded
        if (expanded) {
            binding.backgroundImage.visibility = View.GONE
            binding.iconE.setImageResource(R.drawable.icon_retract_ask_questions)
            binding.contentLayout.setBackgroundResource(R.drawable.icon_ask_questions1)
            setupAdapter()
            binding.recyclerView.visibility = View.VISIBLE

        } else {
            binding.backgroundImage.visibility = View.VISIBLE
            binding.iconE.setImageResource(R.drawable.icon_expand_ask_questions)
            binding.contentLayout.setBackgroundResource(R.drawable.icon_ask_questions)
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * 释放资源
     */
    fun releaseBinding() {
        // Call this only once the view will no longer handle clicks, because every toggle reads
        // binding.
        _binding = null
    }

    /**
     * Declared inner so it can read and set pendingSubmit on the enclosing view.
     */
    inner class QuestionComponent : BaseComponent() {

        /**
         * Found on the activity in onInit; if the activity has no such view this stays null and
         * every call on it is skipped.
         */
        private var type1View: LiveExerciseType1View? = null

        private var type2View: LiveExerciseType2View? = null

        /**
         * Filled asynchronously by getLiveStatus; both the adapter and the question-message lookup
         * read it.
         */
        var questionList: ArrayList<QuestionsInfo>? = null

        override fun onInit(context: LiveContext?) {
            super.onInit(context)

            type1View = context?.activity?.findViewById(R.id.type1)
            type2View = context?.activity?.findViewById(R.id.type2)
            // Both views report timeouts to the same handler; pendingSubmit lets only the first
            // timeout after a publish make a request.
            type1View?.setOnTimedOut { index, modelGroup ->
                requestExerciseResult(index, modelGroup)
            }
            type2View?.setOnTimedOut { index, modelGroup ->
                requestExerciseResult(index, modelGroup)
            }

            // Status is requested before the message listener is added; a question message that
            // arrives before the reply finds no match, because questionList is still null.
            getLiveStatus()
            addMessageListener2()
        }

        private fun getLiveStatus() {
            // userExtension is sent as the broadcast id of the status request.
            val broadcastId = liveContext.userExtension
            val logicBody = SesameLiveStatusRequestBean()
            logicBody.broadcast_id = broadcastId
            CommonUtils.stringHelper.postJson(logicBody) { key: String?, response: Response?, error: NetErrorBean?, extra: Any? ->
                if (response is SesameLiveStatusResultBean) {

                    // Any other response type, or a null rlt_data, leaves questionList unchanged.
                    val single = response.rlt_data
                    if (single != null) {
                        questionList = ModelListConverter.toQuestionsInfo(single.model_list)
                    }

                }
            }
        }

        private fun addMessageListener2() {
            liveContext.messageService.addMessageListener(object : SimpleOnMessageListener() {
                override fun onReceivedQuestion(message: Message<QuestionModel>?) {
                    super.onReceivedQuestion(message)

                    try {
                        (message?.data)?.let {
                            // message_id selects the action: the two configured ids mean end and
                            // result, and any other id is treated as a question's model id.
                            when (it.message_id) {
                                AppConfig.endMessageId() -> {//结束消息Id

                                    hideExerciseViews()
                                }

                                AppConfig.resultMessageId() -> {//回调结果消息
                                    // The result content goes to both views, whichever of them is
                                    // showing.
                                    type1View?.updateAnswer(it.content)
                                    type2View?.updateAnswer(it.content)

                                }

                                else -> {//则是问题消息
                                    // Both views are hidden first, so afterwards only the view for
                                    // the matched question is visible.
                                    type1View?.visibility = View.GONE
                                    type2View?.visibility = View.GONE
                                    questionList?.forEach { questionsInfo ->
                                        questionsInfo.questions?.let { modelInfo ->

                                            if (modelInfo.model_id == it.message_id) {
                                                // Classification "2" shows type1View and "1" shows
                                                // type2View; any other value shows neither.
                                                when (modelInfo.model_classification) {
                                                    "2" -> {
                                                        type1View?.show(questionsInfo)
                                                    }

                                                    "1" -> {
                                                        type2View?.show(questionsInfo)
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }


                    } catch (e: Exception) {
                        // An exception thrown while handling a message is printed and otherwise
                        // ignored.
                        e.printStackTrace()
                    }


                }
            })
        }


        fun sendQuestion2(modelId: String) {
            // Set before sending, so even a failed send allows one result request on the next
            // timeout.
            pendingSubmit = true
            val question = QuestionModel()
            // A question message carries only the model id, with its content left null.
            question.content = null
            question.message_id = modelId
            liveContext.messageService.sendQuestion(question, object : Callback<String> {
                override fun onSuccess(data: String?) {
                }

                override fun onError(errorMsg: Error) {
                    showToast("题目发布失败，错误码：" + errorMsg.msg)
                }
            })
        }

        private fun hideExerciseViews() {
            // Only a visible view is animated: it fades down over 300 ms, then is hidden and has
            // its timer stopped.
            if (type1View?.visibility == View.VISIBLE) {
                YoYo.with(FadeOutDownAnimator())
                    .duration(300)
                    .onEnd { animator: Animator? ->
                        type1View?.visibility = View.GONE
                        type1View?.stopTimer()
                    }
                    .playOn(type1View)
            }
            if (type2View?.visibility == View.VISIBLE) {
                YoYo.with(FadeOutDownAnimator())
                    .duration(300)
                    .onEnd { animator: Animator? ->
                        type2View?.visibility = View.GONE
                        type2View?.stopTimer()
                    }
                    .playOn(type2View)
            }
        }

        private fun requestExerciseResult(messageId: String?, modelGroup: String?) {
            //仅仅是二级用户才请求
            if (DeviceUtils.hasCustomerLevel2() && pendingSubmit) {

                pendingSubmit = false
                val logicBody = GetExerciseResultRequestBean()
                // The first timeout argument is sent as broadcast_id and the second as
                // model_group.
                logicBody.broadcast_id = messageId
                logicBody.model_group = modelGroup
                CommonUtils.stringHelper.postJson(logicBody) { key: String?, response: Response?, error: NetErrorBean?, extra: Any? ->
                    if (response is GetExerciseResultBean) {
                        val list = response.rlt_data
                        if (list != null) {
                            val questionMessage = QuestionModel()
                            // Tagged with the result id, so a receiver of this message takes the
                            // updateAnswer branch above.
                            questionMessage.message_id = AppConfig.resultMessageId()
                            val customerMessageBean = QuestionModel.CustomerMessageContent()
                            val answerList = ArrayList<QuestionModel.CustomerMessageContent.Answer>()
                            questionMessage.content = customerMessageBean
                            // Element 0 supplies the question id and each later element becomes an
                            // answer with its id and count. Example: a list of three gives
                            // question_id from element 0 and two answers. An empty list still
                            // sends a result, with no question id and no answers.
                            for (index in list.indices) {
                                if (index == 0) {
                                    customerMessageBean.question_id = list[index].model_id
                                } else {
                                    QuestionModel.CustomerMessageContent.Answer().apply {
                                        answer_id = list[index].model_id
                                        count = list[index].model_count
                                        answerList.add(this)
                                    }
                                }
                            }
                            customerMessageBean.answer = answerList
                            // 发送结果
                            sendResult(questionMessage)

                        }

                    }
                }
            }
        }

        private fun sendResult(question: QuestionModel) {
            // Success is ignored; a failure only shows a toast with the error message.
            liveContext.messageService.sendQuestion(question, object : Callback<String> {
                override fun onSuccess(data: String?) {
                }

                override fun onError(errorMsg: Error) {
                    showToast("结果发布失败，错误码：" + errorMsg.msg)
                }
            })
        }
    }

}
