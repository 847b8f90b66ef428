/*
 * Holds a nullable list of RecordBean items plus page_id and total strings.
 */
package com.galredex.pbook.bean.course.scholarship

data class UploadRecordData(
    val list : ArrayList<RecordBean>? ,
    val page_id : String? ,
    val total : String?
)
