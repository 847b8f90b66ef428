/*
 * Runs a paged grammar quiz. The exercise list from the starting Intent becomes one
 * GrammarExerciseFragment per item inside a ViewPager2 with swiping turned off, so only the left
 * and right buttons move between pages. Answers arrive through recordAnswer, which fills the
 * answers map, moves the seek bar and re-checks whether the next button is enabled. A page
 * callback redraws the page counter and the button states. From the last page, submit turns the
 * answers into JSON and opens the result screen, while the close button and Back both go through
 * the exit dialog.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.util2.ScreenUtils
import app.util2.setBold
import app.util2.setRoundedBackground
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.adapter.GrammarExercisePagerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityGrammarExerciseBinding

class GrammarExerciseActivity : BaseActivity() {

    private lateinit var binding: ActivityGrammarExerciseBinding

    /**
     * Passed on unchanged to the result screen in submit.
     */
    private var groundId: String? = null

    private val gson by lazy { Gson() }

    private var isTrial = false

    /**
     * Keyed by question id, so answering the same question again replaces its entry and the size
     * counts distinct answered questions.
     */
    private val answers = ArrayMap<String, String>()

    private var exercises: ArrayList<GrammarExercise>? = null

    /**
     * Filled in the same order as exercises, so a page index is also an index into exercises.
     */
    private var fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrammarExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.ivClose)
        initView()
        // initView runs first, so the page callback is registered before initData sets the
        // adapter.
        initData()
        // An exit dialog the system re-created after a rotation gets its listener back.
        (supportFragmentManager.findFragmentByTag("GrammarDialog") as GrammarDialog?)?.setListener(exitListener)
    }

    private fun initData() {
        groundId = intent.getStringExtra("groundId")
        isTrial = intent.getBooleanExtra("isTrial", false)
        // Without this extra the method returns here, so no fragments or adapter are made and the
        // pager stays empty.
        exercises = intent.getSerializableExtra("exerciseList") as ArrayList<GrammarExercise>?
        exercises ?: return
        // The seek bar counts answered questions against the total; for example, 4 answered out of
        // 10 exercises shows 4 of 10.
        binding.seekBar.max = exercises!!.size
        exercises!!.forEach {
            fragments.add(GrammarExerciseFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("data", it)
                arguments = bundle
            })
        }
        val adapter = GrammarExercisePagerAdapter(this, fragments)
        binding.viewPager.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.tvPageIndex.setBold()
        // 点击关闭按钮
        binding.ivClose.setOnClickListener {
            showExitDialog()
        }

        // 设置上一页按钮
        binding.tvLeft.setOnClickListener {
            val prevItem = binding.viewPager.currentItem - 1
            binding.viewPager.apply {
                currentItem = prevItem
                setCurrentItem(currentItem, false)
            }
        }

        // 设置下一页/提交按钮
        binding.tvRight.setOnClickListener {
            // 如果是最后一页，则提交
            if (binding.viewPager.currentItem == fragments.size - 1) {
                // 关闭当前页面
                submit()
            } else {
                // 否则跳转到下一页
                if (answers.keys.contains(exercises!![binding.viewPager.currentItem].questionId)) {
                    // Reached only when the current question id is already in answers, so no page
                    // can be skipped unanswered.
                    val nextItem = binding.viewPager.currentItem + 1
                    binding.viewPager.apply {
                        currentItem = nextItem
                        setCurrentItem(currentItem, false)
                    }
                } else {
                    // The page stays where it is until recordAnswer stores an answer for this
                    // question.
                    showToast("请完成当前题目")
                }
            }
        }

        // 禁止左右滑
        binding.viewPager.isUserInputEnabled = false

        // 更新当前页码指示器
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val currentIndex = position + 1
                // Builds text like "3/10". Both spans cover only the current number, so for
                // "10/10" they cover the first two characters, which get the c33 color and the
                // sp_24 size.
                val builder = SpannableStringBuilder("$currentIndex/${fragments.size}")
                builder.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            R.color.c33, null
                        )
                    ),
                    0,
                    "$currentIndex".length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                builder.setSpan(
                    AbsoluteSizeSpan(
                        ScreenUtils.getDimenPixelSize(this@GrammarExerciseActivity, R.dimen.sp_24)
                    ),
                    0,
                    "$currentIndex".length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvPageIndex.text = builder
                // 当到达第一页时, 上一页按钮置灰
                if (position == 0) binding.tvLeft.setRoundedBackground(
                    Color.parseColor("#E1E4E9"),
                    ScreenUtils.dpToPx(this@GrammarExerciseActivity, 10f)
                )
                else binding.tvLeft.setBackgroundResource(R.drawable.bg_btn_radius_10dp_6bce5a)
                // Re-checks the next button against the pager's current item, so returning to a
                // page that already has an answer enables the button again.
                updateNavigationButtons()
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 当到达最后一页时，改变下一页按钮文字
                if (position == fragments.size - 1) {
                    // On this last page the same button calls submit instead of advancing.
                    binding.tvRight.text = "提交"
                } else {
                    binding.tvRight.text = "下一题"
                }
            }
        })
    }

    /**
     * Texts are set before show because the dialog reads them in onCreateView. The listener can be
     * set after show, since it is only read on a click. The tag from dialog.name matches the
     * lookup in onCreate.
     */
    private fun showExitDialog() {
        val dialog = GrammarDialog();
        dialog.title = "退出训练场"
        dialog.message = "退出后不保存本次学习记录，是否确认退出本次训练？"
        // This label appears on the dialog's tvCancel, the button that calls onExit, so it leads
        // to finish. The cancelText button only dismisses.
        dialog.confirmText = "退出"
        dialog.cancelText = "继续"
        dialog.show(supportFragmentManager, dialog.name)
        dialog.setListener(exitListener)
    }

    /**
     * Overrides only onExit, so onCopy keeps its empty default.
     */
    private val exitListener = object : GrammarDialog.GrammarDialogListener {
        override fun onExit() {
            finish()
        }
    }

    // 更新导航按钮状态
    private fun updateNavigationButtons() {
        // Because tvRight also submits on the last page, submitting stays disabled there until
        // that question has an answer.
        if (answers.keys.contains(exercises!![binding.viewPager.currentItem].questionId)) {
            binding.tvRight.isEnabled = true
            binding.tvRight.setBackgroundResource(R.drawable.bg_btn_radius_10dp_6bce5a)
        } else {
            binding.tvRight.isEnabled = false
            binding.tvRight.setRoundedBackground(Color.parseColor("#E1E4E9"), ScreenUtils.dpToPx(this, 10f))
        }
    }

    fun recordAnswer(questionId: String, answerId: String) {
        answers[questionId] = answerId
        // Progress follows the number of distinct answered questions, so changing an existing
        // answer leaves it unchanged.
        binding.seekBar.progress = answers.size
        updateNavigationButtons()
    }

    private fun submit() {
        val data = mutableListOf<UploadInfo>()
        // Adds one UploadInfo per answered question, pairing its question id with the chosen
        // answer id.
        answers.forEach { (questionId, id) ->
            data.add(
                UploadInfo().apply {
                    setQuestion_id(questionId)
                    setAnswer_value(id)
                })
        }

        val intent = Intent(this@GrammarExerciseActivity, GrammarExerciseResultActivity::class.java)
        intent.putExtra("groundId", groundId)
        // The whole answer list travels as a single JSON string under "content", beside the
        // groundId.
        intent.putExtra("content", gson.toJson(data))
        startActivity(intent)
        // finish removes the quiz, so Back from the result screen does not return to it.
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always opens the exit dialog and consumes the event. Every other key returns
            // false without reaching super.onKeyDown.
            showExitDialog()
            return true
        }
        return false
    }

}
