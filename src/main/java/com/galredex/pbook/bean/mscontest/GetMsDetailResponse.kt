/*
 * Response body that holds one nullable MsDetailInfo under rlt_data.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetMsDetailResponse(val rlt_data:MsDetailInfo?):Response()
