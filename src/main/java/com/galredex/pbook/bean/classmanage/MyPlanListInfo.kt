/*
 * Plan payload holding class_status tabs plus study, trial, unset and complete plan lists. Any of
 * them may be null.
 */
package com.galredex.pbook.bean.classmanage

data class MyPlanListInfo(val class_status: ArrayList<TabInfo>?,
                          val study: ArrayList<PlanInfoBean>?,
                          val trial: ArrayList<PlanInfoBean>?,
                          val unset: ArrayList<PlanInfoBean>?,
                          val complete: ArrayList<PlanInfoBean>?)
