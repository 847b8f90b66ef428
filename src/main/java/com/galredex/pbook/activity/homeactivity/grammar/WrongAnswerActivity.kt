/*
 * Shows the wrong-answer records of one grammar group and, when a record is tapped, loads its
 * detail, rebuilds the questions with the user's recorded choices and opens GrammarParsingActivity
 * with them. onCreate inflates the layout, wires the list and its click handler, reads groundId
 * from the intent, then observeViewModel requests the list and subscribes to the view model's
 * list, detail and error outputs. List results switch between the empty view and the RecyclerView.
 * Detail results and detail errors both close the wait dialog shown on click. initData must run
 * before observeViewModel, because loadList receives groundId.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.adapter.WrongAnswerAdapter
import com.galredex.pbook.activity.homeactivity.grammar.vm.WrongAnswerVM
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.bean.activity.grammar.GrammarAnswer
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.bean.activity.grammar.GrammarExerciseBean
import com.galredex.pbook.bean.activity.grammar.WrongAnswerDetailBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityWrongAnswerBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import app.util2.isNotNullOrEmpty
import app.util2.setGone
import app.util2.setVisible

/**
 * 语法错题
 */
class WrongAnswerActivity : BaseActivity() {
    lateinit var binding: ActivityWrongAnswerBinding
    lateinit var adapter: WrongAnswerAdapter
    /**
     * Set only in initData from the "groundId" intent extra; stays null when the extra is absent
     * and is passed to loadList as is.
     */
    var groundId: String? = null
    /**
     * Resolved on first access, which happens after onCreate has started, so the activity scope
     * exists when it is created.
     */
    private val viewModel: WrongAnswerVM by lazy {
        getActivityScopeViewModel(WrongAnswerVM::class.java) as WrongAnswerVM
    }
    private val gson = Gson()

    fun initView() {
        // 空视图
        binding.emptyView.emptyIcon.setImageResource(R.drawable.icon_my_plan_empty)
        binding.emptyView.emptyText.textSize = 18F
        binding.emptyView.emptyText.text = "暂无错题"
        binding.emptyView.emptyText.setTextColor(resources.getColor(R.color.sbc_header_text, null))
        // 返回键
        binding.ivBack.setOnClickListener { this.onBackClick(it) }
        // 列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = WrongAnswerAdapter(this)
        binding.recyclerView.adapter = adapter
        // 适配器点击监听
        adapter.setOnItemClickListener {
            viewModel.loadDetail(it)
            WaitDialog.show("正在加载错题")
        }
    }

    /**
     * 构建题目列表
     */
    private fun buildExercises(
        data: ArrayList<GrammarExerciseBean>?,
        map: ArrayMap<String, String>
    ): ArrayList<GrammarExercise> {
        // 解析题目（第一个选项为空的题目不显示）
        val exercises = ArrayList<GrammarExercise>()
        // A null list yields an empty result; items with an empty first option are dropped
        // entirely.
        data?.forEach { item ->
            if (item.answer1_text.isNotNullOrEmpty()) {
                val exercise = GrammarExercise()
                exercise.questionId = item.question_id
                exercise.questionText = item.question_text
                exercise.questionDesc = item.question_explanation
                exercise.answerValue = item.answer_value
                exercise.trainingName = item.training_name
                // Compares the user's recorded answer for this question with the correct one, e.g.
                // map["q1"] = "2" and answer_value "2" gives true.
                exercise.isCorrect = map[exercise.questionId] == item.answer_value
                // 解析题目选项
                val answerList = ArrayList<GrammarAnswer>()
                // 选项A
                if (!item.answer1_text.isNullOrEmpty()) {
                    val answer = GrammarAnswer()
                    answer.answerId = "1"
                    answer.answerText = item.answer1_text
                    // With answer_value "2" and a recorded choice of "3", option B is marked
                    // correct and option C selected, so both can be highlighted.
                    answer.isCorrect = exercise.answerValue == answer.answerId
                    answer.isSelected = map[exercise.questionId] == answer.answerId
                    answerList.add(answer)
                }
                // 选项B
                if (!item.answer2_text.isNullOrEmpty()) {
                    val answer = GrammarAnswer()
                    answer.answerId = "2"
                    answer.answerText = item.answer2_text
                    answer.isCorrect = exercise.answerValue == answer.answerId
                    answer.isSelected = map[exercise.questionId] == answer.answerId
                    answerList.add(answer)
                }
                // 选项C
                if (!item.answer3_text.isNullOrEmpty()) {
                    val answer = GrammarAnswer()
                    answer.answerId = "3"
                    answer.answerText = item.answer3_text
                    answer.isCorrect = exercise.answerValue == answer.answerId
                    answer.isSelected = map[exercise.questionId] == answer.answerId
                    answerList.add(answer)
                }
                // 选项D
                if (!item.answer4_text.isNullOrEmpty()) {
                    val answer = GrammarAnswer()
                    answer.answerId = "4"
                    answer.answerText = item.answer4_text
                    answer.isCorrect = exercise.answerValue == answer.answerId
                    answer.isSelected = map[exercise.questionId] == answer.answerId
                    answerList.add(answer)
                }
                // 设置选项集合
                exercise.answerList = answerList
                exercises.add(exercise)
            }
        }
        return exercises
    }

