/*
 * Shows one test question (text, image and optional audio) with a list of answers, and passes the
 * chosen answer to the hosting activity through saveAnswer. onCreateView inflates the binding and
 * then calls init, which reads a MsTestBean from the arguments, sets which views are visible and
 * builds either a two-column picture grid or a vertical list. curPlayPosition is shared by the
 * click handlers, the lifecycle callbacks and onPlayStatusChange. It tells them whether the
 * question audio or an answer item's audio is playing, so each status change resets the right part
 * of the UI. Each onResume replays the question audio, and each onPause clears the answer-item
 * play state.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DeviceUtils
import app.util2.ScreenUtils
import app.util2.loadImage
import app.util2.CommonUtils.loadRoundedImage
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestAnswerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentMsTestType1Binding

class MsTestType1Fragment : MsTestBaseFragment() {
    private var _binding: FragmentMsTestType1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var data: MsTestBean? = null
    private lateinit var adapter: MsTestAnswerAdapter
    /**
     * -1 means the question audio, or nothing, is current. Any other value means an answer item's
     * audio is current. Every read of adapter elsewhere is guarded by this value not being -1.
     */
    private var curPlayPosition = -1

    private fun init() {
        // If no bean is passed, all per-question setup is skipped and only the image click
        // listeners below get attached.
        data = arguments?.getSerializable("data") as MsTestBean?
        data?.let {
            if (DeviceUtils.isTablet()) {
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else {
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            // In mode "1" a selection is saved at once, without a commit. The margins here are raw
            // pixel values, not dp.
            if (it.answerMode == "1") {
                binding.vLeft.setBackgroundResource(R.drawable.bg_btn_radius_20px_f6f6f6)
                binding.viewMc.setBackgroundResource(R.drawable.bg_btn_radius_26px_600e0e0e)
                val param: ConstraintLayout.LayoutParams =
                    binding.vLeft.layoutParams as ConstraintLayout.LayoutParams
                param.setMargins(6, 6, 0, 6)
            }
            //问题
            if (it.questionText.isNullOrEmpty()) {
                binding.tv.setGone()
                binding.iv.setGone()
                binding.ivEnlarge.setGone()
                binding.ivBigPic.setGone()
                binding.viewMc.setGone()
                binding.ivSinglePic.setVisible()
            } else {
                binding.tv.text = it.questionText
                binding.tv.movementMethod = ScrollingMovementMethod.getInstance() //允许文本滚动
            }
            if (it.questionImage.isEmpty()) {
                binding.iv.setGone()
                binding.ivEnlarge.setGone()
                binding.ivBigPic.setGone()
                binding.viewMc.setGone()
                binding.ivSinglePic.setGone()
            } else {
                binding.iv.loadImage(context, it.questionImage, -1)
                binding.ivSinglePic.loadImage(context, it.questionImage, -1)
                loadRoundedImage(msTestActivity, binding.ivBigPic, it.questionImage, 26, -1)
            }
            if (it.questionAudio.isNullOrEmpty()) {
                binding.ivSpeaker.setGone()
            }
            //答案
            if (it.answerType == "2") {//图片答案,先算好itemDecoration的值
                // Sizing the grid needs the measured height of vLeft, which is not known until the
                // first layout pass. The listener removes itself at the end, so the decoration and
                // adapter are added only once.
                binding.vLeft.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val containerHeight = binding.vLeft.measuredHeight
                        // Two rows of pictures share the height left after 54dp of spacing, and
                        // each picture is 0.73 times as wide as it is tall. For example, at a
                        // height of 600px and 2x density: (600 - 108) / 2 = 246, picWidth =
                        // 179.58, and recyclerWidth = 179.58 * 2 + 36 = 395.
                        val picItemHeight = ((containerHeight * 1f) - ScreenUtils.dpToPx(msTestActivity, 54f)) / 2
                        val picWidth = picItemHeight * 0.73
                        val recyclerWidth = (picWidth * 2 + ScreenUtils.dpToPx(msTestActivity, 18f)).toInt()

                        val param = binding.recyclerView.layoutParams
                        param.width = recyclerWidth
                        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                        val decoration = GridDecoration.Builder(activity)
                            .setDividerHeightRes(R.dimen.dp_18)
                            .setDividerWidthRes(R.dimen.dp_14)
                            .setColorRes(R.color.transparent2)
                            .setIncludeEdge(false)
                            .setGridWidth(recyclerWidth) //recyclerview的宽度
                            .setItemWidth(picWidth.toInt())//item的宽度
                            .setEndOffset(0)
                            .build()
                        binding.recyclerView.addItemDecoration(decoration)

                        // The adapter is assigned only after layout in this branch. Nothing here
                        // sets curPlayPosition away from -1, so the guarded reads of adapter never
                        // run before this point.
                        adapter = MsTestAnswerAdapter(
                            requireContext(),
                            it.answerType,
                            it.answerList!!,
                            it.answerMode,
                            picItemHeight.toInt()
                        )
                        // A commit is saved in every mode. A plain selection, handled just below,
                        // is saved only when answerMode is "1".
                        adapter.setOnCommitListener { answer ->
                            msTestActivity!!.saveAnswer(it.questionId, answer)
                        }
                        adapter.setOnItemSelectListener(object :
                            MsTestAnswerAdapter.OnItemSelectListener {
                            override fun onSelect(answerId: String) {
                                if (it.answerMode == "1") {
                                    msTestActivity!!.saveAnswer(it.questionId, answerId)
                                }
                            }
                        })
                        binding.recyclerView.adapter = adapter
                        binding.vLeft.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {//文字，音频答案
                // Text and audio answers go in a vertical list, separated by a transparent 14dp
                // divider drawable.
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.recycler_transparent_14dp_divider
                    )!!
                )
                binding.recyclerView.addItemDecoration(decoration)
                adapter = MsTestAnswerAdapter(
                    requireContext(),
                    it.answerType,
                    it.answerList!!,
                    it.answerMode
                )
                adapter.setOnCommitListener { answer ->
                    msTestActivity!!.saveAnswer(it.questionId, answer)
                }
                adapter.setOnItemSelectListener(object : MsTestAnswerAdapter.OnItemSelectListener {
                    override fun onSelect(answerId: String) {
                        if (it.answerMode == "1") {
                            msTestActivity!!.saveAnswer(it.questionId, answerId)
                        }
                    }
                })
                adapter.setOnAudioItemClickListener(object :
                    MsTestAnswerAdapter.OnAudioItemClickListener {
                    override fun audioItemClick(audioSrc: String?, position: Int) {
                        // Any value other than -1 marks an answer item's audio as current. The
                        // position argument is not stored.
                        curPlayPosition = 0
                        playAudio(audioSrc)
                    }
                })
                binding.recyclerView.adapter = adapter
            }
            // Before playing the question audio, this clears the UI of any answer item that is
            // still playing, then marks the question as current.
            binding.ivSpeaker.setOnClickListener { _ ->
                resetItemPlayStatus()
                curPlayPosition = -1
                playAudio(it.questionAudio)
            }
        }
        // Tapping the thumbnail shows the enlarged rounded image with the overlay behind it.
        // Tapping the enlarged image hides both again.
        binding.iv.setOnClickListener {
            binding.ivBigPic.setVisible()
            binding.viewMc.setVisible()
        }
        binding.ivBigPic.setOnClickListener {
            binding.ivBigPic.setGone()
            binding.viewMc.setGone()
        }
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // Only a resumed fragment reacts to playback status, so the speaker icon of a question
        // that is not resumed is left alone.
        if (!isResumed) return
        if (curPlayPosition != -1) {
            // For answer-item audio, completion or an error resets the adapter's play state and
            // returns. Any other status falls through, and because curPlayPosition is not -1, it
            // sets the static speaker icon.
            if (status == ShortAudioPlayStatus.PlaybackCompleted || status == ShortAudioPlayStatus.Error) {
                adapter.resetAudioPlayStatus()
                return
            }
        }
        // The speaker animates only while the question's own audio has started. Every other case
        // shows the static icon.
        if (status == ShortAudioPlayStatus.Started && curPlayPosition == -1) {
            binding.ivSpeaker.setImageResource(R.drawable.anim_contest_speaker)
            val animation = binding.ivSpeaker.drawable as AnimationDrawable
            animation.start()
        } else {
            binding.ivSpeaker.setImageResource(R.drawable.icon_contest_speaker2)
        }
    }

    private fun resetItemPlayStatus() {
        if (curPlayPosition != -1) {
            adapter.resetAudioPlayStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this question restarts its audio. An empty
        // questionAudio is passed through to playAudio as it is.
        data?.let { playAudio(it.questionAudio) }
    }

    override fun onPause() {
        super.onPause()
        // Clears any answer-item play state and marks the question as current, so later status
        // changes only affect the speaker icon.
        resetItemPlayStatus()
        curPlayPosition = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflation must come before init, because init reads binding throughout.
        _binding =
            FragmentMsTestType1Binding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
