package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Response

/**
 * 芝麻开门首页信息数据
 */
data class SesameHomeResultBean(var rlt_data: SesameHomeInfoBean?) : Response()
