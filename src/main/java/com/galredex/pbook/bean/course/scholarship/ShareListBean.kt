/*
 * Holds a page of InvitationInfo entries, where the list, page ID and total may each be null.
 */
package com.galredex.pbook.bean.course.scholarship

import java.util.ArrayList

data class ShareListBean(
    val list: ArrayList<InvitationInfo>?,
    val page_id: String?,
    val total: String?
)
