/*
 * Holds one video submission's text, cover image size, cover and video.
 */
package com.galredex.pbook.bean.home.challenge

data class ChallengeVideoInfo(
//挑战投稿内容
        val feedback_desc: String,
//挑战视频稿图片大小
        val pic_size: String,
//挑战投稿视频封面
        val uploadpic: String,
//挑战投稿视频地址
        val uploadvideo : String
)
