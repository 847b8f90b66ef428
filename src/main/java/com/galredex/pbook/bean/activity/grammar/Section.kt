/*
 * Carries one section's chapter id, id, number, context text and audio as non-null strings.
 */
package com.galredex.pbook.bean.activity.grammar

data class Section(val chapterId: String, val sectionAudio: String, val sectionContext: String, val sectionId: String, val sectionNo: String)
