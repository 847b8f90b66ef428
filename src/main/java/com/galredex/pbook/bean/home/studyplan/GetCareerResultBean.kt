/*
 * Career reply: a list of dated groups, null when unset.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Response

data class GetCareerResultBean(var rlt_data:List<CareerInfo>? = null):Response()
