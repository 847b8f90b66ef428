package com.galredex.pbook.bean.home.homepage.garden

/**
 * 查询未领取的种子、水、肥料
 */

data class SeedWaterFertilizer(val order_list: List<FlowerInfo>?,
                               val reward_list: List<WFDetail>?)
