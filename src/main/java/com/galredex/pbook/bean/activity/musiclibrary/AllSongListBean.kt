/*
 * Groups nullable custom and system playlist lists, both holding CustomSong entries.
 */
package com.galredex.pbook.bean.activity.musiclibrary

data class AllSongListBean(
    val customlist: List<CustomSong>?,
    val syslist: List<CustomSong>?
)
