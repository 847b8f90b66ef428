/*
 * Runs a timed multiple-choice test screen. It reads the questions, any earlier answers and the
 * timing from the launching intent, builds one page per question in a ViewPager2 that cannot be
 * swiped, and keeps a horizontal index strip in step with that pager. Answers go into
 * questionAnswer through saveAnswer, which also writes the whole map to the cache named by
 * cacheName. The countdown's end, the Complete button, and an elapsed-time check on returning to
 * the screen all lead to an upload list with "0" for each unanswered question. Trial runs are
 * scored locally and open the result page; other runs post the list to the view model and wait for
 * resultList. initData must run before initView, and both must run before saveAnswer, which needs
 * the strip adapter.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui.v2

import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.user.CacheUtils
import app.util2.DisplayHelper
import app.util2.FormatUtils
import app.util2.setGone
import app.util2.setVisible
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestPagerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.AnswerInfo
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsAnswerDataCache
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.activity.homeactivity.mstest.bean.PagerIndexBean
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsEnglishTestResultActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestBaseActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestType1Fragment
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestType2Fragment
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestType3Fragment
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestType4Fragment
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsTestUnknownFragment
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsTestViewModel
import com.galredex.pbook.bean.mscontest.Question
import com.galredex.pbook.databinding.ActivityMsTestV2Binding

class MsTestV2Activity : MsTestBaseActivity() {

    /**
     * Examination id sent with every non-trial upload.
     */
    private var id: String? = null
    private var isTrial = false
    /**
     * Start time of the attempt; refreshData measures elapsed time from it.
     */
    private var beginDate: String? = null
    /**
     * Allowed test length in minutes, kept as text; it is parsed with parseNonNegativeLong
     * wherever it is used.
     */
    private var totalDuration: String? = null
    /**
     * Milliseconds already used, taken off the countdown in startTimer.
     */
    private var skipTime: Long = 0
    private var cacheName: String? = null
    /**
     * Set in onRestart and cleared in onResume, so the time check runs only when the screen comes
     * back from being stopped, not on its first resume.
     */
    private var isRefreshData = false
    /**
     * Makes sure the systemDate observer is registered once, however often refreshData runs.
     */
    private var isDateObserved = false
    private var pagerAdapter: MsTestPagerAdapter? = null
    private lateinit var adapter: PagerIndexAdapter
    private val viewModel by lazy {
        getActivityScopeViewModel(MsTestViewModel::class.java)
    }
    private val gson by lazy {
        Gson()
    }

    private val dataList: ArrayList<MsTestBean> = arrayListOf()
    /**
     * Strip entries: one -1 pad first, then one entry per question holding its page index, then
     * ten -1 pads. With 3 questions this is [-1,0,1,2,-1,…] with 14 entries. The pads let the
     * scroll listener read indexList[first fully visible + 1] for both the first and the last
     * question.
     */
    internal var indexList: ArrayList<PagerIndexBean> = arrayListOf()
    private var allQuestionList: ArrayList<Question>? = null

    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Question id mapped to the chosen answerId ("1" to "4"), or to "0" when time ran out. A later
     * choice for the same question overwrites the earlier one.
     */
    private val questionAnswer: HashMap<String, String> = HashMap()
    private var basicPoints: String? = ""
    /**
     * Score starts from basicPoints and gains one for each question whose uploaded answer_value
     * equals the question's answer_value. Questions with no upload entry add nothing. Example:
     * basicPoints "5" with 3 of 4 matches gives "8".
     */
    private fun points(
        basicPoints: String?, uploadList: ArrayList<UploadInfo>
    ): String {
        var determineNum = FormatUtils.parseNonNegativeInt(basicPoints)
        allQuestionList?.forEach { bean ->
            val info = uploadList.find {
                it.question_id == bean.question_id
            }
            if (info != null) {
                if (bean.answer_value == info.answer_value) {
                    determineNum++
                }
            }
        }

        return determineNum.toString()
    }

    /**
     * Clears the saved answers for this test, opens the result page with the locally computed
     * points, and finishes so back does not return here.
     */
    private fun goResultPage(uploadList: ArrayList<UploadInfo>) {
        CacheUtils.clearCache(cacheName)
        val intent = Intent(this, MsEnglishTestResultActivity::class.java)
        intent.putExtra(
            "points", points(basicPoints, uploadList)
        )
        startActivity(intent)
        finish()
    }

    /**
     * Converts each question into a MsTestBean and a fragment in the same order, so pager position
     * N always matches dataList[N]. Only called once, from initData; dataList and fragmentList are
     * appended to, never cleared.
     */
    private fun handleData(questionList: List<Question>?) {
        questionList?.forEach { bean ->
            MsTestBean().also {
                it.questionText = bean.question_text
                it.questionImage = bean.question_img
                it.questionAudio = bean.question_audio
                it.questionDesc = bean.question_tag
                it.questionType = bean.question_type
                it.questionId = bean.question_id
                it.time = bean.answer_time
                it.answerMode = "1"
                // The answer kind comes from slot 1 alone, and an image there takes priority over
                // audio. If both answer1_image and answer1_audio are empty, the answers are
                // treated as text.
                it.answerType = when {
                    !bean.answer1_image.isNullOrEmpty() -> {
                        "2"
                    }

                    !bean.answer1_audio.isNullOrEmpty() -> {
                        "3"
                    }

                    else -> {
                        "1"
                    }
                }

                // Only non-empty slots of the chosen kind are added. A text question with just
                // answer1 and answer2 filled therefore gets two entries.
                val answerList = arrayListOf<AnswerInfo>()
                when (it.answerType) {
                    "1" -> {
                        if (!bean.answer1_text.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "1"
                                answer.answerText = bean.answer1_text
                            })
                        }

                        if (!bean.answer2_text.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "2"
                                answer.answerText = bean.answer2_text
                            })
                        }

                        if (!bean.answer3_text.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "3"
                                answer.answerText = bean.answer3_text
                            })
                        }

                        if (!bean.answer4_text.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "4"
                                answer.answerText = bean.answer4_text
                            })
                        }
                    }

                    "2" -> {
                        if (!bean.answer1_image.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "1"
                                answer.answerImage = bean.answer1_image
                            })
                        }

                        if (!bean.answer2_image.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "2"
                                answer.answerImage = bean.answer2_image
                            })
                        }

                        if (!bean.answer3_image.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "3"
                                answer.answerImage = bean.answer3_image
                            })
                        }

                        if (!bean.answer4_image.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "4"
                                answer.answerImage = bean.answer4_image
                            })
                        }
                    }

                    "3" -> {
                        if (!bean.answer1_audio.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "1"
                                answer.answerAudio = bean.answer1_audio
                            })
                        }

                        if (!bean.answer2_audio.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "2"
                                answer.answerAudio = bean.answer2_audio
                            })
                        }

                        if (!bean.answer3_audio.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "3"
                                answer.answerAudio = bean.answer3_audio
                            })
                        }

                        if (!bean.answer4_audio.isNullOrEmpty()) {
                            answerList.add(AnswerInfo().also { answer ->
                                answer.answerId = "4"
                                answer.answerAudio = bean.answer4_audio
                            })
                        }
                    }
                }

                // Shuffling changes only the display order. Each answerId stays tied to its
                // original slot, so stored ids still compare correctly with answer_value in
                // points.
                answerList.shuffle()
                it.answerList = answerList
                dataList.add(it)
            }
        }

        dataList.forEach {
            // Restores earlier choices from the intent's uploadList by marking the answer whose id
            // matches the saved one.
            if (questionAnswer.keys.contains(it.questionId)) {
                it.answerList?.forEach { info ->
                    info.isSelected = questionAnswer[it.questionId] == info.answerId
                }
            }
            when (it.questionType) {
                "1" -> {
                    fragmentList.add(MsTestType1Fragment().also { fragment ->
                        fragment.arguments = Bundle().also { bundle ->
                            bundle.putSerializable("data", it)
                        }
                    })
                }

                "2" -> {
                    fragmentList.add(MsTestType2Fragment().also { fragment ->
                        fragment.arguments = Bundle().also { bundle ->
                            bundle.putSerializable("data", it)
                        }
                    })
                }

                "3" -> {
                    fragmentList.add(MsTestType3Fragment().also { fragment ->
                        fragment.arguments = Bundle().also { bundle ->
                            bundle.putSerializable("data", it)
                        }
                    })
                }

                "4" -> {
                    fragmentList.add(MsTestType4Fragment().also { fragment ->
                        fragment.arguments = Bundle().also { bundle ->
                            bundle.putSerializable("data", it)
                        }
                    })
                }

                else -> {
                    // Any unrecognised questionType still gets a page, but without the question
                    // data, so page positions stay aligned with dataList.
                    fragmentList.add(MsTestUnknownFragment())
                }
            }
        }
        pagerAdapter = MsTestPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = pagerAdapter
        // The Complete button is shown only when every question already has a saved answer.
        if (isAllComplete()) {
            binding.tvComplete.setVisible()
        } else {
            binding.tvComplete.setGone()
        }
    }

    private fun initData() {
        basicPoints = intent.getStringExtra("basicPoints")
        isTrial = intent.getBooleanExtra("isTrial", false)
        id = intent.getStringExtra("examinationId")
        cacheName = intent.getStringExtra("cacheName")
        beginDate = intent.getStringExtra("beginDate")
        totalDuration = intent.getStringExtra("totalDuration")
        skipTime = intent.getLongExtra("skipTime", 0)

        // allQuestionList drives the strip, the scoring in points, and the timeout upload;
        // dataList is built from it.
        allQuestionList = intent.getParcelableArrayListExtra("allQuestionList")

        intent.getParcelableArrayListExtra<UploadInfo>("uploadList")?.forEach {
            questionAnswer[it.question_id] = it.answer_value
        }

        // This leading pad is what makes indexList[firstCompletelyVisible + 1] land on question 0
        // when the strip is scrolled fully to the start.
        indexList.add(PagerIndexBean().also {
            it.index = -1
        })

        allQuestionList?.forEachIndexed { index, _ ->
            indexList.add(PagerIndexBean().also {
                it.index = index
            })
        }
        // Trailing pads give the strip room to scroll the last questions into the slot that the
        // idle listener reads.
        repeat(10) {
            indexList.add(PagerIndexBean().also {
                it.index = -1
            })
        }

        // Leaves the screen only when the server reports result_status "1", using the server's
        // points rather than a local score.
        viewModel.resultList.observe(this) { response ->
            response.rlt_data?.let {
                if ("1" == it.result_status) {
                    CacheUtils.clearCache(cacheName)
                    val intent = Intent(this, MsEnglishTestResultActivity::class.java)
                    intent.putExtra(
                        "points", it.result_points
                    )
                    startActivity(intent)
                    finish()
                }
            }
        }

        viewModel.resultMessage.observe(this) {
            // An empty message falls back to the generic network-error text.
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }

        handleData(allQuestionList)
        // The countdown starts after the pages exist, because its onFinish calls submit, which
        // reads dataList.
        startTimer(totalDuration)
    }

    private fun initView() {
        // Start-gravity snapping, also used as the fling listener, so the strip always settles
        // with an entry aligned to its left edge.
        val snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(binding.rv)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.layoutManager = layoutManager
        binding.rv.onFlingListener = snapHelper
        adapter = PagerIndexAdapter(dataList, indexList)
        binding.rv.adapter = adapter
        // Pages change only through the arrows, the strip, or code, never by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // This callback also fires for page changes made in code. It updates the tip and
                // hides the previous arrow on the first page and the next arrow on the last.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val item = dataList[position]
                binding.tvContestTip.text = item.questionDesc
                binding.clTip.isVisible = !item.questionDesc.isNullOrEmpty()
                if (position == 0) {
                    binding.ivPrevious.setGone()
                } else {
                    binding.ivPrevious.setVisible()
                }
                if (position == dataList.size - 1) {
                    binding.ivNext.setGone()
                } else {
                    binding.ivNext.setVisible()
                }
            }
        })

        adapter.addOnItemClickListener { _, position ->
            val smoothScroller = TopSmoothScroller(this).also {
                // The scroll targets the entry one before the clicked one. The idle listener then
                // reads first fully visible + 1, which is the clicked entry when the scroll leaves
                // that earlier entry first fully visible.
                it.targetPosition = position - 1
            }
            layoutManager.startSmoothScroll(smoothScroller)
        }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Once scrolling stops, the entry right after the first fully visible one
                    // picks the page. At the start of the strip that is indexList[1], which is
                    // question 0.
                    binding.viewPager.setCurrentItem(
                        indexList[firstCompletelyVisibleItemPosition + 1].index, false
                    )
                }
            }
        })

        binding.ivNext.setOnClickListener {
            // The page moves forward by one; ViewPager2 keeps the target within its page range, so
            // pressing next on the last page stays there. Setting the same index again without
            // animation makes the jump immediate. The strip is then scrolled to the one entry
            // holding that page index; pads never match because they hold -1.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            val index = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(index, false)
            indexList.forEachIndexed { itemIndex, indexBean ->
                if (index == indexBean.index) {
                    layoutManager.startSmoothScroll(TopSmoothScroller(this).also {
                        it.targetPosition = itemIndex - 1
                    })
                }
            }
        }

        binding.ivPrevious.setOnClickListener {
            // Same as the next arrow, but moving back by one page.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            val index = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(index, false)
            indexList.forEachIndexed { itemIndex, indexBean ->
                if (index == indexBean.index) {
                    layoutManager.startSmoothScroll(TopSmoothScroller(this).also {
                        it.targetPosition = itemIndex - 1
                    })
                }
            }
        }

        binding.tvComplete.setOnClickListener {
            submit()
        }
    }

    /**
     * Checks questions in dataList against questionAnswer; returns true when dataList is empty.
     */
    private fun isAllComplete(): Boolean {
        dataList.forEach {
            if (!questionAnswer.keys.contains(it.questionId)) {
                return false
            }
        }
        return true
    }

    /**
     * Asks for the server time on every call, but registers the observer only on the first call.
     */
    private fun refreshData() {
        viewModel.requestSystemDate()
        if (isDateObserved) {
            return
        }
        isDateObserved = true
        viewModel.systemDate.observe(this) {
            val bt = FormatUtils.parseDateTimeToMillis(beginDate)
            // Uses the device clock when the server returns no time.
            val et = if (it.isNullOrEmpty()) {
                System.currentTimeMillis()
            } else {
                FormatUtils.parseDateTimeToMillis(it)
            }
            // Example: with totalDuration "30" the limit is 1,800,000 ms. Starting at 10:00:00 and
            // returning at 10:31:00 gives 1,860,000 ms, so the answers are submitted
            // automatically.
            if ((et - bt) > (FormatUtils.parseNonNegativeLong(totalDuration) * 60 * 1000)) {
                val uploadList = arrayListOf<UploadInfo>()
                // Unlike submit, this walks allQuestionList and also writes "0" into
                // questionAnswer for each missing answer.
                allQuestionList?.forEach { bean ->
                    if (questionAnswer.keys.contains(bean.question_id)) {
                        uploadList.add(UploadInfo().also { info ->
                            info.question_id = bean.question_id
                            info.answer_value = questionAnswer[bean.question_id]
                        })
                    } else {
                        questionAnswer[bean.question_id] = "0"
                        uploadList.add(UploadInfo().also { info ->
                            info.question_id = bean.question_id
                            info.answer_value = "0"
                        })
                    }
                }
                if (isTrial) {
                    goResultPage(uploadList)
                } else {
                    viewModel.updateExamination(id, gson.toJson(uploadList))
                }
            }
        }
    }

    private var timer: Timer? = null
    private fun startTimer(duration: String?) {
        // Minutes are converted to milliseconds. Any earlier timer is cancelled first so two
        // countdowns never run at once.
        var totalDuration = FormatUtils.parseNonNegativeLong(duration) * 60 * 1000
        timer?.cancel()
        timer = null

        // A negative skipTime is treated as 0 so it cannot lengthen the test. Example: 30 minutes
        // with skipTime 120000 leaves 1,680,000 ms.
        if (skipTime < 0) {
            skipTime = 0
        }
        totalDuration -= skipTime
        timer = Timer(totalDuration)
        timer?.start()
    }

    private fun submit() {
        // 提交
        val uploadList = arrayListOf<UploadInfo>()
        // Builds one entry per page in pager order, sending "0" for unanswered questions. Unlike
        // the timeout path, it leaves questionAnswer unchanged.
        dataList.forEach { bean ->
            if (questionAnswer.keys.contains(bean.questionId)) {
                uploadList.add(UploadInfo().also { info ->
                    info.question_id = bean.questionId
                    info.answer_value = questionAnswer[bean.questionId]
                })
            } else {
                uploadList.add(UploadInfo().also { info ->
                    info.question_id = bean.questionId
                    info.answer_value = "0"
                })
            }
        }
        if (isTrial) {
            goResultPage(uploadList)
        } else {
            viewModel.updateExamination(id, gson.toJson(uploadList))
        }
    }


    /**
     * Inner class so each one-second tick can update the clock label, and the finish can call
     * submit on this screen.
     */
    inner class Timer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvTime.text = FormatUtils.formatHourMinuteSecond(millisUntilFinished)
        }

        override fun onFinish() {
            submit()
            cancel()
        }
    }

    /**
     * Every Resources object this screen returns is passed through
     * DisplayHelper.applyScreenDensity first.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        DisplayHelper.applyScreenDensity(resources)
        return resources
    }

    /**
     * Set in onCreate before initData and initView run; nothing may touch it earlier.
     */
    internal lateinit var binding: ActivityMsTestV2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityMsTestV2Binding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val typeface = Typeface.createFromAsset(assets, "PoppinsSemiBold.ttf")
        binding.tvTime.typeface = typeface
        // initData fills dataList and indexList, and initView then builds the strip adapter from
        // those same lists.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onFinish from calling submit after the screen is gone.
        timer?.cancel()
        timer = null
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so it does nothing. Other keys return false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK
    }


    override fun onRestart() {
        super.onRestart()
        isRefreshData = true
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshData) {
            refreshData()
            isRefreshData = false
        }
    }

    /**
     * Called with the chosen answer. It refreshes the strip entry for the current page, records
     * the answer, and saves the whole answer map with the current time to the cache. The saved
     * list follows HashMap key order, not question order. Then it updates the Complete button.
     */
    override fun saveAnswer(questionId: String, answerId: String) {
        adapter.refresh(binding.viewPager.currentItem)
        questionAnswer[questionId] = answerId

        val answerData = MsAnswerDataCache().also {
            it.time = FormatUtils.formatDate(System.currentTimeMillis())
        }
        val uploadList = arrayListOf<UploadInfo>()
        questionAnswer.keys.forEach {
            uploadList.add(UploadInfo().also { info ->
                info.question_id = it
                info.answer_value = questionAnswer[it]
            })
        }
        answerData.uploadInfoList = uploadList
        CacheUtils.writeCache(cacheName, gson.toJson(answerData))

        if (isAllComplete()) {
            binding.tvComplete.setVisible()
        } else {
            binding.tvComplete.setGone()
        }
    }


}
