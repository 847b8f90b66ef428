package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

/**
 * The list itself may be null, which is a separate case from an empty list.
 */
data class GetCompetitionListResponse(val rlt_data:List<CompetitionInfo>?):Response()
