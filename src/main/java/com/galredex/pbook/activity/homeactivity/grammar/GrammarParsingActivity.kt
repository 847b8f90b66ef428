/*
 * Shows a read-only review of grammar exercises passed in through the intent: a grid answer sheet
 * on top and, for the selected exercise, its numbered question, explanation, answer options and an
 * optional labelled line. onCreate inflates the binding and then calls initView before
 * bindListeners, because bindListeners attaches a click handler to the answer sheet adapter that
 * initView creates. Tapping a sheet cell calls showExercise with that index, which refills the
 * same shared views. The explanation is cut to five lines with a control that opens a full-text
 * overlay, and the next touch-down anywhere hides that overlay again.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.ScreenUtils.dpToPx
import app.util2.setBold
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.grammar.adapter.AnswerSheetAdapter
import com.galredex.pbook.activity.homeactivity.grammar.adapter.GrammarAnswerParsingAdapter
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityGrammarParsingBinding

class GrammarParsingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method reads it.
     */
    lateinit var binding: ActivityGrammarParsingBinding

    lateinit var listAdapter: GrammarAnswerParsingAdapter                            //选项列表
    /**
     * Null until initView reads the intent extra; showExercise indexes into it directly.
     */
    var exerciseList: ArrayList<GrammarExercise>? = null                             //答题卡列表
    lateinit var answerSheetAdapter: AnswerSheetAdapter                              //答题卡

    private fun initView() {
        binding.tvTitle.setBold()
        setRoundedBackground(
            binding.tvDeepseekParsing,
            Color.parseColor("#F4F4F8"),
            cornerRadiusPx = dpToPx(getThis(), 10f)
        )
        setRoundedBackground(
            binding.viewLine,
            Color.parseColor("#E1E4E9"),
            cornerRadiusPx = dpToPx(getThis(), 83f)
        )

        // When the extra is absent, the method returns on the next line and nothing below it is
        // set up.
        exerciseList = intent.getSerializableExtra("exerciseList") as ArrayList<GrammarExercise>?
        val exerciseList = exerciseList ?: return
        answerSheetAdapter = AnswerSheetAdapter(this, exerciseList)

        //答题卡
        val dividerItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpacingRes(R.dimen.dp_20)
            .setVerticalSpacingRes(R.dimen.dp_6)
            .setColorRes(R.color.transparent2)
            .setIncludeEdge(false)
            .build()
        binding.rvIndex.addItemDecoration(dividerItemDecoration)
        // Eight columns per row, which is why the row count below divides by 8.
        binding.rvIndex.layoutManager = GridLayoutManager(this, 8)
        binding.rvIndex.adapter = answerSheetAdapter

        // Row count is the ceiling of size / 8, e.g. 20 exercises give 20 % 8 = 4, so 20 / 8 + 1 =
        // 3 rows, while 25 exercises give 4 rows and trigger the three-row cap.
        val lineSize = exerciseList.size % 8
        val lineCount = if (lineSize == 0) exerciseList.size / 8 else exerciseList.size / 8 + 1
        if (lineCount > 3) {
            // Limit the answer sheet to three visible rows
            binding.rvIndex.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val layoutParams = binding.rvIndex.layoutParams
                    // At the first pre-draw the height covers every row, so scaling by 3 /
                    // lineCount keeps three rows, e.g. 400 px for 4 rows becomes 300 px; returning
                    // false skips this frame so it redraws at the new height, and removing the
                    // listener makes this run once.
                    layoutParams.height = (binding.rvIndex.height * 1.0f / lineCount * 3).toInt()
                    binding.rvIndex.layoutParams = layoutParams
                    binding.rvIndex.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        }

        //选项列表
        listAdapter = GrammarAnswerParsingAdapter(this)
        binding.listView.adapter = listAdapter

        // showExercise indexes the list without a bounds check, so it runs only when there is at
        // least one exercise.
        if (exerciseList.isNotEmpty()) {
            showExercise(0)
        }
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener(this::onBackClick)
        binding.tvShowAll.setOnClickListener(this::onShowAllClick)
        answerSheetAdapter.setOnItemClickListener { showExercise(it) }
    }

    //显示当前选择的题目
    private fun showExercise(index: Int) {
        // Reset to six on every call so the line count measured in the pre-draw below can exceed
        // five even if a previous exercise left it at five.
        binding.tvDeepseekParsing.maxLines = 6
        val exercise = exerciseList!![index]
        binding.tvTitle.text = "${index + 1}. ${exercise.questionText}"
        binding.tvDeepseekParsing.text = exercise.questionDesc
        // The full-text overlay gets the same explanation without the line limit.
        binding.tvDeepseekParsingAll.text = exercise.questionDesc
        listAdapter.setData(exercise.answerList!!)

        if (exercise.trainingName.isNullOrEmpty()) {
            setGone(binding.tvYfd)
        } else {
            setVisible(binding.tvYfd)
            // The two leading spaces give the icon a character to replace (span 0 to 1) and leave
            // one space between icon and text.
            val builder = SpannableStringBuilder("  ${exercise.trainingName}")
            val imageSpan = ImageSpan(this, R.drawable.icon_yfd, ImageSpan.ALIGN_BOTTOM)
            builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvYfd.text = builder
        }

        binding.tvDeepseekParsing.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // With maxLines at six, more than five lines means the text overflows five; it is
                // cut to five and the show-all control appears, and returning false cancels this
                // draw so the next one uses the new limit.
                if (binding.tvDeepseekParsing.lineCount > 5) {
                    binding.tvDeepseekParsing.maxLines = 5
                    setVisible(binding.tvShowAll)
                } else {
                    setGone(binding.tvShowAll)
                }
                binding.tvDeepseekParsing.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    //全屏查看
    private fun onShowAllClick(it: View) {
        // The overlay and its divider are shown together; dispatchTouchEvent hides both together.
        setVisible(binding.slAll)
        setVisible(binding.viewLine)
    }

    private fun onBackClick(it: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrammarParsingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        titleBarMarginTopAndDarkFont(binding.ivClose)
        initView()
        bindListeners()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked before passing the event on, so a touch-down anywhere closes the overlay and the
        // same touch still reaches the view under it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (binding.slAll.visibility == View.VISIBLE) {
                setGone(binding.slAll)
                setGone(binding.viewLine)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
