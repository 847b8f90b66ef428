/*
 * Response whose rlt_data carries the list of BookTabType entries.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class GetBookTypeResponse(val rlt_data: List<BookTabType>): Response()
