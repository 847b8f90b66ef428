/*
 * Response carrying a nullable list of per-class undo task entries.
 */
package com.galredex.pbook.bean.home.studyplan

import com.galredex.pbook.bean.Response
import java.util.ArrayList

data class UndoTaskListResultBean(
        var rlt_data: ArrayList<UndoTaskListInfoBean>? = null
): Response()
