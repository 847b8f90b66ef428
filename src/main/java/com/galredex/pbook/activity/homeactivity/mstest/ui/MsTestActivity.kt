/*
 * Runs a timed multiple-choice test with one question per page, where each question has its own
 * countdown in minutes and the pager moves forward only when an answer is saved. Intent extras
 * supply the full question list, the questions still to show, and any earlier answers; handleData
 * turns the shown questions into beans and fragments for the pager. saveAnswer records each answer
 * once in uploadList and questionIds, caches them under cacheName, and then either moves to the
 * next page or ends the test. When the activity returns from being stopped, refreshData compares
 * the server date with beginDate, marks expired questions and rebuilds the pager from the
 * questions that remain. A trial test is scored locally by points, while a formal one is uploaded
 * through the view model and the server's score is shown.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.user.CacheUtils
import app.util2.DisplayHelper
import app.util2.FormatUtils
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestPagerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.AnswerInfo
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsAnswerDataCache
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsTestViewModel
import com.galredex.pbook.bean.mscontest.Question
import com.galredex.pbook.databinding.ActivityMsTestBinding
import java.util.ArrayList

class MsTestActivity : MsTestBaseActivity() {
    private lateinit var binding: ActivityMsTestBinding
    private var isTrial: Boolean = false//是否是试做考试
    private val viewModel: MsTestViewModel by lazy {
        getActivityScopeViewModel(MsTestViewModel::class.java)
    }
    private val gson: Gson by lazy { Gson() }
    private var basicPoints: String? = ""//基础得分
    /**
     * In milliseconds. It is subtracted from the next countdown, so a resumed question gets only
     * its leftover time; saveAnswer resets it to 0, so later questions get their full time.
     */
    private var skipTime = 0L//当前题已经过的时间
    private var id: String? = null
    private var cacheName: String? = null
    private var beginDate: String? = null
    /**
     * Set in onRestart and cleared in onResume, so refreshData runs only after the activity comes
     * back from being stopped, never on the first resume.
     */
    private var isRefreshData = false//是否需要刷新剩余时间
    private var allQuestionList: ArrayList<Question>? = null
    /**
     * The questions still open when the activity opened or was last refreshed; its size offsets
     * the page number shown in tvIndex.
     */
    private var showQuestionList: ArrayList<Question>? = null
    /**
     * uploadList and questionIds grow together: each saved or expired question adds its id to
     * questionIds and one UploadInfo here, which is what gets cached, uploaded and scored.
     */
    private val uploadList = ArrayList<UploadInfo>()
    private val questionIds = ArrayList<String>()

    /**
     * 启动考试结果页面
     */
    private fun goResultPage() {
        // The cached partial answers are dropped before leaving because the test is over.
        CacheUtils.remove(cacheName)
        val intent = Intent(this, MsEnglishTestResultActivity::class.java)
        intent.putExtra("points", points(basicPoints))
        startActivity(intent)
        finish()
    }

    /**
     * Starts from the parsed basic score and adds one for each question whose recorded
     * answer_value equals the question's own answer_value; unanswered questions add nothing. For
     * example, basic "5" with 3 of 4 matching answers gives "8".
     */
    private fun points(points: String?): String {
        var p: Int = FormatUtils.parseNonNegativeInt(points)
        allQuestionList?.forEach { question ->
            val info = uploadList.find { it.question_id == question.question_id }
            if (info != null && question.answer_value == info.answer_value) {
                p++
            }
        }
        return p.toString()
    }

    private fun initData() {
        skipTime = intent.getLongExtra("skipTime", 0L)
        isTrial = intent.getBooleanExtra("isTrial", false)
        basicPoints = intent.getStringExtra("basicPoints")
        id = intent.getStringExtra("examinationId")
        cacheName = intent.getStringExtra("cacheName")
        beginDate = intent.getStringExtra("beginDate")
        // Both lists must be read before handleData and the page callback use them; the callback
        // dereferences both with !!.
        showQuestionList = intent.getParcelableArrayListExtra("showQuestionList")
        allQuestionList = intent.getParcelableArrayListExtra("allQuestionList")
        // Earlier answers are merged so already answered questions are not saved twice and still
        // count when scoring and uploading.
        val list = intent.getParcelableArrayListExtra<UploadInfo>("uploadList")
        if (list != null) {
            uploadList.addAll(list)
        }
        val list2 = intent.getStringArrayListExtra("questionIds")
        if (list2 != null) {
            questionIds.addAll(list2)
        }
        /**
         * 答案上传的结果
         */
        viewModel.resultList.observe(this) {
            // A result_status of "1" ends the formal test: the cache is cleared and the score
            // returned by the server, not one computed here, goes to the result page.
            if (it.rlt_data != null && it.rlt_data!!.result_status == "1") {
                CacheUtils.remove(cacheName)
                val intent = Intent(this, MsEnglishTestResultActivity::class.java)
                intent.putExtra("points", it.rlt_data!!.result_points)
                startActivity(intent)
                finish()
            }
        }
        viewModel.resultMessage.observe(this) {
            // An empty message is shown as the generic network error text.
            if (TextUtils.isEmpty(it)) {
                showToast(this.getString(R.string.net_error))
            } else {
                showToast(it)
            }

        }

        // Builds the pages; binding must already exist, which onCreate ensures by inflating it
        // before calling initData.
        handleData(showQuestionList)//处理数据

    }


    /**
     * 初始化ViewPager
     */
    private fun initView() {
        // Returning true consumes every touch, so the bar only displays the countdown and cannot
        // be dragged.
        binding.seekBar.setOnTouchListener { v, event ->
            true
        }
        // Swiping is disabled, so pages change only through saveAnswer.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // dataList and the adapter's fragments are built in the same order, so the page
                // position indexes the matching bean.
                val currentData = dataList[position];
                binding.tvContestTip.text = currentData.questionDesc
                binding.clTip.visibility =
                    if (currentData.questionDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                //刷新测试题下标
                val index =
                    allQuestionList!!.size - showQuestionList!!.size + position + 1
                binding.tvIndex.text = index.toString() + "/" + allQuestionList!!.size
                //刷新倒计时
                if (timer == null || position != timerPosition) {
                    timerPosition = position
                    startTimer(currentData.time)
                }
            }
        })
    }

    private var timer: Timer? = null
    private var timerPosition = -1
    private var isDateObserved = false

    fun startTimer(time: String) {
        // The question time is in minutes, so "3" gives 180000 ms, and the bar's max is 180
        // seconds.
        val millisecondTime: Long = FormatUtils.parseNonNegativeLong(time) * 60 * 1000
        // Tag "100" marks the full-colour stage that onTick steps down from.
        binding.seekBar.tag = "100"
        binding.seekBar.progressDrawable =
            this.resources!!.getDrawable(R.drawable.seekbar_ms_test)
        binding.seekBar.max = FormatUtils.parseNonNegativeInt(time) * 60
        timer?.cancel()
        timer = null
        if (skipTime < 0) {
            skipTime = 0
        }
        // A question resumed with skipTime 120000 and time "3" counts down 180000 - 120000 = 60000
        // ms.
        timer = Timer(millisecondTime - skipTime)
        timer!!.start()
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
     * 刷新考试时间剩余，看是否有可以继续答题的
     */
    private fun refreshData() {
        // The date is requested on every refresh, but the observer is attached only once, so
        // repeated restarts do not stack observers.
        viewModel.requestSystemDate()
        if (isDateObserved) {
            return
        }
        isDateObserved = true
        viewModel.systemDate.observe(this) {
            val begin = FormatUtils.parseDateTimeToMillis(beginDate)
            // Falls back to the device clock when the server returns no date.
            val end = if (it.isNullOrEmpty()) System.currentTimeMillis() else FormatUtils.parseDateTimeToMillis(it)
            var time = end - begin
            // A zero or negative elapsed time leaves the pages as they are.
            if (time > 0) {
                val anchorList = ArrayList<Question>()//已超时或已作答的部分
                val remainList = ArrayList<Question>()//需要展示的部分
                var temp = 0L
                var isFirstOpen = true
                // Walks the questions with a running total of their time budgets. For example,
                // with questions of 2 and 3 minutes and 4 minutes elapsed, the first ends at
                // 120000 ms, at or before 240000, and the second ends at 300000, after it.
                allQuestionList?.forEach { question ->
                    val totalTime =
                        question.answer_time
                    val t = FormatUtils.parseNonNegativeLong(totalTime) * 60 * 1000
                    temp += t
                    // The question's budget has not run out yet, but if it was already answered it
                    // is still set aside with the finished ones.
                    if (temp > time) {
                        if (questionIds.contains(question.question_id)) {
                            anchorList.add(question)
                        } else {
                            if (isFirstOpen) {
                                // The first open, unanswered question resumes part way through. In
                                // the example, skipTime = 180000 - (300000 - 240000) = 120000 ms,
                                // so its timer restarts with 1 minute left. Only that question
                                // sets skipTime.
                                isFirstOpen = false
                                skipTime = t - (temp - time)
                            }
                            remainList.add(question)
                        }
                    } else {
                        // The question's budget ended before now, so it is finished whether or not
                        // it was answered.
                        anchorList.add(question)
                    }
                }
                val newShowList = ArrayList<Question>()
                if (anchorList.size > 0) {
                    // Expired questions with no answer are recorded with "0", the same value a
                    // timer expiry saves, so they are uploaded and scored as unanswered.
                    anchorList.forEach {
                        if (!questionIds.contains(it.question_id)) {
                            questionIds.add(it.question_id)
                            val info = UploadInfo()
                            info.question_id = it.question_id
                            info.answer_value = "0"
                            uploadList.add(info)
                        }
                    }
                    newShowList.addAll(anchorList)
                }
                if (remainList.size > 0) {
                    newShowList.addAll(remainList)
                }
                //如果已结束的题数等于所有题的个数
                if (anchorList.size == allQuestionList!!.size) {
                    if (isTrial) {
                        //如果是体验考试
                        goResultPage()
                    } else {
                        //正式考试的情况
                        viewModel.updateExamination(id, gson.toJson(uploadList))
                    }
                } else {
                    // handleData appends to these lists, so they are cleared first;
                    // showQuestionList is replaced so the page number offset matches the new
                    // pages.
                    dataList.clear()
                    fragmentList.clear()
                    showQuestionList = remainList
                    handleData(remainList)
                }
            }
        }

    }

    /**
     * A countdown that ticks once per second and drives the progress bar for the current question.
     */
    inner class Timer(millisec: Long) :
        CountDownTimer(millisec, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Progress is in whole seconds left, matching the max set in startTimer.
            binding.seekBar.progress = (millisUntilFinished / 1000).toInt()
            // The bar changes colour in two steps, from "100" to "50" below half the max and from
            // "50" to "20" below a fifth; with max 180 that is below 90 and below 36 seconds. The
            // "20" step needs the tag to be "50", so a tick that starts below a fifth changes
            // colour over two ticks.
            if (millisUntilFinished / 1000 < binding.seekBar.max * 0.2) {
                if (binding.seekBar.tag == "50") {
                    binding.seekBar.tag = "20"
                    binding.seekBar.progressDrawable =
                        this@MsTestActivity.resources!!.getDrawable(R.drawable.seekbar_ms_test_20)//换进度条颜色
                    return
                }
            }
            if (millisUntilFinished / 1000 < binding.seekBar.max * 0.5) {
                if (binding.seekBar.tag == "100") {
                    binding.seekBar.tag = "50"
                    binding.seekBar.progressDrawable =
                        this@MsTestActivity.resources!!.getDrawable(R.drawable.seekbar_ms_test_50)//换进度条颜色
                }
            }
        }

        override fun onFinish() {
            // On expiry the current page's question is saved with "0", and saveAnswer then moves
            // on or ends the test.
            val info = dataList[binding.viewPager.currentItem]
            saveAnswer(info.questionId, "0")
            cancel()
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer is nulled as well, so the page callback treats the next call as having no
        // timer and starts a fresh one.
        timer?.cancel()
        timer = null
    }

    override fun saveAnswer(questionId: String, answerId: String) {
        // A question already recorded, by the user or by expiry, is ignored, so each question has
        // at most one UploadInfo.
        if (questionIds.contains(questionId)) {
            return
        }
        // The next question's countdown starts from its full time.
        skipTime = 0

        val answerDataCache = MsAnswerDataCache()
        answerDataCache.time = FormatUtils.formatDate(System.currentTimeMillis())
        val answerInfo = UploadInfo()
        answerInfo.question_id = questionId
        answerInfo.answer_value = answerId
        uploadList.add(answerInfo)
        // The whole answer list and a timestamp are written on every save, so the cache always
        // holds all answers so far.
        answerDataCache.uploadInfoList = uploadList

        questionIds.add(questionId)
        CacheUtils.writeCache(cacheName, gson.toJson(answerDataCache))

        // Moves on without animation; on the last page the test ends instead.
        if (binding.viewPager.currentItem < pagerAdapter!!.itemCount - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
        } else {
            if (isTrial) {
                //如果是体验考试
                goResultPage()
            } else {
                //正式考试的情况
                viewModel.updateExamination(id, gson.toJson(uploadList))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed; other keys return false without reaching the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * dataList and fragmentList hold one entry per page, in page order.
     */
    private var dataList = arrayListOf<MsTestBean>()
    private var pagerAdapter: MsTestPagerAdapter? = null
    private var fragmentList = arrayListOf<Fragment>()
    /**
     * Appends to dataList and fragmentList, so callers rebuilding the pages must clear both first,
     * as refreshData does.
     */
    private fun handleData(questionList: List<Question>?) {
        questionList?.forEach {
            val bean =
                MsTestBean()
            bean.questionText = it.question_text
            bean.questionImage = it.question_img
            bean.questionAudio = it.question_audio
            bean.questionDesc = it.question_tag
            bean.questionType = it.question_type
            bean.questionId = it.question_id
            bean.time = it.answer_time
            // Only the first answer slot decides the type: an image in slot 1 gives "2", else
            // audio in slot 1 gives "3", else "1" for text.
            bean.answerType = if (!it.answer1_image.isNullOrEmpty()) {
                "2"
            } else if (!it.answer1_audio.isNullOrEmpty()) {
                "3"
            } else "1"
            // Only non-empty slots of the chosen kind are added, and each keeps its slot number as
            // answerId.
            val answerList = arrayListOf<AnswerInfo>()
            when (bean.answerType) {
                "2" -> {
                    if (!it.answer1_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //图片答案
                        answerInfo.answerId = "1"
                        answerInfo.answerImage = it.answer1_image
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //图片答案
                        answerInfo.answerId = "2"
                        answerInfo.answerImage = it.answer2_image
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //图片答案
                        answerInfo.answerId = "3"
                        answerInfo.answerImage = it.answer3_image
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //图片答案
                        answerInfo.answerId = "4"
                        answerInfo.answerImage = it.answer4_image
                        answerList.add(answerInfo)
                    }
                }
                "3" -> {
                    if (!it.answer1_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //音频答案
                        answerInfo.answerId = "1"
                        answerInfo.answerAudio = it.answer1_audio
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //音频答案
                        answerInfo.answerId = "2"
                        answerInfo.answerAudio = it.answer2_audio
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //音频答案
                        answerInfo.answerId = "3"
                        answerInfo.answerAudio = it.answer3_audio
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //音频答案
                        answerInfo.answerId = "4"
                        answerInfo.answerAudio = it.answer4_audio
                        answerList.add(answerInfo)
                    }
                }
                else -> {
                    if (!it.answer1_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //文字答案
                        answerInfo.answerId = "1"
                        answerInfo.answerText = it.answer1_text
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //文字答案
                        answerInfo.answerId = "2"
                        answerInfo.answerText = it.answer2_text
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //文字答案
                        answerInfo.answerId = "3"
                        answerInfo.answerText = it.answer3_text
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        //文字答案
                        answerInfo.answerId = "4"
                        answerInfo.answerText = it.answer4_text
                        answerList.add(answerInfo)
                    }
                }
            }
            // 答案打乱
            answerList.shuffle()
            bean.answerList = answerList
            dataList.add(bean)
        }

        dataList.forEach {
            // questionType picks the fragment, which receives the bean as the Serializable "data";
            // an unknown type gets a fragment with no arguments.
            when (it.questionType) {
                "1" -> {
                    val fragment = MsTestType1Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data", it)
                    fragment.arguments = bundle
                    fragmentList.add(fragment)
                }
                "2" -> {
                    val fragment = MsTestType2Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data", it)
                    fragment.arguments = bundle
                    fragmentList.add(fragment)
                }
                "3" -> {
                    val fragment = MsTestType3Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data", it)
                    fragment.arguments = bundle
                    fragmentList.add(fragment)
                }
                "4" -> {
                    val fragment = MsTestType4Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data", it)
                    fragment.arguments = bundle
                    fragmentList.add(fragment)
                }
                else -> {
                    val fragment = MsTestUnknownFragment()
                    fragmentList.add(fragment)
                }
            }
        }
        // A new adapter is created on every call and replaces the previous one.
        pagerAdapter =
            MsTestPagerAdapter(
                this,
                fragmentList
            )
        binding.viewPager.adapter = pagerAdapter
        // The tip for the first page is set here too, so it shows before any page callback.
        if (dataList.size > 0) {
            val questionTip = dataList[0].questionDesc
            binding.tvContestTip.text = questionTip
            if (questionTip.isNullOrEmpty()){
                binding.clTip.visibility = View.GONE
            }else{
                binding.clTip.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Screen density is applied on every resources lookup, including the drawable lookups in
     * startTimer and onTick.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        DisplayHelper.applyScreenDensity(resources)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initData because handleData and the observers use its
        // views.
        binding = ActivityMsTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()//初始化数据
        initView()//初始化Viewpager

    }
}
