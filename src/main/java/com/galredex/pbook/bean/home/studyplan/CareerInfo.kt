/*
 * Groups career entries under one add date, which may be null.
 */
package com.galredex.pbook.bean.home.studyplan

data class CareerInfo(val add_date:String?,val list : List<ActionInfo>)
