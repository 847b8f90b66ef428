/*
 * Reply type shared by both rabbit requests, extending Response with a nullable
 * RabbitActivityQueryResult in rlt_data.
 */
package com.galredex.pbook.bean.member

import com.galredex.pbook.bean.Response

data class RabbitActivityQueryResultBean(
        val rlt_data: RabbitActivityQueryResult?
) : Response()
