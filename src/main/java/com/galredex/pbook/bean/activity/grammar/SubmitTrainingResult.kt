package com.galredex.pbook.bean.activity.grammar

import java.io.Serializable

/**
 * des    :语法训练提交训练习题
 */
data class SubmitTrainingResult(val all_training_count: String,
                                val begin_date: String?,
                                val customer_id: String,
                                val ground_id: String,
                                val ground_name: String,
                                val mastered_training_count: String,
                                val max_points: String,
                                val order_id: String?,
                                val result_content: String,
                                val result_date: String,
                                val result_id: String,
                                val result_points: String,
                                val result_status: String,
                              val trainingCorrectList : ArrayList<TrainingCorrect>?,
                              val question_list: ArrayList<GrammarExerciseBean>?,
                              val training_times: String) : Serializable
