/*
 * Carries the share-list reply, with ShareListBean in nullable rlt_data.
 */
package com.galredex.pbook.bean.course.scholarship

import com.galredex.pbook.bean.Response

data class GetShareListResponse(var rlt_data: ShareListBean? = null) : Response()
