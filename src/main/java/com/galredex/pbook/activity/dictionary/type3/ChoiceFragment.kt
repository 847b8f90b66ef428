/*
 * Shows one multiple-choice question inside LexiconType3Activity and reports the answer back to
 * it. The questionType of the WordLearnBean argument picks the prompt: the spelled word in the
 * activity's typeface, the explanation in bold, or an audio button, each with its own background.
 * ChoiceAdapter lists the answers. The activity plays audio and sound effects, records results and
 * schedules the next question, while this fragment listens to its audio manager to animate the
 * speaker icon. Only the first click is recorded, a wrong first click allows one retry, and a
 * correct click or a second wrong one moves on.
 */
package com.galredex.pbook.activity.dictionary.type3

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import audio.player.OnPlayStatusListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import com.galredex.pbook.activity.dictionary.type3.adapter.ChoiceAdapter
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentLexicontype3ChoiceBinding
import app.util2.isNotNullOrEmpty
import app.util2.setVisible

class ChoiceFragment : BaseFragment(), OnPlayStatusListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding assumes it is non-null.
     */
    private var binding: FragmentLexicontype3ChoiceBinding? = null
    private var activity: LexiconType3Activity? = null
    private var wordLearn: WordLearnBean? = null
    /**
     * 1 while the first answer is pending, 2 after one wrong answer; only answers given at step 1
     * are recorded.
     */
    private var step = 1
    /**
     * Created in init from the WordLearnBean argument, and it must exist before initListener runs.
     */
    private lateinit var adapter: ChoiceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentLexicontype3ChoiceBinding.inflate(getLayoutInflater(), container, false)
        activity = getActivity() as LexiconType3Activity
        // init must come before initListener, which attaches the click handler to the adapter that
        // init creates.
        init()
        initListener()
        return getBinding().getRoot()
    }

    private fun init() {

        // Type "1" shows the word, "2" the explanation, and "3" only the audio control; any other
        // value leaves the prompt views as the layout defines them.
        wordLearn = arguments?.getSerializable("wordLearnBean") as WordLearnBean?
        wordLearn?.let { it ->
            when (it.questionType) {
                "1" -> {
                    binding!!.tv.text = it.word  //单词拼写
                    setVisible(getBinding().tv)
                    getBinding().tv.setTextSize(26F)
                    getBinding().tv.setTypeface(activity!!.typeFace)
                    getBinding().ivBg.setImageResource(R.drawable.bg1_type3)
                    getBinding().ivBg.setBackgroundColor(Color.parseColor("#F6CA99"))
                    getBinding().tv.setBackgroundResource(R.drawable.bg_radius_27dp_fff_8dp_f2b576)
                }
                "2" -> {
                    binding!!.tv.text = it.wordExplanation //释义
                    setVisible(getBinding().tv)
                    getBinding().tv.setTextSize(24F)
                    getBinding().tv.setTypeface(Typeface.DEFAULT_BOLD)
                    getBinding().ivBg.setImageResource(R.drawable.bg2_type3)
                    getBinding().ivBg.setBackgroundColor(Color.parseColor("#9EC4FA"))
                    getBinding().tv.setBackgroundResource(R.drawable.bg_radius_27dp_fff_8dp_8aaff7)
                }
                "3" -> {
                    setVisible(getBinding().clAudio)
                    getBinding().ivBg.setImageResource(R.drawable.bg3_type3)
                    getBinding().ivBg.setBackgroundColor(Color.parseColor("#FCCCCF"))
                }
                else -> {
                }
            }
            // The answer list is set up for every question type, including unrecognised ones.
            binding!!.rvAnswer.layoutManager = LinearLayoutManager(activity)
            adapter = ChoiceAdapter(activity!!, it, it.answerList)
            binding!!.rvAnswer.adapter = adapter
        }
    }

    private fun initListener() {
        // 音乐播放监听
        activity?.audioManager!!.setOnPlayStatusListener(this)
        binding!!.clAudio.setOnClickListener { playWordAudio() }
        adapter.setOnItemClickListener { selectCorrect ->
            if (step == 1) {  //答题
                // lexicon_status is "1" for a correct first answer and "2" for a wrong one.
                activity?.recordResult(
                        LearnReusltBean().apply {
                            word_id = wordLearn?.wordId
                            is_review = wordLearn?.wordType
                            lexicon_status = if (selectCorrect) "1" else "2"
                        }, false)
            }

            if (selectCorrect) {  //正确
                activity?.playNoSound()
                activity?.scheduleNextQuestion()
            } else {  //错误
                activity?.playErrorSound()   //播放错误的音效

                // After a wrong first answer the question stays open for a retry, so wrong then
                // right records only "2" and then advances.
                if (step == 2) {   //第二轮答错，不需要步数+1

                    activity?.scheduleNextQuestion()

                    return@setOnItemClickListener
                }
                step++
            }
        }
    }

    /**
     * Does nothing when the word has no audio path. Both the audio button and onResume call this.
     */
    private fun playWordAudio() {
        wordLearn?.let { wordLearn ->
            if (isNotNullOrEmpty(wordLearn.wordAudio)) {
                activity?.playAudio(wordLearn.wordAudio)
            }
        }
    }

    fun updateSpeakerIcon(speak: Boolean) {
        // The binding is null after onDestroyView while the fragment may still be the registered
        // listener, so calls then do nothing.
        if (binding == null) return
        if (speak) {
            // The animated drawable runs only for Started; every other status, including null,
            // shows the static icon.
            getBinding().ivSpeaker.setImageResource(R.drawable.anim_fc835f_speaker)
            (getBinding().ivSpeaker.drawable as AnimationDrawable).start()
        } else {
            getBinding().ivSpeaker.setImageResource(R.drawable.icon_fc835f_speaker3)
        }
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        updateSpeakerIcon(status == ShortAudioPlayStatus.Started)
    }

    override fun onResume() {

        super.onResume()
        // The word's audio plays automatically each time the fragment resumes.
        playWordAudio()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding releases the view hierarchy and makes updateSpeakerIcon stop
        // touching views.
        binding = null
    }

    private fun getBinding(): FragmentLexicontype3ChoiceBinding {
        return binding!!
    }
}
