/*
 * Wraps a server reply carrying a nullable list of provinces.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class GetProvinceResponse(val rlt_data : List<ProvinceInfo>?): Response()
