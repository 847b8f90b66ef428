/*
 * Response carrying the picture-book list as BookInfo entries in rlt_data.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class GetBookListResponse(
    val rlt_data: List<BookInfo>

) : Response()
