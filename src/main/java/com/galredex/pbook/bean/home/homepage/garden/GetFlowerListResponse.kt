/*
 * Response for the flower list, where rlt_data holds GiftBoxInfo items and may be null.
 */
package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Response

data class GetFlowerListResponse(val rlt_data: ArrayList<GiftBoxInfo>?,val extend_obj: String) : Response()
