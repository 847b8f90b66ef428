/*
 * Carries the upload-record reply, with UploadRecordData in nullable rlt_data.
 */
package com.galredex.pbook.bean.course.scholarship

import com.galredex.pbook.bean.Response

data class GetUploadRecordResponse(var rlt_data:UploadRecordData?=null): Response()
