/*
 * Shows one word page: the word, an optional picture, the explanation with optional part of
 * speech, and the example sentence with the word highlighted in red plus its translation. Tapping
 * the word, explanation or sentence plays just that clip. While the activity's auto-play switch is
 * on, each resume starts a chain of word, then explanation, then sentence, advanced by the status
 * callbacks the activity forwards. audioType marks the current clip and picks the speaker icon to
 * animate, and chainPlaying decides whether a finished clip starts the next one. All playback goes
 * through the hosting MemorizeWordsActivity, which must be the fragment's activity.
 */
package com.galredex.pbook.activity.dictionary

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentMemorizeWordsBinding
import app.exercise.ExerciseBuilder
import image.ImageLoader2

class MemorizeWordsFragment : BaseFragment() {
    /**
     * Null after onDestroyView, so onAudioStatusChanged returns early instead of touching views
     * that are gone.
     */
    private var binding: FragmentMemorizeWordsBinding? = null
    private var wordBean: TodayLearnWordBean? = null
    private var activity: MemorizeWordsActivity? = null
    private var chainPlaying = false
    /**
     * "1" is the word clip, "2" the explanation and "3" the sentence; the value picks both the
     * next clip in the chain and the icon to animate.
     */
    private var audioType: String = "1"

    // 音频状态变更回调
    fun onAudioStatusChanged(status: ShortAudioPlayStatus?) {
        // 防止空指针
        if (binding == null) return

        // 音频播放完成后的处理
        if (chainPlaying && (status == ShortAudioPlayStatus.PlaybackCompleted || status == ShortAudioPlayStatus.Error)) {
            // Completion and Error both advance the chain, so a clip that fails does not stop it.
            // A finished "3" matches neither branch, so the chain ends after the sentence.
            if (audioType == "1") {
                // 单词播放完成，播放释义
                wordBean?.let {
                    audioType = "2"
                    chainPlaying = true
                    playAudio(it.learnWord.word_audio_cn_url)
                }
            } else if (audioType == "2") {
                // 释义播放完成，播放例句
                wordBean?.let{
                    audioType = "3"
                    chainPlaying = true
                    playAudio(it.learnWord.sentence_example_audio_url)
                }

            }
        }

        // 更新对应按钮的动画状态
        val isStart = status == ShortAudioPlayStatus.Started
        // audioType may have just moved forward, so a completion status here only resets the next
        // clip's icon; playAudio has already reset all three.
        val target = when (audioType) {
            "1" -> binding!!.ivWordSpeaker
            "2" -> binding!!.includeExplanation.ivSpeaker
            else -> binding!!.includeSentence.ivSpeaker
        }

        // Only Started shows the animated speaker; every other status, including null, shows the
        // static icon.
        if (isStart) {
            target.setImageResource(R.drawable.anim_word_speaker)
            val drawable = target.drawable as AnimationDrawable
            drawable.start()
        } else {
            target.setImageResource(R.drawable.icon_word_speaker3)
        }
    }

