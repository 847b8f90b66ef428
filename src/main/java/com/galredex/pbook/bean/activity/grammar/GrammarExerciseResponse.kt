package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

/**
 * Description：闯关习题实体类
 */

data class GrammarExerciseResponse(
        val rlt_data: ArrayList<GrammarExerciseBean>?
) : Response()
