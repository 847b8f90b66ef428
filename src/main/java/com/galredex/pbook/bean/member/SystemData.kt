/*
 * Holds the system data returned in SystemDataBean.rlt_data, and the trialOrgClassInfo elements
 * are untyped (Any).
 */
package com.galredex.pbook.bean.member

import java.util.ArrayList

data class SystemData(
    val mensa_hot_status: String?,
    val trialOrgClassInfo: ArrayList<Any>?
)
