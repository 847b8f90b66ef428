package com.galredex.pbook.bean.home.challenge

/**
 * Every field, dates, statuses and feedback_count included, is a non-null String; nothing here
 * parses or checks them.
 */
data class ChallengeInfo(
//挑战id
	val challenge_id: String,
//挑战名称
	val challenge_name: String,
//挑战开始时间
	val challenge_begin_date: String,
//挑战结束时间
	val challenge_end_date: String,
//挑战简介
	val challenge_desc: String,
//挑战logo
	val challenge_pic: String,
//挑战大图
	val challenge_big_pic: String,
//挑战详情图
	val challenge_detail_pic: String,
//挑战发布日期
	val challenge_publish_date: String,
//挑战发布状态
	val challenge_publish_status: String,
//挑战视频投稿状态
	val challenge_feedback_status: String,
//过期状态
	val challenge_expire_status: String,
	val feedback_count: String
)
