/*
 * Song entry whose isSelect and isPlaying flags default to false and can be changed. Of the other
 * fields, only mi can be reassigned. It must be Serializable because MusicListBean, which is
 * Serializable, holds a list of them.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import java.io.Serializable

data class Music(var isSelect: Boolean = false,
                 var isPlaying: Boolean = false,
                 val c: String,
                 val l: String,
                 val ma: String,
                 var mi: String,
                 val mp: String,
                 val mt: String,
                 val pn: String,
                 val p: String,
                 val si: String,
                 val sn: String,
                 val sp: String) : Serializable {
}
