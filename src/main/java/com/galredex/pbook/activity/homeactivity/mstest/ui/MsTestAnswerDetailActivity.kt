/*
 * Shows a finished test one question per page. It reads the examination id and two mode flags from
 * the intent, then asks the view model for the test. When the data arrives, it turns each Question
 * into a MsTestBean holding up to four AnswerInfo options. Unless isVerify is set, the submitted
 * answers in result_content are first parsed into uploadList, so handleData can mark which option
 * was chosen. Each bean is handed to a fragment chosen by question type, and those fragments fill
 * a ViewPager2 whose page callback reads dataList to set the index, the tip and the button
 * visibility.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.util2.DisplayHelper
import app.util2.setGone
import app.util2.setVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestPagerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.AnswerInfo
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MyTestAnswerDetailViewModel
import com.galredex.pbook.bean.mscontest.Question
import com.galredex.pbook.databinding.ActivityMsTestAnswerDetailBinding
import java.lang.reflect.Type

class MsTestAnswerDetailActivity : MsTestBaseActivity() {

    private val viewModel: MyTestAnswerDetailViewModel by lazy {
        getActivityScopeViewModel(MyTestAnswerDetailViewModel::class.java)
    }
    private val gson: Gson by lazy {
        Gson()
    }
    private lateinit var binding: ActivityMsTestAnswerDetailBinding
    private var pagerAdapter: MsTestPagerAdapter? = null
    /**
     * One fragment per entry of dataList, in the same order, so a pager position indexes both
     * lists.
     */
    private var fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Filled only by handleData; onPageSelected reads it by pager position.
     */
    private var dataList: ArrayList<MsTestBean> = arrayListOf()
    private var id: String? = null
    /**
     * When true, submitted answers are not loaded, so no option is ever marked selected.
     */
    private var isVerify: Boolean = false
    /**
     * Answers parsed from result_content; findAnswer searches this list by question id.
     */
    private val uploadList: ArrayList<UploadInfo> = arrayListOf()
    /**
     * When false, handleData clears isCorrect and isSelected on every option, hiding both the key
     * and the user's choice.
     */
    private var isShowAnswer: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsTestAnswerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        id = intent.getStringExtra("examinationId")
        isVerify = intent.getBooleanExtra("isVerify", false)
        isShowAnswer = intent.getBooleanExtra("isShowAnswer", true)
        // The request starts before the observers are registered; LiveData hands a newly
        // registered observer its latest value, so an early result is still delivered.
        viewModel.getData(id)
        viewModel.data.observe(this) {
            // A response with null rlt_data builds no pages at all.
            it.rlt_data?.apply {
                //非 isVerify 模式下读取已提交的答案
                if (!isVerify) {
                    // TypeToken keeps the generic element type, so Gson builds UploadInfo objects
                    // instead of generic maps.
                    val type: Type = object : TypeToken<List<UploadInfo>>() {}.type
                    // Gson returns null for null or empty input, so in that case nothing is added
                    // and no option is marked selected.
                    val infoList: List<UploadInfo>? = gson.fromJson(result_content, type)
                    if (infoList != null)
                        uploadList.addAll(infoList)
                }
                handleData(question_list)
            }
        }
        viewModel.message.observe(this) { msg ->
            if (TextUtils.isEmpty(msg))
                // A null or empty message falls back to the generic network error text.
                showToast(getString(R.string.net_error))
            else
                showToast(msg)
        }
    }

    private fun handleData(list: List<Question>?) {
        list?.forEach {
            // The submitted answer for this question, or null when there is none; it is always
            // null in isVerify mode because uploadList stays empty.
            val find = findAnswer(it.question_id)
            val msTestBean = MsTestBean()
            msTestBean.questionText = it.question_text
            msTestBean.questionImage = it.question_img
            msTestBean.questionAudio = it.question_audio
            msTestBean.questionDesc = it.question_tag
            msTestBean.questionType = it.question_type
            msTestBean.questionId = it.question_id
            msTestBean.time = it.answer_time
            msTestBean.answerValue = it.answer_value
            msTestBean.answerMode = "2"
            // The media kind of all options is decided by option 1 alone: an image beats audio,
            // and audio beats text. For example, an empty answer1_image with answer1_audio set
            // gives "3", so only the audio fields are read.
            msTestBean.answerType = when {
                !it.answer1_image.isNullOrEmpty() -> "2"
                !it.answer1_audio.isNullOrEmpty() -> "3"
                else -> "1"
            }
            // Each branch adds options 1 to 4 in order and skips empty slots, so the ids keep
            // their slot numbers even with gaps; with only slots 1 and 3 filled, the list holds
            // ids "1" and "3". For example, with answer_value "2" and a submitted "3", option 2 is
            // correct and option 3 is selected but not correct.
            val answerList: ArrayList<AnswerInfo> = arrayListOf()
            when (msTestBean.answerType) {
                "2" -> {
                    if (!it.answer1_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "1"
                        answerInfo.answerImage = it.answer1_image
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "2"
                        answerInfo.answerImage = it.answer2_image
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "3"
                        answerInfo.answerImage = it.answer3_image
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_image.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "4"
                        answerInfo.answerImage = it.answer4_image
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                }

                "3" -> {
                    if (!it.answer1_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "1"
                        answerInfo.answerAudio = it.answer1_audio
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "2"
                        answerInfo.answerAudio = it.answer2_audio
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "3"
                        answerInfo.answerAudio = it.answer3_audio
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_audio.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "4"
                        answerInfo.answerAudio = it.answer4_audio
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                }

                else -> {
                    if (!it.answer1_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "1"
                        answerInfo.answerText = it.answer1_text
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer2_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "2"
                        answerInfo.answerText = it.answer2_text
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer3_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "3"
                        answerInfo.answerText = it.answer3_text
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                    if (!it.answer4_text.isNullOrEmpty()) {
                        val answerInfo = AnswerInfo()
                        answerInfo.answerId = "4"
                        answerInfo.answerText = it.answer4_text
                        answerInfo.isCorrect = it.answer_value == (answerInfo.answerId)
                        answerInfo.isSelected = find != null && find.answer_value == (answerInfo.answerId)
                        answerList.add(answerInfo)
                    }
                }
            }
            // Runs after the options are built, so the options still appear, only without correct
            // or selected marks.
            if (!isShowAnswer) {
                answerList.forEach { info ->
                    info.isCorrect = false
                    info.isSelected = false
                }
            }
            msTestBean.answerList = answerList
            dataList.add(msTestBean)
        }
        // Unknown question types still get a placeholder page, which keeps fragmentList aligned
        // with dataList so each position points at the right bean.
        dataList.forEach {
            val fragment = when (it.questionType) {
                "1" -> MsTestType1Fragment()
                "2" -> MsTestType2Fragment()
                "3" -> MsTestType3Fragment()
                "4" -> MsTestType4Fragment()
                else -> null
            }
            if (fragment != null) {
                val bundle = Bundle()
                // The bean travels to the fragment as a Serializable under the key "data", so
                // MsTestBean must stay serializable.
                bundle.putSerializable("data", it)
                fragment.arguments = bundle
                fragmentList.add(fragment)
            } else
                fragmentList.add(MsTestUnknownFragment())
        }
        // The adapter is created only after every fragment is built, so the pager sees the full
        // list at once.
        pagerAdapter = MsTestPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = pagerAdapter
    }

    private fun initView() {
        // Swiping is off; pages change only through the previous and next buttons.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val bean = dataList[position]
                binding.tvContestTip.text = bean.questionDesc
                // The tip area is hidden when the question has no tag text.
                binding.clTip.visibility = if (bean.questionDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The shown index is 1-based: position 0 of 5 questions shows "1/5".
                binding.tvIndex.text = "${position + 1}/${dataList.size}"
                // On a single-question test, both buttons are hidden because position 0 is also
                // the last.
                if (position == 0)
                    binding.tvPrevious.setGone()
                else
                    binding.tvPrevious.setVisible()
                if (position == dataList.size - 1)
                    binding.tvNext.setGone()
                else
                    binding.tvNext.setVisible()
            }
        })
        binding.tvPrevious.setOnClickListener {
            // Jumps without animation; the buttons are hidden at the ends, so the target position
            // stays in range.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, false)
        }
        binding.tvNext.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    private fun findAnswer(id: String): UploadInfo? {
        // Returns the first upload whose question id matches; later duplicates are ignored.
        return uploadList.find { it.question_id == id }
    }

    /**
     * Runs DisplayHelper.applyScreenDensity on the resources on every request, so anything read
     * through this activity sees that adjustment.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        DisplayHelper.applyScreenDensity(resources)
        return resources
    }
}
