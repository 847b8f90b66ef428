/*
 * Reply type for SystemDataRequest, extending Response with a nullable SystemData payload.
 */
package com.galredex.pbook.bean.member

import com.galredex.pbook.bean.Response

data class SystemDataBean(
    val rlt_data: SystemData?
) : Response()
