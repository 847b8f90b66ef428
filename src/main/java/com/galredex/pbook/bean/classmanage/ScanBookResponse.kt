/*
 * A Response whose rlt_data holds the BookInfo for the scan, or null.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class ScanBookResponse(
    val rlt_data: BookInfo?
) : Response()
