/*
 * Runs one word-learning session. It builds a queue of choice exercises followed by word-cutting
 * questions from the intent's word list, and shows each question by swapping a fragment into
 * frameLayout. The fragments call back into the public methods recordResult, scheduleNextQuestion,
 * startCountdown, the play*Sound methods and playAudio. When the queue runs out, a trial session
 * posts a local tally and opens the trial screen, while a normal session submits learnResults
 * through TodayWordViewModel and waits for completedLiveData. WordLearningRecordManager keeps
 * per-answer records so that words already stored as "1" are skipped when the activity is opened
 * again, and those records are cleared when the session reaches its end.
 */
package com.galredex.pbook.activity.dictionary.type3

import android.content.Intent
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.exercise.ExerciseBuilder
import app.schedule.WordLearningRecordManager
import app.util2.CommonUtils
import app.util2.setInvisible
import app.util2.setVisible
import audio.player.AudioPlayer
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.TrialFinishActivity
import com.galredex.pbook.activity.dictionary.WordLearnResultActivity
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import com.galredex.pbook.activity.dictionary.viewmodel.TodayWordViewModel
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import com.galredex.pbook.bean.event.WordLearningResultMessageEvent
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityLexiconType3Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LexiconType3Activity: BaseActivity() {
    val viewModel by lazy {
        getActivityScopeViewModel(TodayWordViewModel::class.java)
    }
    lateinit var typeFace: Typeface
    lateinit var binding: ActivityLexiconType3Binding
    /**
     * Sent along with learnResults in submit().
     */
    var thesaurusId: String? = null
    /**
     * Chooses how the end of the queue is handled: a local event plus TrialFinishActivity, or a
     * server submission.
     */
    private var isTrial = false
    var todayLearnWords: List<TodayLearnWordBean>? = null
    /**
     * Words whose IDs are listed here are put straight into learnResults with status "1" and are
     * never shown.
     */
    var skipIds: ArrayList<String>? = null
    /**
     * Index of the next question in questions. scheduleNextQuestion advances it and loadQuestions
     * resets it to 0.
     */
    private var page = 0
    /**
     * Becomes true the first time the queue ends with results. After that, recordResult stops
     * adding results, and completedLiveData opens the result screen instead of just closing.
     */
    private var finished = false
    private val questions = ArrayList<WordLearnBean>()

    // 背词结果记录：按单词ID保存，已记录为未掌握的结果不再覆盖
    val resultsByWordId = hashMapOf<String, LearnReusltBean>()
    // 背词结果记录：最终背词结果
    private val learnResults = ArrayList<LearnReusltBean>()
    // 背词结果记录：背错的单词ID(倒计时结束后用于错词重试)
    val errorWordIds = ArrayList<String>()
    // 已掌握单词ID列表：缓存中 learnResult="1" 的 wordId（跨 session，页面重进后跳过）
    val masteredWordIds = ArrayList<String>()

    // --- 额外音效管理 ---
    private lateinit var mSoundPool: SoundPool
    /**
     * Lazily created, so the first playAudio call (or onDestroy) constructs the player.
     */
    val audioManager by lazy { AudioPlayer() }
    // 音效ID存储
    private val soundIds = hashMapOf<Int, Int>()

    // 音效编号常量
    private val maxStreams = 3 // 允许同时播放的音效数量
    /**
     * These numbers are only keys into soundIds. The values stored there are the sample IDs
     * returned by SoundPool.load.
     */
    private val soundNo = 1
    private val soundError = 2
    private val soundCut = 3
    private val soundExcellent = 4
    private val soundTryAgain = 5
    private val soundReady = 6

    /**
     * initData runs before initSoundPool, but the first question is launched on Dispatchers.Main
     * and dispatched later, so the pool is built by the time the first fragment appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLexiconType3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        observeViewModel()
        initSoundPool()
    }

    // --- 音效初始化与播放 ---
    private fun initSoundPool() {
        val soundPoolBuilder = SoundPool.Builder()
            .setMaxStreams(maxStreams) // 使用定义的流数量

        val audioAttributesBuilder = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)

        soundPoolBuilder.setAudioAttributes(audioAttributesBuilder.build())
        // SoundPool.load returns a sample ID at once and decodes in the background, so a play
        // request made before decoding finishes produces no sound. The use blocks close each asset
        // descriptor once load has returned.
        mSoundPool = soundPoolBuilder.build()

        // 预加载音效
        soundIds[soundNo] = assets.openFd("wmem_no.mp3").use { mSoundPool.load(it, 1) }
        soundIds[soundError] = assets.openFd("reply_error.mp3").use { mSoundPool.load(it, 1) }
        soundIds[soundCut] = assets.openFd("cut.mp3").use { mSoundPool.load(it, 1) }
        soundIds[soundExcellent] = assets.openFd("excellent.mp3").use { mSoundPool.load(it, 1) }
        soundIds[soundTryAgain] = assets.openFd("try_again.mp3").use { mSoundPool.load(it, 1) }
        soundIds[soundReady] = assets.openFd("wmem_ready.mp3").use { mSoundPool.load(it, 1) }

        soundPool_setLoadListener()
    }

    /**
     * The listener ignores completion, so playback is never held back until the samples are ready.
     */
    private fun soundPool_setLoadListener() {
        mSoundPool.setOnLoadCompleteListener { _, _, _ ->
            // 加载完成事件不做处理
        }
    }

    private fun observeViewModel() {
        // If finished is true, the queue ran to its end and the result screen opens. If it is
        // false, the submission came from confirmExit and the activity simply closes.
        viewModel.completedLiveData.observe(this) {
            dismissLoadingDialog()
            if (finished) {
                openResultScreen()
            } else {
                finish()
            }
        }
        // A null or empty message falls back to the generic network-error string.
        viewModel.message.observe(this) {
            dismissLoadingDialog()
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        audioManager.release()
        // Guards against releasing a pool that onCreate never built.
        if (::mSoundPool.isInitialized) mSoundPool.release()
    }

    private fun initView() {
        typeFace = Typeface.createFromAsset(assets, "FredokaOneRegular.ttf")
        binding.ivBack.setOnClickListener {
            confirmExit()
        }
    }

    /**
     * The intent must carry allTodayLearnWords, because the !! below throws if it is missing.
     */
    private fun initData() {
        thesaurusId = intent.getStringExtra("thesaurusId")
        isTrial = intent.getBooleanExtra("isTrial", false)
        todayLearnWords = intent.getParcelableArrayListExtra("allTodayLearnWords")
        skipIds = intent.getStringArrayListExtra("skipIds")

        // 收集已掌握词ID：跨 session 跳过缓存中 learnResult="1" 的单词
        WordLearningRecordManager.getInstance()
            .checkDateAndReset()
        // Example: if the records hold W1 with "1" and W2 with "2", only W1 is added to
        // masteredWordIds.
        WordLearningRecordManager.getInstance()
            .getRecords().forEach { record ->
            if (record.learnResult == "1") {
                masteredWordIds.add(record.wordId)
            }
        }

        // 跳过词直接加入 learnResults；跳过词和已掌握词都不展示
        val newList = mutableListOf<TodayLearnWordBean>()
        // Example: words A, B, C with skipIds = [A] and mastered = [B]. A goes into learnResults
        // with "1", B is dropped without any result, and only C is shown.
        todayLearnWords!!.forEach { word ->
            val isSkip = !skipIds.isNullOrEmpty() && skipIds!!.contains(word.learnWord.word_id)
            if (isSkip) {
                val result = LearnReusltBean()
                result.word_id = word.learnWord.word_id
                result.is_review = word.is_review
                result.lexicon_status = "1"
                learnResults.add(result)
            } else if (!masteredWordIds.contains(word.learnWord.word_id)) {
                newList.add(word)
            }
        }
        todayLearnWords = newList

        loadQuestions(newList)
    }

    /**
     * 根据单词列表构造问题并开始第一题
     */
    private fun loadQuestions(words: List<TodayLearnWordBean>) {
        // Each word first contributes whatever ExerciseBuilder appends. After that, every word
        // gets one cut question, so all choice questions come before all cut questions.
        questions.clear()
        words.forEach { word ->
            ExerciseBuilder.addChoiceExercises(questions, word)
        }
        // 补充切词题
        words.forEach { word ->
            val wordLearnBean = WordLearnBean()
            wordLearnBean.wordType = word.is_review
            wordLearnBean.isCLick = false
            // scheduleNextQuestion treats "4" as a cut question and anything else as a choice
            // question.
            wordLearnBean.questionType = "4"
            wordLearnBean.word = word.learnWord.word_key
            wordLearnBean.wordId = word.learnWord.word_id
            wordLearnBean.wordDivider = word.learnWord.word_divider
            // Example: parts of speech "n." with explanation "apple" gives "n. apple". When the
            // parts of speech are null or empty, the explanation is used alone.
            wordLearnBean.wordExplanation =
                if (word.learnWord.word_parts_of_speech.isNullOrEmpty()) {
                    word.learnWord.word_explanation
                } else {
                    word.learnWord.word_parts_of_speech + " " + word.learnWord.word_explanation
                }
            wordLearnBean.wordAudio = word.learnWord.word_audio_url
            questions.add(wordLearnBean)
        }
        // The first question, including the first question of a retry round, is scheduled with no
        // delay.
        page = 0
        scheduleNextQuestion(0)
    }

    /**
     * 记录答题结果
     */
    fun recordResult(learnResultBean: LearnReusltBean, result: Boolean) {
        // An answer whose status is not "1" marks the word as erred. This runs before the finished
        // check, so it happens even after the session has ended.
        val word_id = learnResultBean.word_id
        if (learnResultBean.lexicon_status != "1" && !errorWordIds.contains(word_id)) {
            errorWordIds.add(learnResultBean.word_id)
        }
        if (finished) return
        // A true result is final. Status "1" stays "1" only if the word has never erred since
        // errorWordIds was last cleared, and any other status becomes "2". Example: W is first
        // answered with "2", then with "1" and true, so it is stored as "2".
        if (result) {
            learnResultBean.lexicon_status = if (learnResultBean.lexicon_status == "1") {
                // 曾经背错过的单词记为未掌握
                if (errorWordIds.contains(word_id)) "2" else "1"
            } else "2"
            learnResults.add(learnResultBean)

            // 【缓存记录】保存当前答题结果
            WordLearningRecordManager.getInstance()
                .saveRecord(
                    learnResultBean.word_id,
                    learnResultBean.is_review,
                    learnResultBean.lexicon_status
                )
        } else {
            // For a false result, an existing entry whose status is not "1" is kept, so a word's
            // not-mastered result is never overwritten by a later answer.
            if (resultsByWordId.keys.contains(word_id)) {
                val beforeResultBean = resultsByWordId[word_id]
                if (beforeResultBean!!.lexicon_status != "1") {
                    return
                }
            }
            resultsByWordId[word_id] = learnResultBean
        }
    }

    /**
     * The back key goes through the same exit confirmation as the back icon and is consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * The outcome comes back through completedLiveData or message, and either one dismisses this
     * loading dialog.
     */
    private fun submit() {
        showLoadingDialog("正在保存学习记录,请稍后...")
        viewModel.submitCompletedWords(thesaurusId, learnResults)
    }

    /**
     * If the session is already finished, the activity closes at once. Otherwise, when the
     * dialog's action runs, partial results are submitted with finished kept false, so completion
     * closes the activity rather than showing results; with no results, it closes without
     * submitting.
     */
    private fun confirmExit() {
        if (finished) {
            finish()
            return
        }
        displayDialog(
            "提示！", "您还未完成本次学习，是否现在退出?",
            getString(R.string.cancel), null, getString(R.string.confirm1)
        ) {
            if (learnResults.size > 0) {
                finished = false
                submit()
            } else {
                finish()
            }
        }
    }

    /**
     * 计划下一题执行
     */
    fun scheduleNextQuestion(time: Long = 800) {
        // The default 800 ms gap separates questions. The scope is not tied to the activity
        // lifecycle, so the isDestroyed check after the delay stops work on a destroyed activity.
        CoroutineScope(Dispatchers.Main).launch {
            if (time > 0) {
                delay(time)
            }
            if (isDestroyed) return@launch
            if (page < questions.size) {
                val wordLearnBean = questions[page++]

                // 处理逻辑，判断哪种题型
                if (wordLearnBean.questionType == "4") {
                    // 若 wordDivider 为 null 或长度为 0，直接记录结果并继续下一题
                    if (wordLearnBean.wordDivider.isNullOrEmpty()) {
                        // A cut question with no divider is recorded as a true answer with status
                        // "1" and skipped without any UI. Because of the recursive call, several
                        // such questions in a row are all consumed at once.
                        val learnResultBean = LearnReusltBean()
                        learnResultBean.word_id = wordLearnBean.wordId
                        learnResultBean.is_review = wordLearnBean.wordType
                        learnResultBean.lexicon_status = "1" // 默认为掌握
                        recordResult(learnResultBean, true)
                        // 直接进入下一题，不显示 CutFragment
                        scheduleNextQuestion(0)
                        // Returning here keeps this run from also committing a fragment for the
                        // skipped question.
                        return@launch
                    }
                }
                val fragmentManager: FragmentManager = supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                val fragment: Fragment
                if (wordLearnBean.questionType == "4") {
                    fragment = CutFragment()
                    // 切词
                    val bundle = Bundle()
                    bundle.putSerializable("wordLearnBean", wordLearnBean)
                    fragment.arguments = bundle
                } else {
                    fragment = ChoiceFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("wordLearnBean", wordLearnBean)
                    fragment.arguments = bundle
                }
                transaction.replace(R.id.frameLayout, fragment)
                // commitAllowingStateLoss lets the transaction go through even when the delay ends
                // after the activity's state has been saved, instead of throwing
                // IllegalStateException.
                transaction.commitAllowingStateLoss()
            } else {
                // If the queue ends again after finished is already set, for example after a retry
                // round, the result screen opens without resubmitting. On the first end with no
                // results, nothing is submitted or opened; the only step is that the records are
                // cleared.
                if (finished) {
                    openResultScreen()
                } else {
                    if (learnResults.size > 0) {
                        finished = true
                        if (isTrial) {
                            // Example: statuses "1", "2", "1" give memSum 2 and unMem 1.
                            var memSum = 0
                            var unMem = 0
                            for (element in learnResults) {
                                if ("1" == element.lexicon_status) {
                                    memSum++
                                } else {
                                    unMem++
                                }
                            }
                            postEvent(WordLearningResultMessageEvent(memSum, unMem))
                            openResultScreen()
                        } else {
                            submit()
                        }
                    }
                    // 【缓存记录】学习完成，清除当前批次记录
                    WordLearningRecordManager.getInstance()
                        .clearRecords()
                }
            }
        }
    }

    /**
     * 做完进修后续流程
     */
    private fun openResultScreen() {
        // Both branches finish this activity. Only the trial screen receives the isLandscape
        // extra.
        if (isTrial) {
            val intent = Intent(this, TrialFinishActivity::class.java)
            intent.putExtra("isLandscape", true)
            startActivity(intent)
        } else {
            val intent = Intent(this, WordLearnResultActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    // --- 音效播放方法 ---
    fun playCutSound() {
        // Each play method below uses the same pattern: full volume on both channels, priority 0,
        // no loop and normal rate. Any exception, such as the pool not being initialized yet, is
        // logged through CommonUtils instead of being thrown.
        try {
            mSoundPool.play(soundIds[soundCut]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    fun playExcellentSound() {
        try {
            mSoundPool.play(soundIds[soundExcellent]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    fun playErrorSound() {
        try {
            mSoundPool.play(soundIds[soundError]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    fun playReadySound() {
        try {
            mSoundPool.play(soundIds[soundReady]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    fun playTryAgainSound() {
        try {
            mSoundPool.play(soundIds[soundTryAgain]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    fun playNoSound() {
        try {
            mSoundPool.play(soundIds[soundNo]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    /**
     * Shows the overlay and then chains three 800 ms bounce animations showing 3, 2 and 1, about
     * 2.4 s in all, before the retry round starts.
     */
    fun startCountdown() {
        binding.clStartError.setVisible()
        
        // 3秒倒计时
        binding.tvCountdown.text = "3"
        playReadySound()
        YoYo.with(BounceInAnimator())
            .onEnd {
                binding.tvCountdown.text = "2"
                YoYo.with(BounceInAnimator())
                    .onEnd {
                        binding.tvCountdown.text = "1"
                        YoYo.with(BounceInAnimator())
                            .onEnd {
                                // 倒计时结束，加载错词重试题目
                                val retryWords = mutableListOf<TodayLearnWordBean>()
                                // The retry list keeps the order of todayLearnWords and contains
                                // only the words present in errorWordIds.
                                todayLearnWords?.forEach { word ->
                                    if (errorWordIds.contains(word.learnWord.word_id)) {
                                        retryWords.add(word)
                                    }
                                }
                                // The retry list is built before errorWordIds is cleared. The
                                // retry answers then begin with no error history, so a correct "1"
                                // answer in the retry round is stored as "1".
                                loadQuestions(retryWords)
                                errorWordIds.clear()
                                retryDone = true
                                binding.clStartError.setInvisible()
                            }
                            .duration(800)
                            .playOn(binding.tvCountdown)
                    }
                    .duration(800)
                    .playOn(binding.tvCountdown)
            }
            .duration(800)
            .playOn(binding.tvCountdown)
    }

    /**
     * This only hands the path to AudioPlayer.prepareSource. The first call also creates the
     * player.
     */
    fun playAudio(audioPath: String) {
        audioManager.prepareSource(audioPath)
    }

    // 是否已进行过错词重试
    private var retryDone = false
}
