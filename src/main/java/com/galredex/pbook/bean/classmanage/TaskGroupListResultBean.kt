package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

/*
"rlt_data": 任务分组列表
*/

data class TaskGroupListResultBean(var rlt_data: ArrayList<TaskGroupListInfoBean>? = null) : Response()
