package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.Response

/**
 *Description 获取学生信息的ResultBean
 */
data class GetStudentInfoResponse(
    val rlt_data: StudentInfo?
) : Response()
