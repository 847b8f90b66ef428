/*
 * Ground list reply; rlt_data is a nullable list of TrainingGroundBean.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class TrainingGroundResponse(
    val rlt_data: ArrayList<TrainingGroundBean>?
):Response()
