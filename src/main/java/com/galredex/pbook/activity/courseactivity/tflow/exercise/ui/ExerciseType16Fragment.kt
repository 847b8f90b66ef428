/*
 * Shows an exercise whose question image and audio sit above a list of shuffled answer rows, and
 * plays a feedback sound when a row is chosen. onCreateView reads the ExerciseInfo argument and
 * waits for the first layout pass before it sizes and attaches the ExerciseType16Adapter.
 * playingIndex records whose audio last started: the question audio (-1) or one adapter row.
 * setPlaying uses it to route the playback state either to the speaker icon in the base class or
 * to that row's selection.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DeviceUtils
import app.util2.loadImage
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExerciseType16Adapter
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.galredex.pbook.databinding.FragmentTfType16Binding
import java.util.Collections

class ExerciseType16Fragment : ExerciseBaseFragment(), ExerciseType16Adapter.OptionCallback {
    private var binding: FragmentTfType16Binding? = null
    private var activity: ExerciseActivity? = null
    private lateinit var adapter: ExerciseType16Adapter
    private var exerciseInfo: ExerciseInfo? = null
    /**
     * -1 means the question audio from getAudio() owns playback; any other value is the adapter
     * row whose audio is playing.
     */
    private var playingIndex = -1
    /**
     * The adapter passes the chosen answer's validity string; only "1" counts as correct and moves
     * on through scheduleNext, while any other value just plays the error sound.
     */
    override fun onOptionChosen(isCorrect: String) {
        if (activity == null) return
        if ("1" == isCorrect) {
            activity!!.playHintSound()
            activity!!.scheduleNext(1000)
        } else {
            activity!!.playErrorSound()
        }
    }

    private fun loadArguments() {
        val bundle = arguments
        if (bundle != null) {
            exerciseInfo = bundle.getSerializable("ExerciseInfo") as ExerciseInfo?
        }
    }

    private fun initView() {
        if (exerciseInfo == null) {
            return
        }
        // Tablets get 14sp and other devices 20sp for the description text.
        if (DeviceUtils.isTablet()) {
            binding!!.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding!!.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        binding!!.iv.loadImage(activity, exerciseInfo!!.getPic())
        val answerBeans = exerciseInfo!!.getAnswers()
        // The list is shuffled in place before the adapter is created in the layout callback
        // below.
        Collections.shuffle(answerBeans)
        val vto = binding!!.contentLayout.viewTreeObserver
        // Measured sizes are zero until layout, so the adapter is built here and the listener
        // removes itself at the end, so the adapter is created only once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                //这是下面整个容纳根布局的宽高，根据布局比例和当前设备计算出当前实际宽高，以供动态设置布局尺寸。
                val relativeWidth = binding!!.contentLayout.measuredWidth
                // The sizes become scale factors against a 410 by 216 design; for example, an 820
                // by 432 layout gives 2.0 for both.
                val relativeHeight = binding!!.contentLayout.measuredHeight * 1f / 216

                //设置RV
                binding!!.rv.layoutManager = LinearLayoutManager(activity)
                adapter = ExerciseType16Adapter(getActivity(),
                        exerciseInfo!!.getAnswers(), relativeWidth * 1f / 410, relativeHeight)
                binding!!.rv.adapter = adapter
                adapter.setOptionCallback(this@ExerciseType16Fragment)
                binding!!.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * activity must be set before initView, because loadImage and the adapter use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTfType16Binding.inflate(inflater, container, false)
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

    /**
     * The question audio starts again on every resume, when it exists.
     */
    override fun onResume() {
        super.onResume()
        if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo!!.getAudio())) {
            activity!!.playAudio(exerciseInfo!!.getAudio())
        }
    }

    /**
     * Called by the adapter for row audio. For example, if row 2 is playing and row 0 is tapped,
     * row 2 is deselected, playingIndex becomes 0 and the question speaker icon is reset to its
     * static image.
     */
    override fun onPlayAudio(url: String, index: Int) {
        binding!!.ivAudio.setImageResource(R.drawable.icon_ffffff_speaker3)
        if (playingIndex != -1) adapter.setItemSelected(playingIndex, false)
        playingIndex = index
        activity!!.playAudio(url)
    }

    /**
     * With playingIndex -1 the state belongs to the question audio, and its end re-enables the
     * answer rows. Otherwise only the playing row's selection follows the state.
     */
    override fun setPlaying(playing: Boolean) {
        if (playingIndex == -1) {
            if (!playing) {
                adapter.enabled = true
            }
            super.setPlaying(playing)
        } else {
            adapter.setItemSelected(playingIndex, playing)
        }
    }

    override fun getStaticIconRes(): Int {
        return R.drawable.icon_ffffff_speaker3
    }

    override fun getIconView(): ImageView {
        return binding!!.ivAudio
    }

    override fun getAnimationRes(): Int {
        return R.drawable.anim_ffffff_speaker
    }

    private fun initListener() {
        binding!!.ivAudio.setOnClickListener { v: View -> onAudioClick(v) }
    }
    fun onAudioClick(v: View?) {
        if (exerciseInfo == null) return
        if (!TextUtils.isEmpty(exerciseInfo!!.getAudio())) {
            if (playingIndex != -1) adapter.setItemSelected(playingIndex, false)
            playingIndex = -1
            // The rows stay disabled until setPlaying(false) arrives while playingIndex is -1.
            adapter.enabled = false
            activity!!.playAudio(exerciseInfo!!.getAudio())
        }
    }
}
