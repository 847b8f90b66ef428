/*
 * Reply to GetMusicListRequest, and rlt_data may be null.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import com.galredex.pbook.bean.Response

data class GetMusicListResponse(val rlt_data: MusicListBean?) : Response()
