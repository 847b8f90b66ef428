/*
 * Carries one customer's reading and listening profile as a Serializable value object.
 */
package com.galredex.pbook.bean.home.homepage

import java.io.Serializable

/**
 * All twelve fields are nullable strings, including the counts and times, so callers must
 * null-check and parse them before using them as numbers.
 */
data class StudentInfo(val customer_id: String?,
                       val form_id: String?,
                       val form_name: String?,
                       val grade: String?,
                       val listening_grade: String?,
                       val listening_time: String?,
                       val reading_booktype: String?,
                       val reading_level: String?,
                       val reading_count: String?,
                       val shelf_books: String?,
                       val update_time: String?,
                       val wxcode: String?) : Serializable
