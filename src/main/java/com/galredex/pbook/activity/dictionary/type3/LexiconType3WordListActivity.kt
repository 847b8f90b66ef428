/*
 * Shows the day's words for a word book, first as a paged list of at most six words per page and
 * then one word at a time, and hands the learner on to LexiconType3Activity. The intent extras
 * "thesaurusId" and "isTrial" drive a TodayWordViewModel load, and its result fills both the pager
 * adapter and the single-word list. In delete mode the adapter reports selected word ids, and
 * confirming either removes them from what is shown or, when every word is selected, submits all
 * words as completed. The completed callback then opens a result screen or the trial finish screen
 * and closes this one.
 */
package com.galredex.pbook.activity.dictionary.type3

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import audio.player.AudioPlayer
import audio.player.OnPlayStatusListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.ExitConfirmDialog
import com.galredex.pbook.activity.dictionary.TrialFinishActivity
import com.galredex.pbook.activity.dictionary.WordLearnResultActivity
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.activity.dictionary.type3.adapter.RvPagerAdapter
import com.galredex.pbook.activity.dictionary.viewmodel.TodayWordViewModel
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityLexiconType3WordListBinding
import app.schedule.WordLearningRecordManager
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.setCornerBackground
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setVisible

class LexiconType3WordListActivity : BaseActivity() {

    lateinit var binding: ActivityLexiconType3WordListBinding
    private lateinit var adapter: RvPagerAdapter
    /**
     * Created on first use and released in onDestroy; its status listener swaps the speaker icon
     * between animated and static.
     */
    val audioManager by lazy { AudioPlayer() }
    /**
     * The full list from the last load result; it stays unchanged when words are removed from
     * view, and it is what gets passed on and submitted.
     */
    private var allTodayLearnWords: ArrayList<TodayLearnWordBean>? = null
    private var thesaurusId: String? = null
    /**
     * Read from the "isTrial" extra; it picks the screen opened after completion and is forwarded
     * as "isTrial".
     */
    private var isTm = false
    private var currentPos = 0  //   当前显示第几个

