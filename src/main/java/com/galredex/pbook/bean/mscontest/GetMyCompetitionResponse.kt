/*
 * Response body that holds one nullable MyCompetitionInfo under rlt_data.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetMyCompetitionResponse(val rlt_data:MyCompetitionInfo?):Response()
