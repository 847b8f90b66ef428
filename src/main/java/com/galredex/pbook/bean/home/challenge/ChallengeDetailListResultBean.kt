package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

/**
 * 挑战详情列表实体类
 */
data class ChallengeDetailListResultBean(
    val rlt_data: ChallengeDetailListBean
) : Response()
