/*
 * Reply to GrammarListRequest; rlt_data can be null, not just empty.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class GrammarListResponse(

    val rlt_data: ArrayList<GrammarListBean>?
    ) : Response()
