/*
 * Builds one-time WorkManager requests that all run OnceWork under the tag OnceWorkTag. Each
 * function sets a different TaskInitiator string in the input Data, plus its own argument keys.
 * Plain enqueue is used, so repeated calls queue duplicate work.
 */
package app.work

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.galredex.pbook.common.work.OnceWork
import com.galredex.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean

fun enqueueAiMusicClear(context: Context, taskIds: String) {
    // An empty id string enqueues nothing; any other value is passed on whole, unsplit.
    if (taskIds.isEmpty()) return
    val data = Data.Builder()
        .putString("TaskInitiator", "AiMusicClearForTaskId")
        .putString("taskIds", taskIds)
        .build()
    val request = OneTimeWorkRequest.Builder(OnceWork::class.java)
        .addTag("OnceWorkTag")
        .setInputData(data)
        .build()
    WorkManager.getInstance(context).enqueue(request)
}

fun enqueueVideoInfo(context: Context, bean: CVCDownLoadBean) {
    // The bean travels as JSON text, since Data holds only primitives and strings; Data limits its
    // size, so a very large bean can make build() throw.
    val data = Data.Builder()
        .putString("TaskInitiator", "Video")
        .putString("videoInfo", Gson().toJson(bean))
        .build()
    val request = OneTimeWorkRequest.Builder(OnceWork::class.java)
        .addTag("OnceWorkTag")
        .setInputData(data)
        .build()
    WorkManager.getInstance(context).enqueue(request)
}

fun enqueueFileCheck(context: Context) {
    // Carries only the initiator key, with no arguments.
    val data = Data.Builder()
        .putString("TaskInitiator", "FileCheck")
        .build()
    val request = OneTimeWorkRequest.Builder(OnceWork::class.java)
        .addTag("OnceWorkTag")
        .setInputData(data)
        .build()
    WorkManager.getInstance(context).enqueue(request)
}

fun enqueueLessonDownload(context: Context, lessonId: String) {
    // lessonId is stored unchecked, so an empty id is still enqueued, unlike in
    // enqueueAiMusicClear.
    val data = Data.Builder()
        .putString("TaskInitiator", "FMDownload")
        .putString("KEY_LESSONID", lessonId)
        .build()
    val request = OneTimeWorkRequest.Builder(OnceWork::class.java)
        .addTag("OnceWorkTag")
        .setInputData(data)
        .build()
    WorkManager.getInstance(context).enqueue(request)
}
