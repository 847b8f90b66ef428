/*
 * Reply wrapper whose rlt_data holds a MyChallengeVideoBean page.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

data class MyChallengeVideoResultBean(
    val rlt_data: MyChallengeVideoBean
) : Response()
