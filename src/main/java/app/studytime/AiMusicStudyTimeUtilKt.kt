/*
 * Tracks study time per AI music task and uploads it. Task ids whose record changed are appended
 * to a comma-joined name list kept in the cache. uploadStudyTimeHistory matches that list against
 * files in the record directory, reads each file's cached record of start:/end: entries and turns
 * it into one AiTaskStudyTimeBean through buildStudyTimeBean. Only groups starting after the last
 * successful upload count. A successful post stores the new upload time and empties the name list,
 * so after a failure the names stay for the next attempt. computeStudyDuration walks records the
 * same way to give a running total.
 */
@file:JvmName("AiMusicStudyTimeUtilKt")

package app.studytime

import app.constants.ApiPaths
import app.user.CacheUtils
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.lastTimeUploadAIStudyStatisticsTime
import app.util2.saveLastTimeUploadAIStudyStatisticsTime
import app.util2.savePlayPosition
import com.galredex.pbook.bean.classmanage.AiMusicStudyTimeUploadRequest
import com.galredex.pbook.bean.classmanage.AiTaskStudyTimeBean
import java.io.File

/**
 * Record file names are this prefix plus the task id; uploadStudyTimeHistory strips the prefix
 * back off to get the id.
 */
private const val TASK_RECORD_PREFIX = "taskId_"

/**
 * Appended to the record directory path to form the cache key of the pending name list.
 */
private const val KEY_UPLOAD_HISTORY = "ModifyAiMusicHistoryFileNames"

private val taskRecordRootDir: String
    get() = ApiPaths.musicTaskRecordUrl


/**
 * 将任务ID添加到待上传历史文件名集合
 */
fun saveHistoryFileName(name: String) {
    // Names are stored as "a,b," with a trailing comma, so adding "c" gives "a,b,c,"; a name
    // already found in the string is not added again.
    val names = CacheUtils.readCache(taskRecordRootDir + KEY_UPLOAD_HISTORY)
    if (names.contains(name)) return
    val newValue = names + name + ","
    CacheUtils.writeCache(taskRecordRootDir + KEY_UPLOAD_HISTORY, newValue)
}

/**
 * 清空待上传历史文件名集合
 */
fun clearHistoryFileNames() {
    CacheUtils.writeCache(taskRecordRootDir + KEY_UPLOAD_HISTORY, "")
}

fun uploadStudyTimeHistory() {
    val uploadHistory = readHistoryFileNames()
    if (uploadHistory.isEmpty()) {
        return
    }
    val fileDir = File(taskRecordRootDir)
    if (!fileDir.exists()) {
        return
    }
    // A null listing, a missing directory or an empty name list ends the upload without posting
    // anything.
    val listFiles = fileDir.listFiles() ?: return
    // 筛选出未上传的文件
    val uploadFiles = listFiles.filter { file ->
        uploadHistory.split(",").contains(file.name)
    }
    if (uploadFiles.isEmpty()) return

    // Read once, so every file is measured against the same cutoff.
    val lastTimeUploadAIStudyStatisticsTime = lastTimeUploadAIStudyStatisticsTime


    //读取任务学习历史文件 并将原始数据进行组装
    val requestList = uploadFiles.mapNotNull { file ->
        val cacheHistoryTime = CacheUtils.readCache(taskRecordRootDir + file.name)
        val taskId = file.name.replace(TASK_RECORD_PREFIX, "")
        buildStudyTimeBean(taskId, cacheHistoryTime, lastTimeUploadAIStudyStatisticsTime)
    }
    if (requestList.isEmpty()) return
    val reqBean = AiMusicStudyTimeUploadRequest().apply {
        studytimelist = requestList
    }
    // The time stored is the device clock at the moment of success, and it becomes the cutoff for
    // the next upload.
    CommonUtils.stringHelper.postJson(reqBean) { _, response, _, _ ->
        if (response != null && "00" == response.rlt_code) {
            //保存最后一次上传时间
            saveLastTimeUploadAIStudyStatisticsTime(System.currentTimeMillis())
            //清空历史文件名缓存
            clearHistoryFileNames()
        }
    }
}

/**
 * 汇总历史记录中的学习时长，最后一段未结束时按当前时间计算，超出音乐时长的不计入
 */
