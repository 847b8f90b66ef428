/*
 * Submits a finished grammar training round and shows its outcome. onCreate hides the root view
 * and wires the close and analysis buttons. It then posts a SubmitTrainingRequest built from the
 * "groundId" and "content" extras. The callback stores the returned SubmitTrainingResult in result
 * and fills the summary texts, proficiency list and score figures. It reveals the root whether or
 * not the request succeeded. The analysis button later turns that stored result back into
 * GrammarExercise items that mark the user's and the correct choices, and hands them to
 * GrammarParsingActivity.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.adapter.GrammarProficiencyLevelAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.grammar.GrammarAnswer
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.bean.activity.grammar.GrammarExerciseBean
import com.galredex.pbook.bean.activity.grammar.SubmitTrainingRequest
import com.galredex.pbook.bean.activity.grammar.SubmitTrainingResponse
import com.galredex.pbook.bean.activity.grammar.SubmitTrainingResult
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityGrammarExerciseResultBinding
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.isNotNullOrEmpty
import app.util2.setBold
import app.util2.setGone
import app.util2.setVisible

class GrammarExerciseResultActivity : BaseActivity() {

    lateinit var binding: ActivityGrammarExerciseResultBinding

    private var groundId: String? = null
    private var content: String? = null
    /**
     * Stays null until a successful submit response arrives; updateResultViews and the analysis
     * button both do nothing while it is null.
     */
    private var result: SubmitTrainingResult? = null

    private lateinit var listAdapter: GrammarProficiencyLevelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrammarExerciseResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.ivClose)
        // initView must run before initData: it creates listAdapter, which the network callback
        // uses, and hides the root until a response arrives.
        initView()
        bindClickListeners()
        initData()
    }

    fun initData() {
        groundId = intent.getStringExtra("groundId")
        content = intent.getStringExtra("content")
        sendSubmitRequest()
    }

    fun initView() {
        binding.root.setGone()
        binding.tvTitle3.setBold()
        binding.TextView1.setBold()
        binding.TextView2.setBold()
        binding.tvErrorCount.setBold()
        binding.tvCorrectCount.setBold()
        binding.tvCorrectPercent.setBold()

        listAdapter = GrammarProficiencyLevelAdapter(this, lifecycleScope)
        binding.listView.adapter = listAdapter
    }

    /**
     * Rebuilds reviewable exercises from the server's question list and the user's answers keyed
     * by question id. A question is kept only if answer1_text is non-empty, and answers 2 to 4 are
     * added only when their text is non-empty, with ids "1" to "4". For example, with answer_value
     * "2" and the user's entry "3", answer 2 is marked correct, answer 3 is selected, and the
     * question's isCorrect is false. A null list yields an empty list.
     */
    fun buildExerciseList(
        questionList: ArrayList<GrammarExerciseBean>?,
        answers: ArrayMap<String, String>
    ): ArrayList<GrammarExercise> {
        val exerciseList: ArrayList<GrammarExercise> = arrayListOf()
        if (questionList != null) {
            for (questionBean in questionList) {
                if (!questionBean.answer1_text.isNotNullOrEmpty()) continue
                val question = GrammarExercise()
                question.questionId = questionBean.question_id
                question.questionText = questionBean.question_text
                question.questionDesc = questionBean.question_explanation
                question.answerValue = questionBean.answer_value
                // A question with no recorded answer compares null against answer_value, so it
                // counts as incorrect unless answer_value is null too.
                question.isCorrect = answers[question.questionId] == questionBean.answer_value
                val answerArray = arrayListOf<GrammarAnswer>()
                if (!questionBean.answer1_text.isNullOrEmpty()) {
                    val answer1 = GrammarAnswer()
                    answer1.answerId = "1"
                    answer1.answerText = questionBean.answer1_text
                    answer1.isCorrect = question.answerValue == answer1.answerId
                    answer1.isSelected = answers[question.questionId] == answer1.answerId
                    answerArray.add(answer1)
                }
                if (!questionBean.answer2_text.isNullOrEmpty()) {
                    val answer2 = GrammarAnswer()
                    answer2.answerId = "2"
                    answer2.answerText = questionBean.answer2_text
                    answer2.isCorrect = question.answerValue == answer2.answerId
                    answer2.isSelected = answers[question.questionId] == answer2.answerId
                    answerArray.add(answer2)
                }
                if (!questionBean.answer3_text.isNullOrEmpty()) {
                    val answer3 = GrammarAnswer()
                    answer3.answerId = "3"
                    answer3.answerText = questionBean.answer3_text
                    answer3.isCorrect = question.answerValue == answer3.answerId
                    answer3.isSelected = answers[question.questionId] == answer3.answerId
                    answerArray.add(answer3)
                }
                if (!questionBean.answer4_text.isNullOrEmpty()) {
                    val answer4 = GrammarAnswer()
                    answer4.answerId = "4"
                    answer4.answerText = questionBean.answer4_text
                    answer4.isCorrect = question.answerValue == answer4.answerId
                    answer4.isSelected = answers[question.questionId] == answer4.answerId
                    answerArray.add(answer4)
                }
                question.answerList = answerArray
                exerciseList.add(question)
            }
        }
        return exerciseList
    }

    fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvViewAnalysis.setOnClickListener {
            val model = result ?: return@setOnClickListener
            // result_content is parsed as a JSON array whose elements deserialize to UploadInfo; a
            // later entry for the same question_id overwrites an earlier one.
            val uploadInfoList = JsonParser.parseString(model.result_content).asJsonArray
            val gson = Gson()
            val answers = ArrayMap<String, String>()
            for (jsonElement in uploadInfoList) {
                val uploadInfo = gson.fromJson(jsonElement, UploadInfo::class.java)
                answers[uploadInfo.question_id] = uploadInfo.answer_value
            }
            val intent = Intent(this, GrammarParsingActivity::class.java)
            // The ArrayList travels as a Serializable extra, and this screen then finishes, so it
            // is not returned to from the analysis page.
            intent.putExtra("exerciseList", buildExerciseList(result?.question_list, answers))
            startActivity(intent)
            finish()
        }
    }

    fun sendSubmitRequest() {
        val request = SubmitTrainingRequest()
        request.ground_id = groundId
        request.result_content = content
        // The callback checks the runtime type as well as isSuccess, because only
        // SubmitTrainingResponse carries rlt_data.
        CommonUtils.stringHelper.postJson(request) { _, result: Response?, error: NetErrorBean?, _ ->
            if (result != null && result.isSuccess && result is SubmitTrainingResponse) {
                // Only a successful submission raises the "RefreshTrainingGround" event.
                postEvent("RefreshTrainingGround")
                this.result = result.rlt_data
                updateResultViews()
            } else {
                showToast(if (error == null) getString(R.string.net_error) else error.msg)
            }
            // Runs on both branches, so a failed submit still reveals the screen, with the toast
            // shown and the result views left unfilled.
            binding.root.setVisible()
        }
    }

    fun updateResultViews() {
        val model = result ?: return

        listAdapter.setData(model.trainingCorrectList)

        var text = "目前 " + model.ground_name
        var spannable = SpannableStringBuilder(text)
        var span =
            ForegroundColorSpan(resources.getColor(R.color.pub_color_ff8763, null))
        // The prefix "目前 " is three characters, so the highlight starts at index 3 and covers
        // exactly ground_name; a name "B2" gives the span 3 to 5.
        spannable.setSpan(
            span,
            3,
            3 + model.ground_name.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.TextView1.text = spannable

        text = "已挑战 " + model.training_times + " 次"
        binding.TextView2.text = text

        text = "共 " + model.all_training_count + " 个语法点 已掌握 " + model.mastered_training_count + " 个"
        spannable = SpannableStringBuilder(text)
        span = ForegroundColorSpan(resources.getColor(R.color.pub_color_6bce5a, null))
        // "共 " is two characters, so the total count is highlighted from index 2; with
        // all_training_count "20" the span is 2 to 4.
        spannable.setSpan(
            span,
            2,
            2 + model.all_training_count.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span = ForegroundColorSpan(resources.getColor(R.color.pub_color_6bce5a, null))
        // The text between the two numbers is ten characters (space, four-character word, space,
        // three-character word, space), so the second span starts at 12 plus the first count's
        // length; with "20" and "5" it runs from 14 to 15.
        spannable.setSpan(
            span,
            12 + model.all_training_count.length,
            12 + model.all_training_count.length + model.mastered_training_count.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.TextView3.text = spannable

        model.trainingCorrectList?.let {
            text = "本次挑战 " + it.size + " 个语法点"
            spannable = SpannableStringBuilder(text)
            span = ForegroundColorSpan(resources.getColor(R.color.pub_color_6bce5a, null))
            // "本次挑战 " is five characters, so the highlight covers exactly the digits of the list
            // size; 12 items give the span 5 to 7.
            spannable.setSpan(
                span,
                5,
                5 + it.size.toString().length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvTitle3.text = spannable
        }

        val correctCount = FormatUtils.parseNonNegativeFloat(model.result_points)
        val allCount = FormatUtils.parseNonNegativeFloat(model.max_points)
        // toInt truncates toward zero: result_points "7" and max_points "9" give 77.77 and then
        // 77.
        val correctPercent = ((correctCount / allCount) * 100).toInt()

        text = correctPercent.toString() + "%"
        spannable = SpannableStringBuilder(text)
        val sp16 = ScreenUtils.getDimenPixelSize(this, R.dimen.sp_16)
        // The span covers only the trailing "%" sign and gives it the 16sp size and a normal style
        // span, while the digits keep the view's own styling; for 77 the span is index 2 to 3.
        spannable.setSpan(
            AbsoluteSizeSpan(sp16),
            correctPercent.toString().length,
            correctPercent.toString().length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            correctPercent.toString().length,
            correctPercent.toString().length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCorrectPercent.text = spannable

        binding.tvCorrectCount.text = model.result_points

        // Computed as max_points minus result_points after integer parsing, so 10 and 7 give 3.
        val errorCount: Int =
            FormatUtils.parseNonNegativeInt(model.max_points) - FormatUtils.parseNonNegativeInt(
                model.result_points
            )
        binding.tvErrorCount.text = errorCount.toString()
    }
}
