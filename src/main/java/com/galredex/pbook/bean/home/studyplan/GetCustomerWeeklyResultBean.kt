/*
 * Reply for GetCustomerWeeklyRequest; rlt_data holds WeeklyInfo, null by default.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Response

data class GetCustomerWeeklyResultBean(var rlt_data:WeeklyInfo? = null):Response()
