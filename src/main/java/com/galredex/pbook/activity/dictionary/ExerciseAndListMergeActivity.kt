/*
 * Runs a word-learning session. It gets its words from the launching intent, or loads today's and
 * review words through TodayWordViewModel, and turns them into exercises with ExerciseBuilder.
 * Each exercise is shown as a picture or text choice question or as a spelling question. The phase
 * string decides which exercises are built and what finishRound does next: review leads to the
 * today-word list, intent words lead to a second round, and the second round ends on a result
 * screen. Answers feed a per-pass miss list, which repeats passes over missed words until a pass
 * is clean, and an overall miss list, which sets each word's submitted status. One Handler drives
 * the clock, the spelling-hint delay and the pause before the next question, and the phase is
 * saved through WordLearningScheduleManager so an unfinished session can be resumed.
 */
package com.galredex.pbook.activity.dictionary

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader2
import app.exercise.ExerciseBuilder
import app.schedule.WordLearningScheduleManager
import com.galredex.pbook.tools.UserSession
import app.util2.CommonUtils
import app.util2.SingleClickListener
import app.view.SpellWordsView
import audio.player.AudioPlayer
import audio.player.OnPlayStatusListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.dictionary.adapter.ImageOptionsAdapter
import com.galredex.pbook.activity.dictionary.adapter.TextOptionsAdapter
import com.galredex.pbook.activity.dictionary.adapter.TodayWordAdapter
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import com.galredex.pbook.activity.dictionary.viewmodel.TodayWordViewModel
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean
import com.galredex.pbook.bean.event.WordLearningResultMessageEvent
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityWordExerciseBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Registers itself as listener for both option adapters, the spelling view and the audio player,
 * so answers from the option adapters come back through onAnswered and playback changes through
 * onPlayStatusChange.
 */
