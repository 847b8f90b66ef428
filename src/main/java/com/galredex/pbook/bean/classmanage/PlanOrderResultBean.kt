/*
 * A Response that carries an optional PlanOrderInfo in rlt_data, null by default.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class PlanOrderResultBean(var rlt_data:PlanOrderInfo? = null) : Response()
