/*
 * Describes one playlist. Because isPlaying and isSelect are constructor properties, toggling
 * either changes equals and hashCode.
 */
package com.galredex.pbook.bean.activity.musiclibrary

data class CustomSong(
    var isPlaying:Boolean = false,
    var isSelect:Boolean = false,
    var isSys: String,
    val add_date: String,
    val music_count: String,
    val custom_cover_pic: String?,
    val customer_id: String,
    val playlist_id: String,
    val playlist_name: String
)
