/*
 * Groups a chapter and its sections with chapter ids and study statuses for three levels and a
 * user.
 */
package com.galredex.pbook.bean.activity.grammar

data class Row(val chapter: Chapter?, val level1_chapterid: String?, val level1_studystatus: String?, val level2_chapterid: String?, val level2_studystatus: String?, val level3_chapterid: String?, val level3_studystatus: String?, val sections: List<Section>, val userid: String?)
