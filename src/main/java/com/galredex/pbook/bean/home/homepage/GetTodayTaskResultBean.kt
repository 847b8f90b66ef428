package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.Response

/**
 *Description 获取当天任务数据的ResultBean
 */
data class GetTodayTaskResultBean(
    val rlt_data: TodayTaskInfo?
) : Response()
