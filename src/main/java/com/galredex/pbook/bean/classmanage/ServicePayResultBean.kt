/*
 * Response subclass whose rlt_data holds an optional Ans4servicepay payload, null by default.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.Ans4servicepay

data class ServicePayResultBean(var rlt_data: Ans4servicepay? = null) : Response() {
}
