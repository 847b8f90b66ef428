package com.galredex.pbook.bean.course.listenmusiclist

import java.io.Serializable

/**
 * 音乐列表项
 */
data class Mb(
        val c: String,           //唯一编号
        val l: String,           //跳转链接
        val ma: String,          //音乐名称
        val mp: String,          //音乐的播放地址和模型的下载地址
        val p: String,           //封面图片
        val si: String,          //音乐编号 //id
        val sn: String,
        val sp: String           //分享图片url
) : Serializable
