/*
 * Holds one weekly record as a Kotlin data class, so equals, hashCode, toString and copy are built
 * from all seventeen constructor properties, and Serializable lets it pass through Java
 * serialization.
 */
package com.galredex.pbook.bean.home.studyplan

import java.io.Serializable

/**
 * Only activity_content, study_day and weekly_img accept null. study_info_bean is the one var
 * property, and each StudyInfoBean in it must also be serializable, or writing this object fails.
 */
data class WeeklyInfo(val activity_content:String?,
                      val add_date:String,
                      val begin_date:String,
                      val customer_id:String,
                      val customer_name:String,
                      val customer_photo:String,
                      val end_date:String,
                      val finish_num:String,
                      val finish_percent:String,
                      val study_day:String?,
                      val study_info:String,
                      var study_info_bean: ArrayList<StudyInfoBean>,
                      val week:String,
                      val weekly_id:String,
                      val weekly_img:String?,
                      val winner_times:String,
                      val year:String):Serializable
