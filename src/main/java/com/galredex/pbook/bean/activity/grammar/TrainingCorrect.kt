/*
 * Holds one training item's correct-answer counts and proficiency level, and is Serializable so it
 * can be carried in SubmitTrainingResult's trainingCorrectList.
 */
package com.galredex.pbook.bean.activity.grammar

import java.io.Serializable

/**
 * All counts are strings; the count fields can be reassigned, and the two proficiency-level counts
 * may be null.
 */
data class TrainingCorrect(var all_correct_count: String, var last_correct_count: String, val training_id: String, val training_name: String
                         , val training_proficiency_name: String, val training_proficiency_id: String, var next_proficiency_lv_count: String?, var proficiency_lv_count: String?)
                 : Serializable
