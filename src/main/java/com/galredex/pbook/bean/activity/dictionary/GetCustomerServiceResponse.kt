/*
 * Reply wrapper whose rlt_data holds the customer service info and may be null.
 */
package com.galredex.pbook.bean.activity.dictionary

import com.galredex.pbook.bean.Response

data class GetCustomerServiceResponse(
    val rlt_data: CustomerServiceInfo?
):Response()
