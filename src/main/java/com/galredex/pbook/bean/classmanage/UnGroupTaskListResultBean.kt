/*
 * Response whose rlt_data carries the ungrouped Orgtasklist entries, null by default.
 */
package com.galredex.pbook.bean.classmanage

import com.galredex.pbook.bean.Response

data class UnGroupTaskListResultBean(var rlt_data: ArrayList<Orgtasklist>? = null) : Response()
