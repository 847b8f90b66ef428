/*
 * Response body that holds one nullable CompetitionInfo under rlt_data, on top of the shared
 * Response base.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetCompetitionDetailResponse(val rlt_data:CompetitionInfo?):Response()
