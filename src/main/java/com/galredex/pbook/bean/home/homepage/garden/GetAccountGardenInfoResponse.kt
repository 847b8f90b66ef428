/*
 * Response wrapper whose rlt_data carries the account garden info, possibly null.
 */
package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Response

data class GetAccountGardenInfoResponse(val rlt_data: AccountGardenInfo?) : Response()
