/*
 * Response whose rlt_data carries both playlist groups and may be null.
 */
package com.galredex.pbook.bean.activity.musiclibrary

import com.galredex.pbook.bean.Response

data class GetAllSongListResponse(
    val rlt_data: AllSongListBean?
) : Response()
