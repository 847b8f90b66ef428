/*
 * Response body for the medal list; rlt_data may be null.
 */
package com.galredex.pbook.bean.home.medalwall

import com.galredex.pbook.bean.Response

data class MedalListResult(
    val rlt_data: List<RltData>?
) : Response()
