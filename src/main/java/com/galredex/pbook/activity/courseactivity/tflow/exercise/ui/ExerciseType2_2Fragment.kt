/*
 * Shows one exercise: the question text from the "ExerciseInfo" argument and a horizontal
 * RecyclerView of its answers in shuffled order. It also has previous/next arrows and an audio
 * button that is shown only when the exercise has audio. onCreateView inflates the binding, caches
 * the hosting ExerciseActivity, then calls setupExercise and initListener. Answer selections,
 * arrow taps and audio playback are forwarded to that activity. The binding lives only between
 * onCreateView and onDestroyView, and non-empty question audio plays again on each onResume.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExerciseType2_2Adapter
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.galredex.pbook.databinding.FragmentExerciseType22Binding
import java.util.Collections

/**
 * 习题类型2_2页面：展示题目文字，用横向列表列出打乱顺序后的答案
 */
class ExerciseType2_2Fragment : ExerciseBaseFragment(), ExerciseType2_2Adapter.ImageSelectListener,
    View.OnClickListener {
    private var _binding: FragmentExerciseType22Binding? = null
    private var activity: ExerciseActivity? = null
    private var exerciseInfo: ExerciseInfo? = null

    /**
     * Non-null access to _binding; it throws outside the window from onCreateView to
     * onDestroyView.
     */
    val binding: FragmentExerciseType22Binding
        get() = _binding!!

    fun setupExercise() {
        val arguments = arguments
        if (arguments != null) {
            exerciseInfo =
                arguments.getSerializable("ExerciseInfo") as ExerciseInfo
        }
        // With no argument the views keep their layout state, yet initListener still attaches the
        // click listeners.
        if (exerciseInfo == null) {
            return
        }
        if (exerciseInfo!!.index == 0) {
            binding.ivPrevious.visibility = View.GONE
        } else {
            binding.ivPrevious.visibility = View.VISIBLE
        }
        // Index is treated as zero-based: with total 3, index 2 hides the next arrow and index 0
        // hides the previous one.
        if (exerciseInfo!!.index == exerciseInfo!!.total - 1) {
            binding.ivNext.visibility = View.GONE
        } else {
            binding.ivNext.visibility = View.VISIBLE
        }
        // The button is hidden when there is no audio, so it can only be tapped for exercises that
        // have audio.
        if (!TextUtils.isEmpty(exerciseInfo!!.audio)) {
            binding.ivAudio.visibility = View.VISIBLE
        } else {
            binding.ivAudio.visibility = View.GONE
        }
        val list: MutableList<ExerciseInfo.AnswerBean> = exerciseInfo!!.answers
        // Shuffles exerciseInfo.answers in place; the adapter below receives that same reordered
        // list, and each call to setupExercise reshuffles it.
        Collections.shuffle(list)
        binding.tvText.text = exerciseInfo!!.text
        val linearLayoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rv.layoutManager = linearLayoutManager
        val adapter = ExerciseType2_2Adapter(getActivity(), exerciseInfo!!.answers)
        adapter.setListener(this)
        binding.rv.adapter = adapter
    }

    fun initListener() {
        binding.ivPrevious.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivAudio.setOnClickListener(this)
    }

    /**
     * The flag comes from the adapter; any value other than "1", including null, plays the error
     * sound.
     */
    override fun onImageSelected(flag: String?) {
        if (activity == null) {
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
        if (activity == null) {
            return
        }
        when (v.id) {
            R.id.iv_previous -> activity!!.previous()
            R.id.iv_next -> activity!!.next()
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
        // The binding is created first because setupExercise and initListener both read it; the
        // cast throws if the host is not an ExerciseActivity.
        _binding = FragmentExerciseType22Binding.inflate(inflater, container, false)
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
     * These ExerciseBaseFragment overrides supply the audio icon view and its static and animated
     * speaker drawables.
     */
    override fun getIconView(): ImageView = binding.ivAudio
    override fun getStaticIconRes(): Int = R.drawable.icon_ff9a30_speaker3
    override fun getAnimationRes(): Int = R.drawable.anim_ff9a30_speaker
}
