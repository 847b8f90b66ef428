/*
 * Response whose rlt_data holds the MyPlanListInfo groups. It is null by default.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class MyPlanListResponse(var rlt_data: MyPlanListInfo? = null):Response()
