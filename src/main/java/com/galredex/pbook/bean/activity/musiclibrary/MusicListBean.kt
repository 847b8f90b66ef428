/*
 * Payload of GetMusicListResponse, where musicList and music_time may be null but both prefix
 * strings are non-null.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import java.io.Serializable
import java.util.ArrayList

data class MusicListBean(
        val model_url_prefix: String,
        val musicList: ArrayList<Music>?,
        val step_url_prefix: String,
        val music_time: String?
):Serializable