    /**
     * Word ids selected in the adapter's selection mode, replaced on every selection change.
     */
    private var skipIds: ArrayList<String>? = null
    private val todayWordViewModel by lazy { getActivityScopeViewModel(TodayWordViewModel::class.java) }
    /**
     * Words walked through by the single-word view; it excludes the ids in skipIds once a deletion
     * is confirmed.
     */
    private val showTodayLearnWords = ArrayList<TodayLearnWordBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLexiconType3WordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before initListener, because the listeners read the lateinit adapter
        // that initView creates.
        initView()
        initListener()
        initData()
        // Observers are attached after the load request starts; LiveData still delivers any value
        // already set when observation begins.
        initViewModel()
    }

    private fun initViewModel() {
        with(todayWordViewModel) {
            resultLiveData.observe(this@LexiconType3WordListActivity) {
                // The list is appended to showTodayLearnWords rather than replacing it, so that
                // list grows with each result delivered.
                allTodayLearnWords = it?.rlt_data
                it?.rlt_data?.let { words ->
                    showTodayLearnWords.addAll(words)
                }
                //   每页最多6个单词
                val map = HashMap<Int, ArrayList<TodayLearnWordBean>>()
                // Page keys start at 1, and a new key opens when the current page holds six words.
                // For 14 words the pages are 1→6, 2→6 and 3→2.
                var i = 1
                allTodayLearnWords?.forEach {
                    if (map.containsKey(i)) {
                        if (map[i]!!.size == 6) {
                            i++
                            map.put(i, arrayListOf(it))
                        } else {
                            map[i]!!.add(it)
                        }
                    } else {
                        map.put(i, arrayListOf(it))
                    }
                }
                adapter.setPageData(map)
                binding.tvTodayWord.text = "今日单词(${allTodayLearnWords?.size})"
            }
            message.observe(this@LexiconType3WordListActivity) {
                // An empty message falls back to the generic network error text.
                if (TextUtils.isEmpty(it)) showToast(getString(R.string.net_error)) else showToast(
                    it
                )
            }
            completedLiveData.observe(this@LexiconType3WordListActivity) {
                // Trial runs go to the trial finish screen in landscape. Other runs go to the
                // learn result screen, and this activity closes either way.
                if (isTm) {
                    val intent = Intent(this@LexiconType3WordListActivity, TrialFinishActivity::class.java)
                    intent.putExtra("isLandscape", true)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this@LexiconType3WordListActivity,WordLearnResultActivity::class.java))
                }
                finish()
            }
        }
    }

    private fun initListener() {
        audioManager.setOnPlayStatusListener(object : OnPlayStatusListener {
            override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
                if (status == ShortAudioPlayStatus.Started) {
                    binding.ivSound.setImageResource(R.drawable.anim_ffffff_speaker)
                    // The cast holds only while anim_ffffff_speaker is an animation-list drawable.
                    val animationDrawable = binding.ivSound.drawable as AnimationDrawable
                    animationDrawable.start()
                } else {
                    binding.ivSound.setImageResource(R.drawable.icon_ffffff_speaker3)
                }
            }
        })
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The previous-page arrow hides on the first page, and the next-page arrow hides
                // on the last.
                if (position == 0) binding.ivPreviousWordsList.setGone() else binding.ivPreviousWordsList.setVisible()
                if (position == adapter.itemCount - 1) binding.ivNextWordsList.setGone() else binding.ivNextWordsList.setVisible()
            }
        })
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.ivSound.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // currentPos indexes showTodayLearnWords, the same list the single-word view
                // shows.
                val learnWord = showTodayLearnWords[currentPos].learnWord
                playAudio(learnWord.word_audio_url)
            }
        })
        binding.tvSkip.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // This ignores taps made before any words have loaded.
                if (allTodayLearnWords.isNullOrEmpty()) return
                goToLexiconActivity()
            }

        })
        binding.tvStart.setOnClickListener {
            onStartClick(it)
        }
        binding.ivPrevious.setOnClickListener {
            if (currentPos > 0) {
                currentPos--
                showCurrent()
            }
        }
        binding.ivNext.setOnClickListener {
            onNextClick(it)
        }
        binding.ivPreviousWordsList.setOnClickListener {
            onPreviousPageClick(it)
        }
        binding.ivNextWordsList.setOnClickListener {
            onNextPageClick(it)
        }
        binding.tvDeleteWord.setOnClickListener {
            onDeleteModeClick(it)
        }
        binding.tvDeleteWordConfirm.setOnClickListener {
            onDeleteConfirmClick(it)
        }
        adapter.setOnSelectListener { ids ->
            skipIds = ids
            binding.tvDeleteWord.text = if (ids.size == 0) {
                "删除认识单词"
            } else {
                "删除认识单词(${ids.size})"
            }
            // The title counts the words left after the selection. With 14 words and 3 selected it
            // reads 今日单词(11).
            if (ids.size == 0) binding.tvTodayWord.text = "今日单词(${allTodayLearnWords?.size})" else binding.tvTodayWord.text =
                "今日单词(${allTodayLearnWords!!.size - ids.size})"
        }
    }

    private fun onDeleteConfirmClick(view: View) {
        // The dialog appears only when the number of selected ids equals the number of loaded
        // words, for example 14 of 14. With fewer or no selections, it leaves delete mode and
        // rebuilds the list without the selected words.
        if (skipIds.isNullOrEmpty() || allTodayLearnWords.isNullOrEmpty() || skipIds!!.size != allTodayLearnWords!!.size) {
            binding.tvSkip.setVisible()
            binding.tvStart.setVisible()
            binding.tvDeleteWordConfirm.setGone()
            adapter.setSelectionMode(false)
            buildPages()
            return
        }
        ExitConfirmDialog().also {
            it.message = "已认识所有单词，直接完成学习"
            it.show(supportFragmentManager, it.name)
            it.setOnConfirmListener {
                buildPages()
                // Every loaded word is reported with lexicon_status "1" and its own is_review
                // flag. completedLiveData then handles navigation.
                todayWordViewModel.submitCompletedWords(
                    thesaurusId,
                    ArrayList<LearnReusltBean>().apply {
                        allTodayLearnWords?.forEach { word ->
                            this.add(LearnReusltBean().apply {
                                this.word_id = word.learnWord.word_id
                                this.is_review = word.is_review
                                this.lexicon_status = "1"
                            })
                        }
                    })
            }
        }
    }

    /**
     * Selection mode hides Skip and Start until the confirm button is tapped.
     */
    private fun onDeleteModeClick(view: View) {
        binding.tvSkip.setGone()
        binding.tvStart.setGone()
        binding.tvDeleteWordConfirm.setVisible()
        adapter.setSelectionMode(true)
    }

    private fun onNextPageClick(view: View) {
        binding.vp.let {
            // This moves the pager one page forward; the arrows are hidden at the ends, so these
            // taps come only from a page that has a neighbour.
            it.currentItem = it.currentItem + 1
            binding.vp.currentItem = it.currentItem
        }
    }

    private fun onPreviousPageClick(view: View) {
        binding.vp.let { it.currentItem = it.currentItem - 1 }
        binding.vp.currentItem = binding.vp.currentItem
    }

    private fun onNextClick(view: View) {
        // On the last word, Next leaves for the lexicon activity instead of moving on. With 5
        // shown words this happens when currentPos is 4.
        if (currentPos < showTodayLearnWords.size - 1) {
            currentPos++
            showCurrent()
        } else {
            goToLexiconActivity()
        }
    }

    private fun onStartClick(view: View) {  //  开始
        // Start does nothing until a load result has filled showTodayLearnWords.
        if (showTodayLearnWords.isEmpty()) return
        showCurrent()
        binding.clList.setGone()
        binding.clWord.setVisible()
    }

    private fun goToLexiconActivity() {
        // Forwards the full word list and, when any exist, the skipped ids, so the next screen can
        // leave them out. Finishing keeps Back from returning to this list.
        Intent(this, LexiconType3Activity::class.java).let {
            it.putExtra("isTrial", isTm)
            it.putExtra("thesaurusId", thesaurusId) //  词库id
            it.putExtra("allTodayLearnWords", allTodayLearnWords)
            if (!skipIds.isNullOrEmpty()) {
                it.putStringArrayListExtra("skipIds", skipIds)
            }
            startActivity(it)
        }
        finish()
    }

    private fun onCloseClick(it: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created lazily for this screen.
        audioManager.release()
    }

    private fun initData() {
        thesaurusId = intent.getStringExtra("thesaurusId")
        isTm = intent.getBooleanExtra("isTrial", false)
        todayWordViewModel.loadTodayWords(thesaurusId, isTm)
        // This runs right after the load request is issued, not after its result arrives.
        WordLearningRecordManager.getInstance().checkDateAndReset()
    }

    private fun initView() {
        adapter = RvPagerAdapter(this)
        binding.vp.adapter = adapter
        binding.tvDeleteWord.setRoundedBackground(
            Color.parseColor("#76B35F"),
            ScreenUtils.dpToPx(this, 150f)
        )
        binding.tvDeleteWordConfirm.setCornerBackground(
            Color.parseColor("#F9B93D"),
            ScreenUtils.dpToPx(this, 32f),
            ScreenUtils.dpToPx(this, 32f),
            ScreenUtils.dpToPx(this, 0f),
            ScreenUtils.dpToPx(this, 0f)
        )
    }

    /**
     * Rebuilds showTodayLearnWords from the full list. With skipped ids, it drops them and
     * re-pages the rest six per page, in the same way as the load observer. Without them, it
     * refills the list and leaves the pager's pages as they are.
     */
    private fun buildPages() {
        showTodayLearnWords.clear()
        if (!skipIds.isNullOrEmpty()) {
            allTodayLearnWords?.forEach {
                // Matching is by word_id. If all words are selected, the shown list ends up empty.
                if (!skipIds!!.contains(it.learnWord.word_id)) {
                    showTodayLearnWords.add(it)
                }
            }
            //   每页最多6个单词
            val map = HashMap<Int, ArrayList<TodayLearnWordBean>>()
            var i = 1
            showTodayLearnWords.forEach {
                if (map.containsKey(i)) {
                    if (map[i]!!.size == 6) {
                        i++
                        map.put(i, arrayListOf(it))
                    } else {
                        map[i]!!.add(it)
                    }
                } else {
                    map.put(i, arrayListOf(it))
                }
            }
            adapter.setPageData(map)
        } else {
            allTodayLearnWords?.forEach {
                showTodayLearnWords.add(it)
            }
        }
    }

    /**
     * Expects currentPos to be a valid index into showTodayLearnWords. It hides Previous on the
     * first word and resets the speaker icon before new audio starts.
     */
    private fun showCurrent() {
        if (currentPos == 0) binding.ivPrevious.setGone() else binding.ivPrevious.setVisible()
        binding.ivSound.setImageResource(R.drawable.icon_ffffff_speaker3)
        // The position is shown 1-based. Index 2 of 14 words reads "3/14".
        binding.tvPagerNum.text = "${currentPos + 1}/${showTodayLearnWords.size}"
        showTodayLearnWords[currentPos].let {
            binding.tvWord.text = it.learnWord.word_key
            // The part of speech, when present, goes in front of the explanation with a space
            // between them.
            binding.tvWord2.text =
                if (it.learnWord.word_parts_of_speech.isNullOrEmpty()) it.learnWord.word_explanation else "${it.learnWord.word_parts_of_speech} ${it.learnWord.word_explanation}"
            playAudio(it.learnWord.word_audio_url)
        }
    }

    /**
     * Hands the URL to the player. Playback status then comes back through the listener set in
     * initListener.
     */
    fun playAudio(audioPath: String) {
        audioManager.prepareSource(audioPath)
    }
}
