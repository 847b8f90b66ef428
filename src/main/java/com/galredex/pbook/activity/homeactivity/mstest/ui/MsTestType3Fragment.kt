/*
 * Shows one test question (text, or an image in its place, plus optional audio) and a list or
 * two-column grid of answer choices, and sends chosen answers to the host activity through
 * saveAnswer. onCreateView calls init, which reads a serialized MsTestBean from the arguments and
 * builds the RecyclerView. In grid mode the adapter is created only after the first global layout,
 * because item size comes from vLeft's measured height. curPlayPosition records whether question
 * audio (-1) or option audio (0) is playing, and onPlayStatusChange uses it to reset option icons
 * or animate the speaker.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ScreenUtils
import app.util2.loadImage
import app.util2.setGone
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestAnswerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentMsTestType3Binding

class MsTestType3Fragment : MsTestBaseFragment() {
    private var _binding: FragmentMsTestType3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var data: MsTestBean? = null
    /**
     * Only two values are ever set: -1 for question audio or nothing tracked, 0 for any option's
     * audio.
     */
    private var curPlayPosition = -1
    /**
     * In grid mode this is assigned only inside the layout callback, so it stays uninitialized
     * until the first layout pass completes.
     */
    private lateinit var adapter: MsTestAnswerAdapter

    private fun init() {
        data = arguments?.getSerializable("data") as MsTestBean?
        data?.run {
            //mode为1的时候，调整选项间距 item——line
            if (answerMode == "1") {
                binding.vLeft.setBackgroundResource(R.drawable.bg_btn_radius_20px_f6f6f6)
                val lp = binding.vLeft.layoutParams as ConstraintLayout.LayoutParams
                // The margins are raw pixels, not dp, and are changed in place on the existing
                // params.
                lp.setMargins(3, 3, 0, 3)
            }
            //题文
            binding.tv.text = questionText
            //加载题图
            loadImage(binding.iv, context, questionImage, -1)
            //题目没有音频时隐藏喇叭
            if (questionAudio.isNullOrEmpty()) {
                binding.ivSpeaker.setGone()
            }
            //题图
            if (questionImage.isNotEmpty()) {
                // When a question image exists the text view is hidden, so the image is shown
                // instead of the text.
                binding.tv.setGone()
            }
            if (answerType == "2") {
                //网格RV
                binding.vLeft.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //根据控件高度计算Item高度
                        //item的高度
                        val itemHeight = (binding.vLeft.measuredHeight * (1F) - ScreenUtils.dpToPx(msTestActivity, 54f)) / 2
                        //item的宽度
                        val itemWidth = itemHeight * (0.73)

                        //宽度等于分割线宽度*（列数-1）+item宽度*列数
                        binding.rv.layoutParams.width = (2 * itemWidth + ScreenUtils.dpToPx(msTestActivity, 18f)).toInt()
                        binding.rv.layoutManager = GridLayoutManager(context, 2)
                        val gridDecoration: GridDecoration =
                            GridDecoration.Builder(getActivity())
                                .setDividerHeightRes(R.dimen.dp_18) //高度分割线
                                .setDividerWidthRes(R.dimen.dp_14)  //宽度分割线
                                .setColorRes(R.color.transparent2) //透明分割线
                                .setIncludeEdge(false)
                                .setGridWidth(binding.rv.layoutParams.width.toInt())
                                .setItemWidth(itemWidth.toInt())
                                .setEndOffset(0)
                                .build()
                        binding.rv.addItemDecoration(gridDecoration)
                        // Passing itemHeight lets grid cells use the computed row height; the list
                        // branch leaves it out.
                        adapter = MsTestAnswerAdapter(requireContext(), answerType, answerList!!, answerMode, itemHeight.toInt())
                        // The commit callback saves in every mode, while the select callback below
                        // saves only when answerMode is "1".
                        adapter.setOnCommitListener { answerId -> msTestActivity!!.saveAnswer(questionId, answerId) }
                        adapter.setOnItemSelectListener(object : MsTestAnswerAdapter.OnItemSelectListener {
                            override fun onSelect(answerId: String) {
                                if (answerMode == "1") {
                                    msTestActivity!!.saveAnswer(questionId, answerId)
                                }
                            }
                        })
                        binding.rv.adapter = adapter
                        //去除单次监听
                        binding.vLeft.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                //列表
                binding.rv.layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                val shape = ContextCompat.getDrawable(requireContext(), R.drawable.recycler_transparent_14dp_divider)
                divider.setDrawable(shape!!)
                binding.rv.addItemDecoration(divider)
                adapter = MsTestAnswerAdapter(requireContext(), answerType, answerList!!, answerMode)
                adapter.setOnCommitListener { answerId -> msTestActivity!!.saveAnswer(questionId, answerId) }
                adapter.setOnItemSelectListener(object : MsTestAnswerAdapter.OnItemSelectListener {
                    override fun onSelect(answerId: String) {
                        if (answerMode == "1")
                            msTestActivity!!.saveAnswer(questionId, answerId)
                    }
                })
                adapter.setOnAudioItemClickListener(object : MsTestAnswerAdapter.OnAudioItemClickListener {
                    override fun audioItemClick(audioUrl: String?, position: Int) {
                        // The option's position is ignored; every option's audio is tracked as 0.
                        curPlayPosition = 0
                        playAudio(audioUrl)
                        // Question audio is no longer tracked, so the speaker shows its static
                        // icon.
                        binding.ivSpeaker.setImageResource(R.drawable.icon_contest_speaker2)
                    }
                })
                binding.rv.adapter = adapter
            }
            binding.ivSpeaker.setOnClickListener {
                // Clears any option's playing state before the question audio takes over.
                resetItemPlayStatus()
                curPlayPosition = -1
                playAudio(questionAudio)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        _binding = FragmentMsTestType3Binding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    private fun resetItemPlayStatus() {
        // The adapter reset is needed only while option audio is the one being tracked.
        if (curPlayPosition != -1) {
            adapter.resetAudioPlayStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        resetItemPlayStatus()
        // After a pause, tracking returns to the question audio.
        curPlayPosition = -1
    }

    override fun onPlayStatusChange(shortAudioPlayStatus: ShortAudioPlayStatus?) {
        // Status events are ignored unless the fragment is resumed.
        if (!isResumed) return
        // Completion and error are both treated as the end of playback.
        val endPlay = shortAudioPlayStatus == ShortAudioPlayStatus.PlaybackCompleted ||
            shortAudioPlayStatus == ShortAudioPlayStatus.Error
        //选项音频播放
        if (curPlayPosition == 0 && endPlay) {
            //此时改变选项的状态
            adapter.resetAudioPlayStatus()
        }
        //题目音频播放
        if (curPlayPosition == -1) {
            // Only Started shows the animation; any other status, null included, shows the static
            // icon.
            if (shortAudioPlayStatus == ShortAudioPlayStatus.Started) {
                binding.ivSpeaker.setImageResource(R.drawable.anim_contest_speaker)
                val drawable = binding.ivSpeaker.drawable as AnimationDrawable
                drawable.start()
            } else {
                binding.ivSpeaker.setImageResource(R.drawable.icon_contest_speaker2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        data?.run {
            // Runs on every resume, including the first one after creation, so the question audio
            // plays each time the fragment becomes visible.
            playAudio(questionAudio)
        }
    }
}
