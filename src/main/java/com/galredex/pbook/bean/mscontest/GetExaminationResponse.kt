/*
 * Response body that holds one nullable ExaminationInfo, shared by both examination requests.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetExaminationResponse(val rlt_data:ExaminationInfo?):Response()
