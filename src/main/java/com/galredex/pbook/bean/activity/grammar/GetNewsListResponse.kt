/*
 * Parsed reply to GetNewsListRequest. rlt_data is nullable, so check it before use.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class GetNewsListResponse (
        val rlt_data: NewsListBean?): Response()
