package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Response

/**
 * 获取水（肥料）明细
 */

data class GetRewardPageResponse(
    val rlt_data: RewardPageInfo?
) : Response()
