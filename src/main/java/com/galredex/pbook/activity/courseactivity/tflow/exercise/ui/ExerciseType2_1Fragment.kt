/*
 * Shows one exercise: the question text and picture from the "ExerciseInfo" argument, plus a grid
 * of its answers in shuffled order, with previous/next arrows and an audio button. onCreateView
 * inflates the binding, caches the hosting ExerciseActivity, then runs setupExercise and
 * initListener. Answer taps, arrow taps and audio playback are all forwarded to that activity. The
 * binding is valid only between onCreateView and onDestroyView, and non-empty question audio plays
 * again on every onResume.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExerciseType2_1Adapter
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.galredex.pbook.databinding.FragmentExerciseType21Binding
import image.ImageLoader2
import java.util.Collections

/**
 * 习题类型2_1页面：展示题目文字和图片，用网格列出打乱顺序后的答案
 */
class ExerciseType2_1Fragment : ExerciseBaseFragment(), View.OnClickListener,
    ExerciseType2_1Adapter.ImageClickListener {
    private var _binding: FragmentExerciseType21Binding? = null
    private var activity: ExerciseActivity? = null
    private var exerciseInfo: ExerciseInfo? = null

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    val binding: FragmentExerciseType21Binding
        get() = _binding!!

    fun setupExercise() {
        val arguments = arguments
        if (arguments != null) {
            exerciseInfo =
                arguments.getSerializable("ExerciseInfo") as ExerciseInfo
        }
        // With no argument nothing is bound, though initListener still attaches the click
        // listeners.
        if (exerciseInfo == null) {
            return
        }
        if (exerciseInfo!!.index == 0) {
            binding.ivPrevious.visibility = View.GONE
        } else {
            binding.ivPrevious.visibility = View.VISIBLE
        }
        // Index is treated as zero-based: with total 5, index 4 hides the next arrow.
        if (exerciseInfo!!.index == exerciseInfo!!.total - 1) {
            binding.ivNext.visibility = View.GONE
        } else {
            binding.ivNext.visibility = View.VISIBLE
        }
        binding.tvText.text = exerciseInfo!!.text
        ImageLoader2.loadImageWithSizes(context, binding.iv, exerciseInfo!!.pic, -1)
        // With two or fewer answers the grid keeps the stretch mode set by its layout.
        if (exerciseInfo!!.answers.size > 2) {
            binding.rv.stretchMode = GridView.STRETCH_SPACING_UNIFORM
        }
        val list: MutableList<ExerciseInfo.AnswerBean> = exerciseInfo!!.answers
        // Shuffles exerciseInfo.answers in place, so the adapter below receives that same list
        // already reordered.
        Collections.shuffle(list)
        val adapter = ExerciseType2_1Adapter(getActivity(), exerciseInfo!!.answers)
        adapter.setOnImageClickListener(this)
        binding.rv.adapter = adapter
    }

    fun initListener() {
        binding.ivPrevious.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivAudio.setOnClickListener(this)
    }

    /**
     * Any flag other than "1", including null, plays the error sound.
     */
    override fun onImageClick(flag: String?) {
        if (getActivity() == null) {
            return
        }
        // flag 为 "1" 时播放提示音并在 1 秒后进入下一题
        if ("1" == flag) {
            activity!!.playHintSound()
            activity!!.scheduleNext(1000)
        } else {
            activity!!.playErrorSound()
        }
    }

    override fun onClick(v: View) {
        if (getActivity() == null) {
            return
        }
        when (v.id) {
            R.id.iv_previous -> activity!!.previous()
            R.id.iv_next -> activity!!.next()
            // The audio button is never hidden here, so a tap with empty audio does nothing.
            R.id.iv_audio -> if (!TextUtils.isEmpty(exerciseInfo?.audio)) {
                activity!!.playAudio(exerciseInfo?.audio)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupExercise and initListener, which both read it; the
        // cast throws if the host is not an ExerciseActivity.
        _binding = FragmentExerciseType21Binding.inflate(inflater, container, false)
        activity = getActivity() as ExerciseActivity
        setupExercise()
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo!!.audio)) {
            activity!!.playAudio(exerciseInfo?.audio)
        }
    }

    /**
     * These overrides give ExerciseBaseFragment the audio icon view and its static and animated
     * speaker drawables.
     */
    override fun getIconView(): ImageView = binding.ivAudio
    override fun getStaticIconRes(): Int = R.drawable.icon_ffffff_speaker3
    override fun getAnimationRes(): Int = R.drawable.anim_ffffff_speaker
}
