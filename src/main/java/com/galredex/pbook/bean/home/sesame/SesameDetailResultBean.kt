package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.Response

/**
 * 芝麻开门产品详情
 */
data class SesameDetailResultBean(var rlt_data: SesameDetailInfoBean?) : Response()
