package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.Response

/**
 *Description 获取仙尊首页头部信息的ResultBean
 */
data class GetHomeHeaderResultBean(
    val rlt_data: HomeHeaderInfo?
) : Response()
