/*
 * Saves the recorded study time and then uploads the study time history, in that order, always
 * reporting success.
 */
package com.galredex.pbook.common.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.studytime.uploadStudyTimeHistory
import study.StudyRecorder

class UploadLearningTimeWork(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        StudyRecorder().saveStudyTime()
        uploadStudyTimeHistory()
        return Result.success()
    }
}