    private fun init() {
        arguments?.let {
            // Nothing below runs without arguments, a bean and its learnWord, so the page keeps
            // its layout defaults.
            wordBean = it.getParcelable<TodayLearnWordBean>("TodayLearnWordBean")
            wordBean?.let{
               it.learnWord?.let{wordResponse ->
                   // 设置粗体和字体
                   binding!!.tvSentenceTitle.typeface = Typeface.DEFAULT_BOLD
                   binding!!.tvExplanationTitle.typeface = Typeface.DEFAULT_BOLD
                   // Needs the activity's fontFace, which the activity sets before its adapter
                   // exists.
                   binding!!.tvWord.typeface = activity!!.fontFace

                   // 设置单词
                   binding!!.tvWord.text = wordResponse.word_key

                   // 设置图片
                   if (wordResponse.word_pic_url.isNullOrEmpty()) {
                       // A null or empty picture URL hides the whole picture block.
                       binding!!.layoutPic.visibility = View.GONE
                   } else {
                       binding!!.layoutPic.visibility = View.VISIBLE
                       ImageLoader2.load(activity!!, binding!!.ivWordPic, wordResponse.word_pic_url, 1)

                   }

                   // 设置单词释义
                   binding!!.includeExplanation.tvContent.text = if (wordResponse.word_parts_of_speech.isNullOrEmpty()) {
                       // 如果词性为空，直接显示解释
                       wordResponse.word_explanation
                   } else {
                       // 如果词性不为空，显示"词性 解释"
                       "${wordResponse.word_parts_of_speech} ${wordResponse.word_explanation}"
                   }

                   // 设置例句中文
                   binding!!.includeSentence.tvTranslation.text = wordResponse.sentence_example_cn

                   // 高亮例句中的单词
                   if (wordResponse.sentence_example != null && wordResponse.word_key != null) {
                       // A quick case-insensitive check for either form of the word; if neither
                       // occurs, the sentence is shown plain.
                       if (wordResponse.sentence_example.contains(
                               wordResponse.word_key,
                               true
                           ) || (!wordResponse.word_key_extend.isNullOrEmpty() &&
                                   wordResponse.sentence_example.contains(wordResponse.word_key_extend, true))
                       ) {
                           // Stays 0 unless one of the forms is found, which keeps the highlight
                           // length tied to the form that matched.
                           var wordLength = 0

                           // 尝试查找主单词
                           var index = ExerciseBuilder.findWordIndex(
                               wordResponse.sentence_example,
                               wordResponse.word_key
                           )
                           // -1 from findWordIndex means not found, so the extended form is tried
                           // only after the main word misses.
                           if (index != -1) {
                               wordLength = wordResponse.word_key.length
                           } else if (!wordResponse.word_key_extend.isNullOrEmpty()) {
                               // 主单词未找到时查找扩展形式
                               index = ExerciseBuilder.findWordIndex(
                                   wordResponse.sentence_example,
                                   wordResponse.word_key_extend
                               )
                               if (index != -1) {
                                   wordLength = wordResponse.word_key_extend.length
                               }
                           }

                           if (index >= 0) {
                               val ssb = SpannableStringBuilder(wordResponse.sentence_example)
                               val colorSpan = ForegroundColorSpan(
                                   activity!!.resources.getColor(R.color.pub_color_f25953)
                               )
                               val end = index + wordLength
                               // EXCLUSIVE_EXCLUSIVE keeps the span to exactly those characters.
                               ssb.setSpan(colorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                               binding!!.includeSentence.tvContent.text = ssb
                           } else {
                               binding!!.includeSentence.tvContent.text = wordResponse.sentence_example
                           }
                       } else {
                           binding!!.includeSentence.tvContent.text = wordResponse.sentence_example
                       }
                   } else {
                       binding!!.includeSentence.tvContent.text = wordResponse.sentence_example
                   }
               }
            }
        }
    }

    private fun initView() {
        // A tap plays only this clip: chainPlaying false stops completion from starting the next
        // one. The other two handlers work the same way.
        binding!!.layoutWord.setOnClickListener { view: View ->
            wordBean?.let{
                audioType = "1"
                chainPlaying = false
                playAudio(it.learnWord.word_audio_url)
            }

        }

        binding!!.layoutExplanation.setOnClickListener { view: View ->
            wordBean?.let {
                audioType = "2"
                chainPlaying = false
                playAudio(it.learnWord.word_audio_cn_url)
            }
        }

        binding!!.layoutSentence.setOnClickListener { view: View ->
            wordBean?.let {
                audioType = "3"
                chainPlaying = false
                playAudio(it.learnWord.sentence_example_audio_url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemorizeWordsBinding.inflate(inflater, container, false)
        // The cast and !! throw unless the host is a MemorizeWordsActivity; init, onResume and
        // playAudio all depend on it.
        activity = (getActivity() as MemorizeWordsActivity?)!!
        // Both steps use binding, so they must follow the inflate above.
        init()
        initView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding makes later player callbacks for this page return early.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to a page with the switch on restarts its chain from
        // the word clip.
        if (activity!!.getChecked()) {
            wordBean?.let{
                if (it.learnWord != null) {
                    // 创建链式播放请求
                    chainPlaying = true
                    audioType ="1"
                    playAudio(wordBean!!.learnWord.word_audio_url)
                }
            }
        }
    }

    /**
     * Resets all three icons so that only the clip about to play is animated once its Started
     * status arrives.
     */
    private fun playAudio(url: String) {
        // 重置所有按钮状态
        binding!!.ivWordSpeaker.setImageResource(R.drawable.icon_word_speaker3)
        binding!!.includeExplanation.ivSpeaker.setImageResource(R.drawable.icon_word_speaker3)
        binding!!.includeSentence.ivSpeaker.setImageResource(R.drawable.icon_word_speaker3)

        // 通过Activity播放
        activity!!.playAudio(url)
    }
}
