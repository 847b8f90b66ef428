/*
 * Response type carrying nullable header news data and a nullable publish status.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class GetNewsResponse(val rlt_data: HeaderNewsData?,val extend_obj: PublishStatus?) : Response()
