/*
 * Runs one-off background jobs for WorkManager, choosing the job from the "TaskInitiator" input
 * string: cache cleanup, a lesson audio download, a video cache download built from JSON, or
 * deleting music task record files by id. doWork reads the input, dispatches to at most one
 * branch, and reports success in every case, including a missing or unrecognised initiator.
 */
package com.galredex.pbook.common.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.galredex.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean
import app.constants.ApiPaths
import java.io.File
import app.cache.clean.CacheCleaner
import app.download3.MusicDownloader
import app.videocache.VideoCacheDownloader
import app.util2.isNotNullOrEmpty

class OnceWork(appContext: Context, val workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    fun clearTaskFiles(taskIds: String) {
        // listFiles returns null when the record directory is missing or unreadable, so the safe
        // call makes that case a no-op.
        File(ApiPaths.musicTaskRecordUrl).listFiles()?.forEach { file ->
            if (file.isFile) {
                // Whole ids only: for "5,12" the records "taskId_5" and "taskId_12" go, "taskId_2" stays.
                if (taskIds.split(",").contains(file.name.replace("taskId_", ""))) {
                    file.delete()
                }
            }
        }
    }

    override fun doWork(): Result {
        val inputData = workerParams.inputData
        val taskInitiator = inputData.getString("TaskInitiator")
        // With no "TaskInitiator" in the input, nothing runs and the worker still succeeds.
        taskInitiator?.let {
            when (taskInitiator) {
                "FileCheck" -> {
                    CacheCleaner().cleanCacheSafely()
                }

                "FMDownload" -> {
                    MusicDownloader().startDownload(inputData.getString("KEY_LESSONID"))
                }

                "Video" -> {
                    inputData.getString("videoInfo")?.let {
                        // Gson maps the "videoInfo" JSON onto CVCDownLoadBean; a null result skips
                        // the download.
                        val bean = Gson().fromJson(it, CVCDownLoadBean::class.java)
                        bean?.let { it1 ->
                            val downloadUrlInfo = VideoCacheDownloader()
                            downloadUrlInfo.startDownload(it1)
                        }
                    }

                }

                "AiMusicClearForTaskId" -> {
                    val taskIds = inputData.getString("taskIds")
                    // "taskIds" is a comma-separated id list; a null or empty value deletes
                    // nothing.
                    if (taskIds.isNotNullOrEmpty()) {
                        clearTaskFiles(taskIds!!)
                    }
                }
            }
        }
        return Result.success()
    }
}
