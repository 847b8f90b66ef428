/*
 * Shows one test question with a prompt made of text, an image, audio or any mix of these, plus a
 * list of answer choices. onCreateView inflates the binding and then calls init. init reads the
 * question from the arguments, shows and sizes the prompt views for whichever parts exist, lays
 * out the RecyclerView, and wires the answer adapter so answers reach msTestActivity.saveAnswer.
 * curPlayPosition tracks which audio is playing: -1 means the prompt, anything else means an
 * answer item. onPlayStatusChange reads it to decide whether to animate the prompt speaker or
 * reset the adapter's items.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.CommonUtils
import app.util2.DeviceUtils
import app.util2.ScreenUtils
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestAnswerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentMsTestType4Binding

class MsTestType4Fragment : MsTestBaseFragment() {

    private var _binding: FragmentMsTestType4Binding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView, and reading it outside
     * that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var data: MsTestBean? = null
    /**
     * Holds the speaker view that onPlayStatusChange animates. It stays null when the prompt has
     * no audio, and then status changes for the prompt have no visible effect.
     */
    private var ivAudio: ImageView? = null
    private lateinit var adapter : MsTestAnswerAdapter
    /**
     * -1 means the prompt audio, or nothing, is active. Any other value means an answer item's
     * audio was started through the adapter.
     */
    private var curPlayPosition: Int = -1

    private fun init() {
        // If the "data" argument is missing, data is null and the whole setup block below is
        // skipped, so the views keep their layout defaults.
        data = arguments?.getSerializable("data") as MsTestBean?
        if(DeviceUtils.isTablet()) binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        else binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)

        data?.let {
            // answerMode "1" also makes onSelect save a choice as soon as it is picked.
            if(it.answerMode == "1"){
                binding.viewMc.setBackgroundResource(R.drawable.bg_btn_radius_26px_600e0e0e)
            }

            val hasText = it.questionText.isNotEmpty()
            val hasImage = it.questionImage.isNotEmpty()
            // Only the audio field is treated as nullable here, so a null text or image would
            // throw on these calls.
            val hasAudio = it.questionAudio.isNullOrEmpty().not()

            val noText = hasText.not()
            val noImage = hasImage.not()
            val noAudio = hasAudio.not()

            // The seven branches cover every combination of text, image and audio except the one
            // where none is present. In that case no visibility is changed.
            when {
                hasText && noImage && noAudio -> {
                    setVisible(binding.tvText)
                    setGone(binding.ivSpeaker)
                    setGone(binding.iv)
                    setGone(binding.ll)
                }
                noText && noImage && hasAudio -> {
                    setVisible(binding.ivSpeaker)
                    ivAudio = binding.ivSpeaker
                    // 获取 ImageView 的布局参数
                    val layoutParams = binding.ivSpeaker.layoutParams

                    // answerType "2" selects the horizontal answer list and gets the smaller
                    // speaker: 46dp against 70dp otherwise.
                    if(data?.answerType == "2") {
                        layoutParams.width = ScreenUtils.dpToPx(msTestActivity,46f)
                        layoutParams.height = ScreenUtils.dpToPx(msTestActivity,46f)
                    } else {
                        layoutParams.width = ScreenUtils.dpToPx(msTestActivity,70f)
                        layoutParams.height = ScreenUtils.dpToPx(msTestActivity,70f)
                    }

                    setGone(binding.tvText)
                    setGone(binding.iv)
                    setGone(binding.ll)
                }
                noText && hasImage && noAudio -> {
                    setGone(binding.ivSpeaker)
                    setGone(binding.tvText)
                    setVisible(binding.iv)

                    // 获取 ImageView 的布局参数
                    val layoutParams = binding.iv.layoutParams
                    if(data?.answerType == "2") {
                        layoutParams.apply {
                            width = ScreenUtils.dpToPx(msTestActivity,160f)
                            height = ScreenUtils.dpToPx(msTestActivity,106f)
                        }
                    } else {
                        layoutParams.apply {
                            width = ScreenUtils.dpToPx(msTestActivity,200f)
                            height = ScreenUtils.dpToPx(msTestActivity,133f)
                        }
                    }
                    setGone(binding.ll)

                }
                // With text and audio, the text sits beside a 46dp speaker at the top.
                hasText && noImage && hasAudio -> {
                    setVisible(binding.tvText)
                    setVisible(binding.ivSpeaker)
                    ivAudio = binding.ivSpeaker

                    val layoutParams = binding.ivSpeaker.layoutParams
                    layoutParams.apply {
                        width = ScreenUtils.dpToPx(msTestActivity,46f)
                        height = ScreenUtils.dpToPx(msTestActivity,46f)
                    }
                    setGone(binding.iv)
                    setGone(binding.ll)

                }
                // With an image and audio, the speaker moves into ll under the image.
                // tvSpeakerText is hidden because there is no text to show.
                noText && hasAudio && hasImage -> {
                    setGone(binding.tvText)
                    setGone(binding.ivSpeaker)
                    setVisible(binding.iv)

                    // 获取 ImageView 的布局参数
                    val layoutParams = binding.iv.layoutParams
                    layoutParams.apply {
                        width = ScreenUtils.dpToPx(msTestActivity,110f)
                        height = ScreenUtils.dpToPx(msTestActivity,72f)
                    }
                    setVisible(binding.ll)
                    ivAudio = binding.ivSpeaker4ll
                    setGone(binding.tvSpeakerText)
                }
                // With text and an image, the text appears in ll through tvSpeakerText (set below)
                // and ll's speaker is hidden. ivAudio is left null.
                hasText && noAudio && hasImage -> {
                    setGone(binding.tvText)
                    setGone(binding.ivSpeaker)
                    setVisible(binding.iv)

                    // 获取 ImageView 的布局参数
                    val layoutParams = binding.iv.layoutParams
                    layoutParams.apply {
                        width = ScreenUtils.dpToPx(msTestActivity,160f)
                        height = ScreenUtils.dpToPx(msTestActivity,106f)
                    }
                    setVisible(binding.ll)
                    setGone(binding.ivSpeaker4ll)
                }
                // With all three parts, tvText is hidden and the text appears in ll next to
                // ivSpeaker4ll.
                hasText && hasAudio && hasImage -> {
                    setGone(binding.tvText)
                    setGone(binding.ivSpeaker)
                    setVisible(binding.iv)

                    // 获取 ImageView 的布局参数
                    val layoutParams = binding.iv.layoutParams
                    layoutParams.apply {
                        width = ScreenUtils.dpToPx(msTestActivity,160f)
                        height = ScreenUtils.dpToPx(msTestActivity,106f)
                    }
                    setVisible(binding.ll)
                    ivAudio = binding.ivSpeaker4ll
                }
            }

            // Both text views get the question text whatever branch ran, and the branch decides
            // which of them is visible.
            binding.tvText.text = it.questionText
            binding.tvSpeakerText.text = it.questionText
            binding.iv.loadImage(context,it.questionImage,-1)
            // ivBigPic gets the same image for the enlarged view toggled by the click handlers
            // below.
            CommonUtils.loadRoundedImage(msTestActivity,binding.ivBigPic,it.questionImage,26,-1)

            binding.recyclerView.apply {
                // Answer type "2" lays the answers out in one horizontally scrolling row,
                // separated by a 14dp transparent divider.
                if (it.answerType == "2") {
                    //横向
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    addItemDecoration(DividerItemDecoration(this@MsTestType4Fragment.context, RecyclerView.HORIZONTAL).apply { setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recycler_transparent_14dp_divider)!!) })
                    this.layoutManager = LinearLayoutManager(this@MsTestType4Fragment.context, RecyclerView.HORIZONTAL, false)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    //竖向
                    if(it.answerList!!.size > 3){
                        val gridItemDecoration = GridItemDecoration.Builder(this@MsTestType4Fragment.context)
                            .setHorizontalSpacingRes(R.dimen.dp_14)
                            .setVerticalSpacingRes(R.dimen.dp_29)
                            .setColorRes(R.color.transparent2)
                            .setIncludeEdge(false)
                            .build()
                        addItemDecoration(gridItemDecoration)
                        this.layoutManager = GridLayoutManager(this@MsTestType4Fragment.context, 2)
                    } else {
                        addItemDecoration(DividerItemDecoration(this@MsTestType4Fragment.context, RecyclerView.VERTICAL).apply { setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recycler_transparent_10dp_divider)!!) })
                        this.layoutManager = LinearLayoutManager(this@MsTestType4Fragment.context)
                    }
                }
            }

            adapter = MsTestAnswerAdapter(requireContext(), it.answerType,it.answerList!!,it.answerMode,ScreenUtils.dpToPx(msTestActivity,150f))
            binding.recyclerView.adapter = adapter

            // Whatever the adapter commits is saved under this question's id.
            adapter.setOnCommitListener { answer ->
                msTestActivity!!.saveAnswer(it.questionId, answer)
            }

            adapter.setOnItemSelectListener(object :MsTestAnswerAdapter.OnItemSelectListener{
                override fun onSelect(answerId: String) {
                    // Outside mode "1", a selection is not saved here and only the commit listener
                    // stores an answer.
                    if(it.answerMode == "1"){
                        msTestActivity!!.saveAnswer(it.questionId, answerId)
                    }
                }
            })

            adapter.setOnAudioItemClickListener(object :MsTestAnswerAdapter.OnAudioItemClickListener{
                override fun audioItemClick(audioUrl: String?, position: Int) {
                    // Stores 0 instead of the position, since any value other than -1 only flags
                    // that item audio is active. Both prompt speakers are set back to the static
                    // icon because the prompt is no longer the one playing.
                    curPlayPosition = 0
                    playAudio(audioUrl)
                    binding.ivSpeaker.setImageResource(R.drawable.icon_contest_speaker2)
                    binding.ivSpeaker4ll.setImageResource(R.drawable.icon_contest_speaker2)
                }

            })

            binding.ivSpeaker.setOnClickListener { view ->
                resetItemPlayStatus()
                curPlayPosition = -1
                playAudio(it.questionAudio)
            }

            binding.ll.setOnClickListener { view ->
                resetItemPlayStatus()
                curPlayPosition = -1
                playAudio(it.questionAudio)
            }

            binding.iv.setOnClickListener {  view ->
                setVisible(binding.ivBigPic)
                setVisible(binding.viewMc)
            }

            binding.ivBigPic.setOnClickListener {  view ->
                setGone(binding.ivBigPic)
                setGone(binding.viewMc)
            }

        }
    }

    /**
     * 重置播放状态
     */
    private fun resetItemPlayStatus(){
        // The adapter is reset only when item audio is active, so a prompt playback never touches
        // the items.
        if(curPlayPosition != -1){
            adapter.resetAudioPlayStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clears item playing states on pause, and the -1 makes the next status callback target
        // the prompt speaker again.
        resetItemPlayStatus()
        curPlayPosition = -1
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // Callbacks arriving while this fragment is not resumed are ignored, so its icons change
        // only while it is in front.
        if(!isResumed) return
        //播放停止了 需要重置
        val isStopCurPlay = status == ShortAudioPlayStatus.PlaybackCompleted || status == ShortAudioPlayStatus.Error
        // While item audio is active, a completed or failed playback resets the items. Every
        // status returns early here, so the prompt icon is not touched.
        if( curPlayPosition != -1){
            if(isStopCurPlay) adapter.resetAudioPlayStatus()
            return
        }
        ivAudio?.let {

            // Started switches to the animated drawable and starts it, and every other status
            // shows the static icon. The cast assumes anim_contest_speaker inflates to an
            // AnimationDrawable.
            if(status == ShortAudioPlayStatus.Started) {
                it.setImageResource(R.drawable.anim_contest_speaker)
                (it.drawable as AnimationDrawable).start()
            } else {
                it.setImageResource(R.drawable.icon_contest_speaker2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        data?.let {
            // The prompt audio plays each time the fragment resumes. Since onPause has already set
            // curPlayPosition to -1, its status updates drive ivAudio.
            playAudio(it.questionAudio)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = FragmentMsTestType4Binding.inflate(inflater,container,false)
        // init must run after inflate because it reads binding right away.
        init()
        return binding.root
    }
}
