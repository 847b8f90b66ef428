/*
 * Index reply; rlt_data carries the banner pictures and may be null.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class TrainingGroundIndexResponse(
    val rlt_data: TrainingGroundIndexBean?
):Response()