    /**
     * 详情加载
     * @param data 详情数据
     */
    private fun onDetailLoaded(data: WrongAnswerDetailBean?) {
        // 关闭进度对话框
        WaitDialog.dismiss()
        // 转换成题目集合
        val content = data?.result_content
        // result_content must be a JSON array of answer records; an empty string or non-array JSON
        // leaves array null, so no option is marked selected.
        val array = if (content.isNullOrEmpty()) null else JsonParser.parseString(content).takeIf { it.isJsonArray }?.asJsonArray
        val map: ArrayMap<String, String> = ArrayMap()
        array?.forEach {
            // Each element becomes an UploadInfo, keyed by question_id; a repeated question_id
            // overwrites the earlier answer.
            val info: UploadInfo = gson.fromJson(it, UploadInfo::class.java)
            map[info.question_id] = info.answer_value
        }
        // 跳转解析页
        val intent = Intent(this, GrammarParsingActivity::class.java)
        // The built exercises travel to the parsing page as an intent extra under "exerciseList".
        intent.putExtra("exerciseList", buildExercises(data?.question_list, map))
        startActivity(intent)
    }

    /**
     * 列表加载错误回调
     * @param message 错误消息
     */
    private fun onListError(message: String?) {
        // 空视图显示
        setVisible(binding.emptyView.contentLayout)
        // A list failure is shown the same way as an empty list: empty view visible, list hidden.
        setGone(binding.recyclerView)
        // 提示消息
        if (TextUtils.isEmpty(message)) {
            // A null or empty message falls back to the generic network error string.
            showToast(getString(R.string.net_error))
        } else {
            showToast(message)
        }
    }

    /**
     * 详情加载错误回调
     * @param message 错误消息
     */
    private fun onDetailError(message: String?) {
        // Closes the dialog opened by the item click, so a failed detail request does not leave it
        // on screen.
        WaitDialog.dismiss()
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityWrongAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.ivBack)
        // initView must precede observeViewModel, because the list observer calls adapter, which
        // is a lateinit created in initView.
        initView()
        initData()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Starts the list request for the group read by initData; the observers below receive its
        // result and any error.
        viewModel.loadList(groundId)
        viewModel.wrongAnswerListData.observe(this) {
            // A null or empty list shows the empty view configured in initView.
            if (it.isNullOrEmpty()) {
                // 空视图显示
                setVisible(binding.emptyView.contentLayout)
                setGone(binding.recyclerView)
            } else {
                setGone(binding.emptyView.contentLayout)
                setVisible(binding.recyclerView)
                // Only a non-empty list reaches the adapter; item clicks then pass the tapped item
                // to loadDetail.
                adapter.setDataList(it)
            }
        }
        viewModel.wrongAnswerDetailData.observe(this) {
            // Each detail result opens a new parsing page, one per loaded detail.
            onDetailLoaded(it)
        }
        viewModel.listErrorMessage.observe(this) {
            onListError(it)
        }
        viewModel.detailErrorMessage.observe(this) {
            onDetailError(it)
        }
    }

    /*
     * 返回键点击，关闭页面
     * */
    private fun onBackClick(view: View) {
        // Closing the page is the only back action; the click's view is not used.
        finish()
    }

    fun initData() {
        // 记录ID
        this.groundId = this.intent.getStringExtra("groundId")
    }
}
