/*
 * Fetches grammar training lists, proficiency lists and exercise questions for a ground, and
 * publishes each result through its own LiveData. Each load method builds a request bean and posts
 * it with this view model as the listener. Every reply then comes back through onAfterNet, which
 * routes by request path and either stores rlt_data or writes the error message. Exercise replies
 * are first converted by toExerciseList into GrammarExercise objects with shuffled answer options.
 * Replies for any other path are dropped.
 */
package com.galredex.pbook.activity.homeactivity.grammar.vm

import androidx.lifecycle.MutableLiveData

import app.util2.CommonUtils
import app.util2.isNotNullOrEmpty

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.grammar.GetProficiencyRequest
import com.galredex.pbook.bean.activity.grammar.GrammarAnswer
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.bean.activity.grammar.GrammarExerciseBean
import com.galredex.pbook.bean.activity.grammar.GrammarExerciseRequest
import com.galredex.pbook.bean.activity.grammar.GrammarExerciseResponse
import com.galredex.pbook.bean.activity.grammar.GrammarListBean
import com.galredex.pbook.bean.activity.grammar.GrammarListRequest
import com.galredex.pbook.bean.activity.grammar.GrammarListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

import java.util.Collections

class GrammarListVM : BaseViewModel(), INetinfo2Listener {

    private val listData = MutableLiveData<ArrayList<GrammarListBean>>()
    /**
     * The public and private names refer to the same MutableLiveData, so observers of listLiveData
     * see every value set on listData; the same holds for the two pairs below.
     */
    val listLiveData = listData

    private val proficiencyData = MutableLiveData<ArrayList<GrammarListBean>>()
    val proficiencyLiveData = proficiencyData

    private val exerciseData = MutableLiveData<ArrayList<GrammarExercise>>()
    val exerciseLiveData = exerciseData

    /**
     * trainingError only reports failures of the training list. Exercise and proficiency failures
     * share requestError, so an observer of it cannot tell which of the two failed.
     */
    val trainingError = MutableLiveData<String>()
    val requestError = MutableLiveData<String>()

    fun loadExercises(groundId: String?, trainingId: String) {
        val request = GrammarExerciseRequest()
        request.ground_id = groundId
        request.training_id = trainingId
        CommonUtils.stringHelper.postJson(request,this)
    }

    /**
     * trainingProficiencyId defaults to an empty string, so omitting it sets the request field to
     * "" rather than null.
     */
    fun loadGrammarList(groundId: String?, trainingProficiencyId: String? = ""){
        val request = GrammarListRequest()
        request.ground_id = groundId
        request.training_proficiency_id = trainingProficiencyId
        CommonUtils.stringHelper.postJson(request,this)
    }

    fun loadProficiency(groundId: String?){
        val request = GetProficiencyRequest()
        request.ground_id = groundId
        CommonUtils.stringHelper.postJson(request,this)
    }

    /**
     * Null data yields an empty list. A bean is kept only if answer1_text passes isNotNullOrEmpty;
     * answers 2 to 4 are then added one by one when non-empty. For example, texts in slots 1, 2
     * and 4 give three answers with ids "1", "2" and "4", in random order.
     */
    private fun toExerciseList(data: ArrayList<GrammarExerciseBean>?): ArrayList<GrammarExercise>{
        val list = arrayListOf<GrammarExercise>()
        if (data != null){
            for (bean in data){
                if (bean.answer1_text.isNotNullOrEmpty()){
                    val exercise = GrammarExercise()
                    exercise.questionId = bean.question_id
                    exercise.questionText = bean.question_text
                    exercise.questionDemand = bean.question_demand
                    exercise.questionType = bean.question_type
                    exercise.questionDesc = bean.training_name
                    val answerList = arrayListOf<GrammarAnswer>()
                    if (!bean.answer1_text.isNullOrEmpty()){
                        val answer = GrammarAnswer()
                        // answerId records the original slot number, so after the shuffle each
                        // answer can still be tied back to its position in the question data.
                        answer.answerId = "1"
                        answer.answerText = bean.answer1_text
                        answerList.add(answer)
                    }
                    if (!bean.answer2_text.isNullOrEmpty()){
                        val answer = GrammarAnswer()
                        answer.answerId = "2"
                        answer.answerText = bean.answer2_text
                        answerList.add(answer)
                    }
                    if (!bean.answer3_text.isNullOrEmpty()){
                        val answer = GrammarAnswer()
                        answer.answerId = "3"
                        answer.answerText = bean.answer3_text
                        answerList.add(answer)
                    }
                    if (!bean.answer4_text.isNullOrEmpty()){
                        val answer = GrammarAnswer()
                        answer.answerId = "4"
                        answer.answerText = bean.answer4_text
                        answerList.add(answer)
                    }
                    // answer options are presented in random order
                    Collections.shuffle(answerList)
                    exercise.answerList = answerList
                    list.add(exercise)
                }
            }
        }
        return list
    }

    /**
     * Assigning .value on LiveData requires the main thread, so this callback must be delivered
     * there. When the error bean is null, observers receive an empty message rather than no
     * update.
     */
    override fun onAfterNet(
        path: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        when (path){
            "ground/gettraining.json" -> {
                // Both the training and proficiency paths deliver a GrammarListResponse; only the
                // path decides which LiveData receives it.
                if (response is GrammarListResponse){
                    listData.value = response.rlt_data
                } else {
                    trainingError.value = bean?.msg ?: ""
                }
            }
            "ground/getquestion.json" -> {
                if (response is GrammarExerciseResponse){
                    exerciseData.value = toExerciseList(response.rlt_data)
                } else {
                    requestError.value = bean?.msg ?: ""
                }
            }
            "ground/getproficiency.json" -> {
                if (response is GrammarListResponse){
                    proficiencyData.value = response.rlt_data
                } else {
                    requestError.value = bean?.msg ?: ""
                }
            }
        }
    }
}
