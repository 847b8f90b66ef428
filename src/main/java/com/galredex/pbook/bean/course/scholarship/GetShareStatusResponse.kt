/*
 * Carries the share-status reply, with ShareInfo in nullable rlt_data.
 */
package com.galredex.pbook.bean.course.scholarship

import com.galredex.pbook.bean.Response

data class GetShareStatusResponse(var rlt_data: ShareInfo? = null) : Response()
