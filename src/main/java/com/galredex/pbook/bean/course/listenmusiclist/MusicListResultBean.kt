/*
 * Response wrapper whose rlt_data holds the music list page and may be null.
 */
package com.galredex.pbook.bean.course.listenmusiclist

import com.galredex.pbook.bean.Response
import java.io.Serializable

data class MusicListResultBean(
        val rlt_data: MusicListBean?
) : Response(), Serializable
