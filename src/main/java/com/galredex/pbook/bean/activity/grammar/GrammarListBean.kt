/*
 * One training entry in the grammar list; training_proficiency_id is the only nullable field.
 */
package com.galredex.pbook.bean.activity.grammar

data class GrammarListBean(


    val training_id: String,

    val trial_status: String,

    val training_name: String,

    val training_pic: String,

    val training_proficiency_id: String?,

    val training_proficiency_name: String,

    val question_correct_count:String
)