class ExerciseAndListMergeActivity : BaseActivity(),
    TextOptionsAdapter.OnAnswerListener,
    ImageOptionsAdapter.OnAnswerListener,
    SpellWordsView.SpellWordsHost,
    SpellWordsView.AnswerListener,
    OnPlayStatusListener {
    /**
     * Position in exercise of the question on screen; reset to 0 by buildExercises and advanced
     * only by the handler's next message.
     */
    private var index = 0
    private lateinit var spellWordsView: SpellWordsView
    private lateinit var binding: ActivityWordExerciseBinding
    private lateinit var viewModel: TodayWordViewModel
    private lateinit var audioManager: AudioPlayer
    private lateinit var handler: TimerHandler
    /**
     * Seconds counted by the hint countdown for the current spelling question; reset by
     * startTipTimer and stopTipTimer.
     */
    private var tipSeconds = 0
    /**
     * UTC keeps the zone offset out, so a Date built from elapsed milliseconds prints as minutes
     * and seconds; 75 s gives Date(75000) and "01:15".
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    // 练习
    private var exercise = ArrayList<WordLearnBean>()
    /**
     * Audio of the current word, replayed when the speaker icon is tapped.
     */
    private var wordAudio: String? = null
    private var learnWords = ArrayList<TodayLearnWordBean>()      // 本轮学习单词
    /**
     * Cleared by every buildExercises call, so it only holds words missed in the current pass; a
     * non-empty list at the last question starts another pass over those words.
     */
    private var wrongWordIds = ArrayList<String>()                // 当前轮学错次数单词
    /**
     * Never cleared in this class, so a word missed in any pass of any round is submitted with
     * lexicon_status "2".
     */
    private var correctWordIds = ArrayList<String>()              // 最终学错次数单词

    // 音效
    private val maxStreams: Int = 2
    /**
     * Key under which the correct-answer sample id is stored in soundIds; errorSoundKey does the
     * same for the wrong-answer sample.
     */
    private val readySoundKey: Int = 1
    private val errorSoundKey: Int = 2
    /**
     * Maps the two keys to the sample ids returned by SoundPool.load.
     */
    private val soundIds: HashMap<Int, Int> = HashMap()
    private lateinit var soundPool: SoundPool

    // 定时器
    private val MSG_ELAPSED = 1
    private val MSG_NEXT = 2
    private val MSG_TIP = 3
    /**
     * Total seconds shown on the clock; never reset between rounds, so the clock keeps counting
     * across passes.
     */
    private var elapsedSeconds = 0

    // 数据
    private var todayWords = ArrayList<TodayLearnWordBean>()
    /**
     * Phase codes; the same strings are saved as the schedule and compared with the literals "0"
     * and "3" when resuming.
     */
    private val modeTodayWords = "0"
    private val modeIntentWords = "1"
    private val modeNextRound = "2"
    private val modeReview = "3"
    /**
     * Current phase, one of the codes above; empty until a load or the intent sets it, and
     * finishRound treats empty like the list case.
     */
    private var phase: String? = ""
    private var thesaurusId: String? = null                       // 词库Id
    private var isTrial: Boolean = false
    /**
     * Phase saved from an unfinished session, read from the intent; stays empty when that extra is
     * absent.
     */
    private var schedule: String? = ""

    /**
     * Worst status per word id across all submissions: "1" for no mistakes, "2" once the word was
     * missed; used to count trial results.
     */
    private val statistics = HashMap<String, String>()

    private lateinit var fontFace: Typeface

    private lateinit var adapter: TodayWordAdapter

    private fun elapsedMessage(): Int {
        return MSG_ELAPSED
    }

    private fun tipMessage(): Int {
        return MSG_TIP
    }

    private fun nextMessage(): Int {
        return MSG_NEXT
    }

    /**
     * The back key is consumed, so leaving always goes through the exit dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancel has no action; only confirm finishes the activity, dropping the session without
     * submitting anything.
     */
    private fun showExitDialog() {
        displayDialog("提示！",
            "您还未完成本次学习，是否现在退出?",
            getString(R.string.cancel),
            null,
            getString(R.string.confirm1),
            { _: View? -> finish() })
    }

    /**
     * Clears every pending timer and next-question message so no delayed callback touches the
     * destroyed views; the check is needed because soundPool is lateinit.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        audioManager.release()
        if (::soundPool.isInitialized) soundPool.release()
    }

    /**
     * Called after results are stored, from completedLiveData or directly in trial mode. By phase:
     * the list phase and review show the list, intent words start a second round of word exercises
     * over the same learnWords, and the second round opens the trial or the normal result screen.
     */
    private fun finishRound() {
        binding.loadingView.visibility = View.GONE
        when (phase) {
            modeTodayWords -> {
                showTodayList()
            }

            modeIntentWords -> {
                // phase must change before buildExercises, because buildExercises picks the
                // exercise kind from phase.
                phase = modeNextRound
                buildExercises(learnWords)
                showNextWord()
                showExerciseView()
            }

            modeNextRound -> {
                // Trial example: statistics {A:"1", B:"2", C:"1"} posts 2 correct and 1 wrong.
                if (isTrial) {
                    var correctWordCount = 0
                    var wrongWordCount = 0
                    for (lexiconStatus in statistics.values) {
                        if ("1" == lexiconStatus) {
                            correctWordCount++
                        } else {
                            wrongWordCount++
                        }
                    }
                    postEvent(WordLearningResultMessageEvent(correctWordCount, wrongWordCount))
                    startActivity(Intent(this@ExerciseAndListMergeActivity, TrialFinishActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@ExerciseAndListMergeActivity, WordLearnResultActivity::class.java))
                    finish()
                }
            }

            modeReview -> {
                showTodayList()
            }

            else -> {
                showTodayList()
            }
        }
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { showExitDialog() }
        binding.ivBack.setOnClickListener { showExitDialog() }
        // Replays by preparing the source again; the icon follows through onPlayStatusChange.
        binding.ivAudio.setOnClickListener { audioManager.prepareSource(wordAudio) }
        // Confirm on the list hands today's words, the word bank id and the trial flag to
        // MemorizeWordsActivity and closes this screen.
        binding.tvConfirm.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick() {
                val intent = Intent(this@ExerciseAndListMergeActivity,MemorizeWordsActivity::class.java)
                intent.putExtra("words", todayWords)
                intent.putExtra("thesaurusId",thesaurusId)
                intent.putExtra("isTrial",isTrial)
                startActivity(intent)
                finish()
            }
        })
    }
    /**
     * Builds a two-stream pool and loads both effect sounds from assets, storing their ids under
     * the two keys; each file descriptor is closed right after its load.
     */
    private fun initSoundPool() {
        //1、 创建 SoundPool对象
        val soundPoolBuilder = SoundPool.Builder()
        // 设置同一时间播放音乐的最大个数
        soundPoolBuilder.setMaxStreams(maxStreams)
        // 设置播放的属性
        // 设置属性
        val audioAttributesBuilder = AudioAttributes.Builder()
        // 设置流类型
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        soundPoolBuilder.setAudioAttributes(audioAttributesBuilder.build())
        soundPool = soundPoolBuilder.build()
        //2、载入音频流，返回在池中的id
        var fd = assets.openFd("wmem_no.mp3")
        soundIds[readySoundKey] = soundPool.load(fd, 1)
        fd.close()
        fd = assets.openFd("reply_error.mp3")
        soundIds[errorSoundKey] = soundPool.load(fd, 1)
        fd.close()
        soundPool.setOnLoadCompleteListener { _: SoundPool?, _: Int, _: Int -> }
    }

    /**
     * Wires three observers: the word-load result starts or resumes a session, the completion
     * signal advances through finishRound, and error messages hide the loading view and show a
     * toast.
     */
    private fun initViewModel() {
        viewModel = getActivityScopeViewModel(TodayWordViewModel::class.java)
        viewModel.resultLiveData.observe(this, Observer { todayLearnWord: TodayLearnWordResultBean? ->
            if (todayLearnWord != null) {
                val rltData = todayLearnWord.rlt_data
                if (rltData != null) {
                    // Words with is_todayword "1" go to the today list; every other word is
                    // treated as a review word.
                    val reviewWords = ArrayList<TodayLearnWordBean>()
                    val todayWords = ArrayList<TodayLearnWordBean>()
                    for (index in todayLearnWord.rlt_data.indices) {
                        val bean = todayLearnWord.rlt_data[index]
                        if ("1" == bean.is_todayword) {
                            todayWords.add(bean)
                        } else {
                            reviewWords.add(bean)
                        }
                    }
                    // The field is replaced rather than appended, so a repeated load does not
                    // duplicate the list.
                    this.todayWords.clear()
                    this.todayWords.addAll(todayWords)
                    // No saved schedule means a fresh start.
                    if (schedule.isNullOrEmpty()) {
                        startLearning(reviewWords,todayWords)
                    } else {
                        // A saved list phase with no review words, or a saved review phase, starts
                        // fresh without asking; any other saved phase offers restart or continue.
                        // For example, schedule "2" asks, and so does schedule "0" with three
                        // review words.
                        if (("0" == schedule && reviewWords.isEmpty()) || "3" == schedule) {
                            startLearning(reviewWords,todayWords)
                        } else {
                            displayDialog("提示！",
                                "系统检测到您上次未完成学习",
                                "重新学习",
                                { _: View? ->
                                    schedule = ""
                                    // Restart drops the saved schedule before starting from review
                                    // or the list.
                                    WordLearningScheduleManager.getInstance().clearSchedule()
                                    startLearning(reviewWords,todayWords)
                                },
                                "继续学习",
                                { _: View? ->
                                    phase = schedule
                                    when (schedule) {
                                        modeTodayWords -> {
                                            this@ExerciseAndListMergeActivity.learnWords.addAll(
                                                todayWords
                                            )
                                            showTodayList()
                                        }
                                        modeIntentWords -> {
                                            this@ExerciseAndListMergeActivity.learnWords.addAll(
                                                todayWords
                                            )
                                            buildExercises(todayWords)
                                            showNextWord()
                                            showExerciseView()
                                        }
                                        modeNextRound -> {
                                            this@ExerciseAndListMergeActivity.learnWords.addAll(
                                                todayWords
                                            )
                                            buildExercises(todayWords)
                                            showNextWord()
                                            showExerciseView()
                                        }
                                        modeReview -> {
                                            this@ExerciseAndListMergeActivity.learnWords.addAll(reviewWords)
                                            buildExercises(reviewWords)
                                            showNextWord()
                                            showExerciseView()
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })


        // The emitted value is ignored; any emission advances the session.
        viewModel.completedLiveData.observe(this, Observer { completed: Boolean? ->
            finishRound()
        })
        viewModel.message.observe(this, Observer { s: String? ->
            binding.loadingView.visibility = View.GONE
            // An empty or null message falls back to the generic network error text.
            if (TextUtils.isEmpty(s)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(s)
            }
        })
    }

    /**
     * Review words take priority: if there are any, a review round of meaning exercises starts;
     * otherwise the today list is shown and learnWords gets today's words for later submission.
     */
    private fun startLearning(learnWords: ArrayList<TodayLearnWordBean>, todayWords: ArrayList<TodayLearnWordBean>) {
        if (learnWords.isNotEmpty()) {
            phase = modeReview
            this@ExerciseAndListMergeActivity.learnWords.addAll(learnWords)
            buildExercises(learnWords)
            showNextWord()
            showExerciseView()
        } else {
            phase = modeTodayWords
            this@ExerciseAndListMergeActivity.learnWords.addAll(todayWords)
            showTodayList()
        }
    }

    private fun playWrongSound() {
        try {
            // The !! throws if the id is missing, and the exception is only logged, so a failed
            // sound never interrupts the answer flow.
            soundPool.play(soundIds[errorSoundKey]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    private fun playCorrectSound() {
        try {
            soundPool.play(soundIds[readySoundKey]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    /**
     * Records a miss under the current exercise's word id in both the per-pass and the overall
     * list, plays the matching sound, then schedules the next question.
     */
    override fun onAnswered(correct: Boolean) {
        val wordId = exercise[index].wordId
        if (!correct) {
            playWrongSound()
            if (!wrongWordIds.contains(wordId)) wrongWordIds.add(wordId)
            if (!correctWordIds.contains(wordId)) correctWordIds.add(wordId)
        } else playCorrectSound()
        next()
    }

    /**
     * Started swaps in the animated horn and starts it; any other status shows the still icon.
     */
    private fun updatePlayIcon(started: Boolean) {
        if (started) {
            binding.ivAudio.setImageResource(R.drawable.anim_horn)
            val ad = binding.ivAudio.drawable as AnimationDrawable
            ad.start()
        } else {
            binding.ivAudio.setImageResource(R.drawable.icon_horn3)
        }
    }

    /**
     * Resets the shared views for one question, then picks the form from the exercise. A null
     * answerList means a spelling question with an optional picture and the 20-second hint
     * countdown. Otherwise it is a choice question, laid out as a two-column grid when the first
     * option has a picture and as a plain list when it does not.
     */
    private fun showNextWord() {
        // Cancels any hint countdown left from the previous question.
        stopTipTimer()
        val bean = exercise[index]
        binding.iv.visibility = View.GONE
        binding.tvWord.visibility = View.GONE
        binding.clTips.visibility = View.GONE
        binding.tvTips.visibility = View.GONE
        binding.llShowOffWords.visibility = View.GONE
        // Restores the default hint icon, which loadHintImage may have replaced.
        binding.ivTips.setImageResource(R.drawable.icon_spell_tips)
        wordAudio = bean.wordAudio
        if (!TextUtils.isEmpty(bean.wordAudio)) {
            binding.ivAudio.visibility = View.VISIBLE
            audioManager!!.prepareSource(wordAudio)
        } else {
            binding.ivAudio.visibility = View.GONE
        }
        if (bean.answerList == null) {
            if (!bean.wordPic.isNullOrEmpty()) {
                binding.iv.visibility = View.VISIBLE
                ImageLoader2.loadImage(this,binding.iv,bean.wordPic,1)
            }
            binding.clTips.visibility = View.VISIBLE
            spellWordsView.setWord(bean.word)
            startTipTimer()
        } else {
            if (!TextUtils.isEmpty(bean.word)) {
                binding.tvWord.visibility = View.VISIBLE
                binding.tvWord.text = bean.word
            } else {
                binding.tvWord.visibility = View.GONE
                binding.tvWord.text = ""
            }
            val answers = bean.answerList
            // With an empty option list nothing is rebound, so the list keeps the previous
            // adapter.
            if (answers.isNotEmpty()) {
                val lp  = binding.rv.layoutParams
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                binding.rv.layoutParams = lp
                binding.rv.itemAnimator = DefaultItemAnimator()
                if (!TextUtils.isEmpty(answers[0].answerPic)) {
                    val layoutManager = GridLayoutManager(this, 2)
                    val decoration = GridItemDecoration.Builder(this)
                        .setHorizontalSpacingRes(R.dimen.dp_10)
                        .setVerticalSpacingRes(R.dimen.dp_15)
                        .setColorRes(R.color.transparent2)
                        .setIncludeEdge(true)
                        .build()
                    // Only one decoration is kept; removing the old one first stops spacing from
                    // stacking when consecutive image questions each add a decoration.
                    if (binding.rv.itemDecorationCount > 0) {
                        binding.rv.removeItemDecorationAt(0)
                    }
                    binding.rv.addItemDecoration(decoration)
                    binding.rv.layoutManager = layoutManager
                    val adapter = ImageOptionsAdapter(this, bean, answers)
                    adapter.setListener(this)
                    binding.rv.adapter = adapter
                } else {
                    // Text options use no spacing decoration.
                    if (binding.rv.itemDecorationCount > 0) {
                        binding.rv.removeItemDecorationAt(0)
                    }
                    val layoutManager = LinearLayoutManager(this)
                    binding.rv.layoutManager = layoutManager
                    val adapter = TextOptionsAdapter(this, bean, answers)
                    adapter.setListener(this)
                    binding.rv.adapter = adapter
                }
            }
        }
    }

    /**
     * A launch with "words" starts a picture round from those words without loading, and a launch
     * without it loads today's words from the server. A "words" extra that is empty or null does
     * neither.
     */
    private fun initData() {
        val intent = intent
        if (intent != null) {
            thesaurusId = intent.getStringExtra("thesaurusId")
            isTrial = intent.getBooleanExtra("isTrial", false)
            if (intent.hasExtra("schedule")) {
                schedule = intent.getStringExtra("schedule")
            }
            if (intent.hasExtra("words")) {
                val words = intent.getParcelableArrayListExtra<TodayLearnWordBean>("words")
                if (!words.isNullOrEmpty()) {
                    phase = modeIntentWords
                    for (i in words) {
                        // Words without learnWord are skipped, since submission and retry read
                        // learnWord.word_id.
                        if (i.learnWord != null) {
                            learnWords.add(i)
                        }
                    }
                    buildExercises(learnWords)
                    showNextWord()
                    showExerciseView()
                }
            } else {
                loadTodayWords()
            }
        }
    }

    /**
     * The handler must exist before any timer starts, and the spelling view before showNextWord,
     * which is why initView runs before initData.
     */
    private fun initView() {
        statusBarView(binding.bar)
        fontFace = Typeface.createFromAsset(assets, "PoppinsSemiBold.ttf")
        binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        binding.rvWordList.layoutManager = LinearLayoutManager(this)
        adapter = TodayWordAdapter(fontFace)
        binding.rvWordList.adapter = adapter
        handler = TimerHandler()
        initSoundPool()
        spellWordsView = SpellWordsView(this, this)
        spellWordsView.setListener(this)
    }

    /**
     * Views, listeners and observers are set up before initData, because initData may start a
     * round or a load at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        audioManager = AudioPlayer()
        audioManager.setOnPlayStatusListener(this)
        initView()
        setupListeners()
        initViewModel()
        initData()
    }

    /**
     * Resets the position and the per-pass miss list, then fills exercise by phase. The second
     * round gets word exercises from the whole list, intent words get picture exercises per word,
     * review gets meaning exercises per word, and the list phase gets none.
     */
    private fun buildExercises(words: ArrayList<TodayLearnWordBean>) {
        index = 0
        exercise.clear()
        wrongWordIds.clear()
        when (phase) {
            modeTodayWords -> {
                // do nothing
            }

            modeNextRound -> {
                ExerciseBuilder.addWordExercises(exercise, words)
            }

            modeIntentWords -> {
                for (it in words) {
                    ExerciseBuilder.addPictureExercises(exercise, it)
                }
            }

            modeReview -> {
                for (it in words) {
                    ExerciseBuilder.addMeaningExercise(exercise, it)
                }
            }
        }
    }

    private fun loadTodayWords() {
        // Without a word bank id no request is made.
        if (!thesaurusId.isNullOrEmpty()) {
            viewModel!!.loadTodayWords(thesaurusId, isTrial)
        }
    }

    private fun next() {
        // The 800 ms delay leaves time for the answer sound and feedback before the next question
        // replaces them.
        handler.sendEmptyMessageDelayed(nextMessage(), 800)
    }

    /**
     * Starts the clock, shows the exercise pane and saves the current phase so an interrupted
     * session can resume there.
     */
    private fun showExerciseView() {
        startElapsedTimer()
        binding.exercise.visibility = View.VISIBLE
        binding.wordList.visibility = View.GONE
        binding.bar.setBackgroundColor(resources.getColor(R.color.home_item_category_bgcolor))
        WordLearningScheduleManager.getInstance().saveSchedule(UserSession.getShareCustomerId(), phase)
    }

    private fun showTodayList() {
        binding.tvTitle.text = "今日单词(" + todayWords.size + ")"
        adapter.setNewData(todayWords)
        binding.exercise.visibility = View.GONE
        binding.wordList.visibility = View.VISIBLE
        binding.bar.setBackgroundColor(resources.getColor(R.color.white))
        // Saves the list phase code whatever the current phase, so a session that reached the list
        // resumes at the list.
        WordLearningScheduleManager.getInstance().saveSchedule(UserSession.getShareCustomerId(), modeTodayWords)

    }

    private fun startTipTimer() {
        tipSeconds = 0
        // Clears any earlier tick before posting the first one-second tick, so only one hint
        // countdown runs.
        handler.removeMessages(tipMessage())
        handler.sendEmptyMessageDelayed(tipMessage(), 1000)
    }

    private fun startElapsedTimer() {
        // Removing before posting keeps a single tick chain even when showExerciseView runs again
        // for a new round.
        handler.removeMessages(elapsedMessage())
        handler.sendEmptyMessageDelayed(elapsedMessage(), 1000)
    }

    private fun stopTipTimer() {
        tipSeconds = 0
        handler.removeMessages(tipMessage())
    }

    /**
     * Called after the 20th hint tick; asks the spelling view to load its static hint image.
     */
    private fun loadHintImage() {
        spellWordsView.loadStaticImage()
    }

    /**
     * Builds one result per word in learnWords: is_review is "1" only in the review phase, and
     * lexicon_status is "2" if the word was ever missed and "1" otherwise. Example: learnWords A,
     * B, C with B missed once gives A "1", B "2", C "1".
     */
    private fun submitResults() {
        val reuslts = ArrayList<LearnReusltBean>()
        for (todayWord in learnWords) {
            val bean = LearnReusltBean()
            bean.word_id = todayWord.learnWord.word_id
            bean.is_review = if (modeReview == phase) "1" else "0"
            if (correctWordIds.contains(todayWord.learnWord.word_id)) {
                bean.lexicon_status = "2"
            } else {
                bean.lexicon_status = "1"
            }
            reuslts.add(bean)
            // A "2" always overwrites, but a "1" is stored only for a new word id, so a word
            // missed in review stays "2" after a clean later round.
            if (statistics.keys.contains(bean.word_id)) {
                if ("2" == bean.lexicon_status) {
                    statistics[bean.word_id] = bean.lexicon_status
                }
            } else {
                statistics[bean.word_id] = bean.lexicon_status
            }
        }
        // Trial sessions skip the server and advance at once; others wait for completedLiveData to
        // call finishRound.
        if (isTrial) {
            finishRound()
        } else {
            binding.loadingView.visibility = View.VISIBLE
            viewModel!!.submitCompletedWords(thesaurusId, reuslts)
        }
    }

    /**
     * Created in onCreate, so it handles messages on the main thread, where it may update views.
     */
    inner class TimerHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Elapsed tick: redraws the mm:ss clock and posts the next tick one second later.
            if (msg.what == elapsedMessage()) {
                handler.removeMessages(elapsedMessage())
                elapsedSeconds++
                val time = timeFormat.format(Date((elapsedSeconds * 1000).toLong()))
                binding.tvTime.text = time
                handler.sendEmptyMessageDelayed(elapsedMessage(), 1000)
            } else if (msg.what == tipMessage()) {
                // Hint tick: on the 20th second the hint loads and the countdown stops; earlier
                // ticks repost themselves.
                handler.removeMessages(tipMessage())
                tipSeconds++
                // 20秒后显示提示
                if (tipSeconds == 20) {
                    loadHintImage()
                } else {
                    handler.sendEmptyMessageDelayed(tipMessage(), 1000)
                }
            } else if (msg.what == nextMessage()) {
                // Reaching the last question completes a pass.
                if (index == exercise.size - 1) {
                    // A clean pass ends the round; only a clean second round clears the saved
                    // schedule before submitting.
                    if (wrongWordIds.isEmpty()) {
                        if (modeNextRound == phase) {
                            WordLearningScheduleManager.getInstance().clearSchedule()
                        }
                        submitResults()
                    } else {
                        // Otherwise a new pass is built, in learnWords order, from the words whose
                        // ids were missed. buildExercises clears wrongWordIds, so the new pass
                        // starts with no misses. Example: missing B in a pass over A, B, C gives a
                        // pass over B only.
                        val words = ArrayList<TodayLearnWordBean>()
                        for (i in learnWords) {
                            if (wrongWordIds.contains(i.learnWord.word_id)) {
                                words.add(i)
                            }
                        }
                        buildExercises(words)
                        showNextWord()
                    }
                } else {
                    index++
                    showNextWord()
                }
            }
        }
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        updatePlayIcon(status === ShortAudioPlayStatus.Started)
    }

    /**
     * SpellWordsHost getters that hand the spelling view its title text, letter slot row and hint
     * icon from this layout; showNextWord hides the first two and resets the icon for every
     * question.
     */
    override fun getTitleView(): TextView {
        return binding.tvTips
    }

    override fun getSlotContainer(): LinearLayout {
        return binding.llShowOffWords
    }

    override fun getHintImage(): ImageView {
        return binding.ivTips
    }

    /**
     * The same RecyclerView that the choice questions bind their option adapters to.
     */
    override fun getAnswerList(): RecyclerView {
        return binding.rv
    }
}
