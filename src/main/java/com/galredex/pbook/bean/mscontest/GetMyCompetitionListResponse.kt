/*
 * Response body that holds a nullable list of MyCompetitionListInfo entries.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetMyCompetitionListResponse(val rlt_data:List<MyCompetitionListInfo>?):Response()
