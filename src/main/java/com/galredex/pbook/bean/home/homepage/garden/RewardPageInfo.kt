package com.galredex.pbook.bean.home.homepage.garden

/**
 * 获取水（肥料）明细
 */

data class RewardPageInfo(val list: List<WFDetail>?,
                          val page_id: String,
                          val total: String)