fun computeStudyDuration(historyTimeString: String, musicTime: Int): Long {
    // The record is split on commas and its entries are collected into groups; each group closes
    // when the next start entry arrives. With "start:1000,end:5000,start:6000,end:9000,", the
    // start at 6000 closes the first group for 4000, and the empty last element closes the second
    // group for 3000, giving 7000. A string with no comma gives 0.
    var totalTime = 0L
    if (historyTimeString.contains(",")) {
        val split = historyTimeString.split(",")
        val tempList = arrayListOf<String>()
        split.forEachIndexed { index, it ->
            if (index == split.size - 1) {
                //最后一条：汇总前面剩余的一组，最后一条本身不加入
                var startVal = ""
                var endVal = ""
                // Scanning in reverse picks the latest start and the latest end within the group.
                tempList.reversed().forEach {
                    if (it.startsWith("start") && startVal.isEmpty()) {
                        startVal = it.replace("start:", "")
                    }
                    if (it.startsWith("end") && endVal.isEmpty()) {
                        endVal = it.replace("end:", "")
                    }
                }
                val startTimeLong = FormatUtils.parseNonNegativeLong(startVal)
                val endTimeLong = FormatUtils.parseNonNegativeLong(endVal)
                // Only the final group may lack an end; it then counts up to now, but not once
                // that elapsed time reaches musicTime.
                if (startTimeLong > 0 && endTimeLong > 0) {
                    totalTime += endTimeLong - startTimeLong
                } else if (startTimeLong > 0) {
                    //没有结束时间，按当前时间计算
                    val timeLong = System.currentTimeMillis() - startTimeLong
                    if (timeLong < musicTime) {
                        totalTime += timeLong
                    }
                }
                tempList.clear()
                return@forEachIndexed
            } else if (it.startsWith("start") || it.startsWith("end")) {
                //遇到start 将前面一组汇总
                if (it.startsWith("start")) {
                    var startVal = ""
                    var endVal = ""
                    tempList.reversed().forEach {
                        if (it.startsWith("start") && startVal.isEmpty()) {
                            startVal = it.replace("start:", "")
                        }
                        if (it.startsWith("end") && endVal.isEmpty()) {
                            endVal = it.replace("end:", "")
                        }
                    }
                    val startTimeLong = FormatUtils.parseNonNegativeLong(startVal)
                    val endTimeLong = FormatUtils.parseNonNegativeLong(endVal)
                    if (startTimeLong > 0 && endTimeLong > 0) {
                        totalTime += endTimeLong - startTimeLong
                    }
                    tempList.clear()
                }
                //下一条start 和end加入集合
                tempList.add(it)
            }
        }
    }
    return totalTime
}

fun buildStudyTimeBean(
    taskId: String,
    historyTimeString: String,
    lastTimeUploadAIStudyStatisticsTime: Long
): AiTaskStudyTimeBean? {
    // beginTime is the start of the first counted group; tempTimeLong sums the counted durations.
    var beginTime = 0L
    var tempTimeLong = 0L
    //例如：start:1750735905628,end:1750735915628
    if (historyTimeString.contains(",")) {
        val split = historyTimeString.split(",")
        val tempList = arrayListOf<String>()
        split.forEachIndexed { index, it ->
            if (index == split.size - 1) {
                //最后一条：汇总前面剩余的一组，最后一条本身不加入
                var startVal = ""
                var endVal = ""
                tempList.reversed().forEach {
                    if (it.startsWith("start") && startVal.isEmpty()) {
                        startVal = it.replace("start:", "")
                    }
                    if (it.startsWith("end") && endVal.isEmpty()) {
                        endVal = it.replace("end:", "")
                    }
                }
                val startTimeLong = FormatUtils.parseNonNegativeLong(startVal)
                val endTimeLong = FormatUtils.parseNonNegativeLong(endVal)
                // The final group also needs a start after the cutoff and both values positive; it
                // begins the upload when it is the only such group.
                if (startTimeLong > lastTimeUploadAIStudyStatisticsTime && startTimeLong > 0 && endTimeLong > 0) {
                    if (beginTime == 0L) beginTime = startTimeLong
                    val timeLong = endTimeLong - startTimeLong
                    tempTimeLong += timeLong
                }
                tempList.clear()
                return@forEachIndexed
            } else if (it.startsWith("start") || it.startsWith("end")) {
                //遇到start 将前面一组提交
                if (it.startsWith("start")) {
                    var startVal = ""
                    var endVal = ""
                    tempList.reversed().forEach {
                        if (it.startsWith("start") && startVal.isEmpty()) {
                            startVal = it.replace("start:", "")
                        }
                        if (it.startsWith("end") && endVal.isEmpty()) {
                            endVal = it.replace("end:", "")
                        }
                    }
                    val startTimeLong = FormatUtils.parseNonNegativeLong(startVal)
                    val endTimeLong = FormatUtils.parseNonNegativeLong(endVal)
                    // A middle group can set beginTime even without an end value, but it adds time
                    // only when both values are positive.
                    if (startTimeLong > lastTimeUploadAIStudyStatisticsTime) {
                        //只统计上次上传之后的记录
                        if (beginTime == 0L) {
                            beginTime = startTimeLong
                        }
                        if (startTimeLong > 0 && endTimeLong > 0) {
                            val timeLong = endTimeLong - startTimeLong
                            tempTimeLong += timeLong
                        }
                    }
                    tempList.clear()
                }
                //下一条start 和end加入集合
                tempList.add(it)
            } else {
                //start end 中间的值，直接加入集合
                tempList.add(it)
            }
        }

        if (beginTime == 0L) {
            //无需上传数据
            return null
        }
        // The reported span begins at the first counted start and lasts the summed durations, so
        // gaps are left out: with groups 1000–3000 and 5000–6000 after the cutoff, begin is 1000
        // and end is 1000 + 3000 = 4000.
        val startTimeStr = FormatUtils.formatDateTime(beginTime)
        val endTimeStr =
            FormatUtils.formatDateTime((beginTime + tempTimeLong))
        return AiTaskStudyTimeBean(taskId, startTimeStr, endTimeStr)
    }
    // A record with no comma yields null, so its task is skipped in the upload.
    return null
}

/**
 * 读取待上传历史文件名集合
 */
fun readHistoryFileNames(): String {
    return CacheUtils.readCache(taskRecordRootDir + KEY_UPLOAD_HISTORY)
}

/**
 * 清除上次上传标记
 */
fun resetLastUploadTime() {
    savePlayPosition(0)
}
