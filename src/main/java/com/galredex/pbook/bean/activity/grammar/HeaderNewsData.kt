/*
 * Chapter header payload with a study status and chapter id for each of three levels, plus URLs
 * and sections.
 */
package com.galredex.pbook.bean.activity.grammar

data class HeaderNewsData(
    val chapter: Chapter?,
    val level1_studystatus: String?,
    val level2_studystatus: String?,
    val level3_studystatus: String?,
    val level1_chapterid: String?,
    val level2_chapterid: String?,
    val level3_chapterid: String?,
    val url_libraryHD: String?,
    val url_wordsNewHD: String?,
    val url_chapter: String?,
    val sections: List<Section>,
    val userid: String)
{
    /**
     * These are declared in the body, so data-class equals, hashCode, copy and toString ignore
     * them.
     */
    var message: String?=null
var publish_status: String?=null

}
