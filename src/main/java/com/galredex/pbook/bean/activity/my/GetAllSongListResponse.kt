package com.galredex.pbook.bean.activity.my

import com.galredex.pbook.bean.Response

/**
 * Reply of the unread message count request (GetMessageCountRequest); rlt_data may be null.
 */
data class GetAllSongListResponse(
    val rlt_data: UnreadCount?
) : Response() {
    data class UnreadCount(val unread: String?)
}
