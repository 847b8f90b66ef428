/*
 * Reply wrapper whose rlt_data holds a VerifyVideoListBean page.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

data class VerifyVideoListResultBean(
    val rlt_data: VerifyVideoListBean
) : Response()
