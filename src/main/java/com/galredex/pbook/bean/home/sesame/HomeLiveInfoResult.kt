/*
 * Response carrying the home page's Broadcast list in a nullable rlt_data.
 */
package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Response

data class HomeLiveInfoResult(var rlt_data: ArrayList<Broadcast>?) : Response()
