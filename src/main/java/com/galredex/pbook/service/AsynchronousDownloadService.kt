/*
 * Runs one background job per intent on the IntentService worker thread. The job is chosen by the
 * "TaskInitiator" string extra. Each branch reads its own extras and passes them to a downloader,
 * a cache or a cleaner. An intent without that extra, or with an unmatched value, does nothing.
 */
package com.galredex.pbook.service

import android.app.IntentService
import android.content.Intent
import app.cache.RhymeCache
import app.cache.clean.CacheCleaner
import app.download3.MusicDownloader
import com.galredex.pbook.util.IGxtConstants.TempResType
import download.TempResDownloader

class AsynchronousDownloadService : IntentService("AsynchronousDownloadService") {

    override fun onHandleIntent(intent: Intent?) {
        val taskInitiator = intent?.getStringExtra("TaskInitiator")
        if (taskInitiator != null) {
            when (taskInitiator) {
                "StepTempRes" -> {
                    val tempResUrl = intent?.getStringExtra("url")
                    val tempResType = intent?.getStringExtra("type")
                    // The "type" extra must be present and exactly match a TempResType constant
                    // name; otherwise the !! or valueOf throws.
                    val tempResTypeEnum = TempResType.valueOf(tempResType!!)
                    TempResDownloader().addTask(tempResUrl, tempResTypeEnum)
                }

                "Video" -> {

                }

                "FMDownload" -> {//曲库音频下载
                    val rhymeId = intent?.getStringExtra("KEY_LESSONID")
                    MusicDownloader().startDownload(rhymeId)
                }

                "MusicLibraryCache" -> {//曲库音频缓存
                    val nurseryRhymesId = intent?.getStringExtra("nurseryRhymesId")
                    val url = intent?.getStringExtra("url")
                    val imageUrl = intent?.getStringExtra("imageUrl")
                    val musicName = intent?.getStringExtra("musicName")
                    RhymeCache().cacheRhyme(nurseryRhymesId, url, musicName, imageUrl)
                }

                "FileCheck" -> {//文件检查
                    CacheCleaner().cleanCacheSafely()
                }
            }
        }
    }
}
