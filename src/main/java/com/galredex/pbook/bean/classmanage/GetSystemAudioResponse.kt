/*
 * Response holding the RltData list that the class-resource request returns.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class GetSystemAudioResponse(val rlt_data:List<RltData>): Response()
