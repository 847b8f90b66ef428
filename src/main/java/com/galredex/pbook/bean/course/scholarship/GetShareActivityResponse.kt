/*
 * Carries the share-activity reply, with ActivityInfo in nullable rlt_data.
 */
package com.galredex.pbook.bean.course.scholarship

import com.galredex.pbook.bean.Response

data class GetShareActivityResponse(var rlt_data: ActivityInfo? = null) : Response()
