package com.galredex.pbook.bean.home.homepage.garden

import com.galredex.pbook.bean.Response

/**
 * 查询未领取的种子、水、肥料
 */

data class QuerySeedResponse(
    val rlt_data: SeedWaterFertilizer?
) : Response()
