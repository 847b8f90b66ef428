/*
 * Holds one chapter of a book as plain strings: the book's metadata, the chapter's own details,
 * and one user's study progress on it.
 */
package com.galredex.pbook.bean.activity.grammar

/**
 * Every field is a non-null String, including counts and dates such as chapterWordnum, studyNum
 * and chapterDate. Any arithmetic or date comparison needs parsing first. Equality covers all
 * fields.
 */
data class Chapter(
        val bookAuthor: String,
        val bookCover: String,
        val bookId: String,
        val bookName: String,
        val bookRecommend: String,
        val bookStage: String,
        val bookStatus: String,
        val bookType: String,
        val chapterAbs: String,
        val chapterAr: String,
        val chapterDate: String,
        val chapterDesc: String,
        val chapterId: String,
        val chapterLexile: String,
        val chapterName: String,
        val chapterNo: String,
        val chapterNum: String,
        val chapterPic: String,
        val chapterPicUrl: String,
        val chapterStatus: String,
        val chapterWordnum: String,
        val createDate: String,
        val studyDate: String,
        val studyNum: String,
        val studyStatus: String,
        val userId: String
)
