/*
 * Activity content for one year and week; the content may be null.
 */
package com.galredex.pbook.bean.home.studyplan

data class ActivityBean(val activity_content: String?,
                        val week: String,
                        val year: String)
