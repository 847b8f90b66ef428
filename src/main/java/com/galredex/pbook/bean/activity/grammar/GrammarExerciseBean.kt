package com.galredex.pbook.bean.activity.grammar

/**
 * Description：语法闯关习题实体类
 */

data class GrammarExerciseBean(
        val answer1_audio: String,
        val answer1_image: String,
        val answer1_text: String?,
        val answer2_audio: String,
        val answer2_image: String,
        val answer2_text: String?,
        val answer3_audio: String,
        val answer3_image: String,
        val answer3_text: String?,
        val answer4_audio: String,
        val answer4_image: String,
        val answer4_text: String?,
        //答题时间
        val answer_time: String,
        //答案(ABCD)
        val answer_value: String,
        //题目音频
        val question_audio: String,
        //关卡句型id
        val question_base: String,
        //字典（ground-语法闯关所使用字典  study-对话学习使用字典）
        val question_dimension: String,
        //解析
        val question_explanation: String,
        //题目id
        val question_id: String,
        //题目图片
        val question_img: String,
        //关卡id
        val question_level: String,
        //关卡名称
        val question_name: String,
        //分值
        val question_points: String,
        //主题id
        val question_tag: String,
        //题干题目
        val question_text: String,
        //关卡题目卸载题干
        val question_demand: String?,
        //习题类型（0：无音频无图片、1：无音频有图片，2：无图片有音频， 3：图片音频）
        val question_type: String,
        //系列id
        val training_id: String,
        //系列名称
        val training_name: String
)
