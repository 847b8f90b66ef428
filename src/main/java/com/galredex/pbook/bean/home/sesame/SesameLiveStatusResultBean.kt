package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Response

/**
 * 更新直播课程的状态
 */
data class SesameLiveStatusResultBean @JvmOverloads constructor(var rlt_data: Broadcast? = null) : Response()
