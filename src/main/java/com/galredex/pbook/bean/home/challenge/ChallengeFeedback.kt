package com.galredex.pbook.bean.home.challenge

import java.io.Serializable

/**
 * Server values, counts included, are all strings and read-only; only isSelect can change.
 * Implements Serializable, so every added field must be serializable too.
 */
data class ChallengeFeedback (
    val admire_count: String,
    val chadmin_comment: String,
    val chadmin_comment_date: String,
    val chadmin_id: String,
    val customer_age: String,
    val customer_birthday: String,
    val customer_id: String,
    val customer_name: String,
    val customer_photo: String,
    val feedback_date: String,
    val feedback_id: String,
    val feedback_info: String,
    val feedback_status: String,
    val feedback_title: String,
    val view_count: String,

    val admire_status: String,
    val challenge_id: String,
    var isSelect: Boolean
): Serializable

/*admire_count	评论的点赞数
chadmin_comment	管理员或编辑的评论内容
chadmin_comment_date	由编辑评论的日期
chadmin_id	管理员或编辑的id
customer_age	用户年龄
customer_birthday	用户出生年月
customer_id	用户id
customer_name	用户名
customer_photo	用户头像
feedback_date	上传作品的日期
feedback_id	反馈内容的id
feedback_info	反馈内容
feedback_status	反馈状态
feedback_title	反馈内容的title
view_count	该反馈内容的阅读量
admire_status	是否点过赞
challenge_id	篇活动活动的id*/
