package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Response

/**
 * 获取微直播练习结果
 */
data class GetExerciseResultBean(
        var rlt_data: ArrayList<ModelInfo>?


) : Response()
