/*
 * Response body that holds one nullable MyCompetitionDetailInfo under rlt_data.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetMyCompetitionDetailResponse(val rlt_data:MyCompetitionDetailInfo?):Response()
