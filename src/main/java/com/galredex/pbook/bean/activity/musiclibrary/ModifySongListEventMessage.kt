package com.galredex.pbook.bean.activity.musiclibrary

/**
 * 修改歌单后的事件消息
 */
data class ModifySongListEventMessage(var name: String, var path: String?)
