/*
 * Response whose rlt_data is a nullable flat list of CustomSong playlists.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import com.galredex.pbook.bean.Response

data class GetCustomSongListResponse(
    val rlt_data: List<CustomSong>?
) : Response()
