/*
 * Reply for GetActivitiesRequest; rlt_data defaults to null when unset.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Response

data class GetActivitiesResultBean(var rlt_data:ActivityBean? = null):Response()
