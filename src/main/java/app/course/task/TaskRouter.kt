/*
 * Routes a course task to the screen for its step type: music tracks, a course purchase check, an
 * evaluation page, or the task detail page as the fallback. The caller sets the public fields
 * first and then calls dispatchByStepType, which reads them. The music and purchase branches reach
 * their screens through callbacks from HttpRequester.http.postJson, so those screens open after
 * the request returns. queryMusicList stores its result back into musicBean before
 * openMusicActivity reads it. The purchase branch chains two requests: queryCourseBuy, then
 * queryPeriodInfo, which hands off to StepListDialogHelper.
 */
package app.course.task

import android.app.Activity
import android.content.Intent
import app.steplist.StepListDialogHelper
import toast.ToastUtil
import app.net.HttpRequester
import app.util2.isNotNullOrEmpty
import com.google.gson.Gson
import com.galredex.pbook.activity.homeactivity.classmanage.ui.EvaluationTaskActivity
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.AiMusicActivity
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.musiclibrary.Music
import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean
import com.galredex.pbook.bean.classmanage.AiMusicListRequest
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult
import com.galredex.pbook.bean.classmanage.QueryPeriodInfoRequestBean
import com.galredex.pbook.bean.classmanage.QueryPeriodInfoResultBean
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean
import com.galredex.pbook.service.music.MusicInfo

internal class TaskRouter(val context: Activity) {

    var stepType: String? = ""//1:激活音乐,2:购课,3：评量

    var clockInStatus: String? = ""//1：未打卡0;2：打卡
    var classId: String? = ""
    var taskId: String? = ""
    var taskName: String? = ""
    var studyDate: String? = ""

    var teacher = false

    /**
     * Read by queryCourseBuy as "courseId,periodId"; anything after the second comma-separated
     * token is ignored.
     */
    var courseIds: String? = ""
    var reportId: String? = ""
    var answerList: ArrayList<CourseAnswerInfo>? = null

    /**
     * Only read by the evaluation branch, which expects JSON that Gson maps onto
     * CreateQuestionOrReplyUploadBean.
     */
    var jsonData: String? = ""
    /**
     * Either set by the caller or replaced by the list that queryMusicList fetches;
     * openMusicActivity force-unwraps it.
     */
    var musicBean: MusicListBean? = null
    var completed = true

    var autoPlay = false  //立即自动播放

    fun dispatchByStepType() {

        when (stepType) {

            "1" -> {//音乐

                // A stored list opens only when hasMusicList also sees clock-in status "1".
                // autoPlay always makes a fresh request, even when a stored list exists.
                if (hasMusicList()||autoPlay) {
                    if(autoPlay){
                        queryMusicList()
                    }else{
                        openMusicActivity()
                    }

                }else{
                    openTaskDetail()
                }

            }

            "2" -> {//购课

                // With no course ids this branch does nothing, not even open the detail page.
                if (courseIds.isNotNullOrEmpty()) {
                    queryCourseBuy()
                }

            }

            "3" -> {//评量

                // Any exception from parsing or launching is only printed, and no screen opens.
                try {
                    val cusOrReplyBean = Gson().fromJson(jsonData, CreateQuestionOrReplyUploadBean::class.java)

                    // Only the first entry's test_url is used, so an empty data array or a blank
                    // first URL shows a toast and stops.
                    if (cusOrReplyBean.data == null
                        || cusOrReplyBean.data.isEmpty()
                        || cusOrReplyBean.data[0] == null
                        || cusOrReplyBean.data[0].test_url == null
                        || cusOrReplyBean.data[0].test_url.length == 0
                    ) {

                        ToastUtil.show(context, "评量链接为空")
                        return
                    }

                    val intent = Intent(context, EvaluationTaskActivity::class.java)
                    intent.putExtra("testUrl", cusOrReplyBean.data[0].test_url)
                    intent.putExtra("isCompleted", completed)

                    intent.putExtra("taskId", taskId)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            else -> openTaskDetail()

        }
    }

    fun openTaskDetail() {
        val intent = Intent(context, TaskDetailActivity::class.java)
        intent.putExtra("classId", classId)
        intent.putExtra("taskId", taskId)
        intent.putExtra("taskName", taskName)
        intent.putExtra("isCompleted", completed)
        // Clock-in counts as done only for status "2"; an empty or null status gives false.
        intent.putExtra("isClockIn", clockInStatus == "2")
        // The isTeacher extra is left out entirely for non-teachers, so the receiver sees its own
        // default.
        if(teacher){
            intent.putExtra("isTeacher", true)
        }

        // The local copy lets the null check smart-cast the mutable property for the extra below.
        val answerList = answerList
        if (!answerList.isNullOrEmpty()) {
            intent.putParcelableArrayListExtra("answerList", answerList)
        }

        context.startActivity(intent)
    }

    private fun hasMusicList() : Boolean {

        // True only for step "1" with clock-in status "1" and a non-empty stored music list.
        return (musicBean != null&&"1"==stepType&&"1"==clockInStatus
                && musicBean!!.musicList != null
                && musicBean!!.musicList!!.isNotEmpty())

    }

    private fun queryMusicList() {
        HttpRequester.http.postJson(AiMusicListRequest().apply {
            this.task_id = taskId
            this.task_name = taskName
            this.study_date = studyDate
        }) { tag, response, netErrorBean, tComment ->
            if (response is GetMusicListResponse) {
                // A response whose music list is null or empty counts as no result.
                val rltData = response.rlt_data?.takeIf { !it.musicList.isNullOrEmpty() }
                if (rltData != null) {
                    // Duplicate music ids get the item's index appended
                    val musicIds = ArrayList<Any?>()
                    // Scans in order and records each id after any change. For example, three
                    // tracks sharing one id at indexes 0, 1 and 2 keep the id, then get it
                    // combined with 1, then with 2.
                    rltData.musicList!!.filterIndexed { index, music ->
                        if (musicIds.contains(music.mi)) {
                            music.mi = music.mi + index
                        }
                        musicIds.add(music.mi)
                    }
                    this@TaskRouter.musicBean = rltData
                    this@TaskRouter.openMusicActivity()
                    return@postJson
                }
            }
            // Reached on a network failure, an unexpected response type or an empty list, so the
            // user still lands on the detail page.
            this@TaskRouter.openTaskDetail()
        }
    }

    private fun buildMusicInfos(music: MusicListBean, taskId: String?, isComplete: Boolean): ArrayList<MusicInfo> {
        val musicList = ArrayList<MusicInfo>()
        val size: Int = music.musicList!!.size
        for (i in 0 until size) {
            val track: Music = music.musicList[i]
            val item = MusicInfo()
            item.tag = "taskId_$taskId"
            item.musicId = track.mi
            item.songName = track.sn
            // Every track gets the same list-level music_time as its duration.
            item.duration = music.music_time
            // Cover and play paths are relative and joined to the shared model_url_prefix.
            item.coverUrl = music.model_url_prefix + track.ma
            item.playPath = music.model_url_prefix + track.mp
            // Status is the string "1" for a completed task and "0" otherwise.
            item.status = if (isComplete) "1" else "0"
            musicList.add(item)
        }
        return musicList
    }

    private fun openMusicActivity() {
        val intent = Intent(context, AiMusicActivity::class.java)
        intent.putExtra("musicList", buildMusicInfos(musicBean!!, taskId, completed))
        // The raw bean goes along with the converted MusicInfo list, so the receiver gets both
        // forms.
        intent.putExtra("dialogMusicListData", musicBean)
        intent.putExtra("isCompleted", completed)
        context.startActivity(intent)
    }

    private fun queryCourseBuy() {
        var courseId = ""
        var periodId = ""
        // For example, "12,34" gives courseId "12" and periodId "34". "12" alone leaves periodId
        // empty.
        courseIds!!.split(",".toRegex()).toTypedArray().forEachIndexed { i, s->
            when (i) {
                    0 -> {
                        courseId = s
                    }
                    1 -> {
                        periodId = s
                    }
                }
        }

        HttpRequester.http.postJson(QueryCourseBuyRequestBean().apply {
            this.course_id = courseId
        }) { tag, response, netErrorBean, tComment ->
            if (response is QueryCourseBuyResult && response.rlt_data != null) {
                val courseName = response.rlt_data.course_name
                // With code "00", order status "1" or "3" requests the step list with open set to
                // false. Status "2" shows an expiry toast and ends the flow. Any other status
                // passes open as true.
                if ("00" == response.rlt_code) {
                    when (response.rlt_data.order_status) {
                        "1", "3" ->
                            this@TaskRouter.queryPeriodInfo(courseId, periodId, courseName, false)
                        "2" ->
                            ToastUtil.show(context, "课程已过期")
                        else -> this@TaskRouter.queryPeriodInfo(courseId, periodId, courseName)
                    }
                } else {
                    // A non-"00" code still proceeds with open left at its default of true.
                    this@TaskRouter.queryPeriodInfo(courseId, periodId, courseName)
                }
            } else {
                this@TaskRouter.queryPeriodInfo(courseId, periodId)
            }
        }
    }

    private fun queryPeriodInfo(
        courseId: String,
        periodId: String,
        courseName: String = "",
        open: Boolean = true
    ) {
        HttpRequester.http.postJson(QueryPeriodInfoRequestBean().apply {
            this.course_id = courseId
            this.period_id = periodId
        }) { tag, response, netErrorBean, tComment ->
            if (response is QueryPeriodInfoResultBean) {
                // Only the first period entry is used. An empty list or another response type ends
                // silently.
                response.rlt_data?.list?.takeIf { !it.isNullOrEmpty() }?.get(0)?.let {
                    // The entry is stamped with the course id and name from the purchase query
                    // before the dialog helper gets it.
                    StepListDialogHelper(this@TaskRouter.context, it.apply {
                        this.course_id = courseId
                        this.course_name = courseName
                    }).run {
                        // Inside run, these unqualified names are the helper's properties, filled
                        // from this router's task state.
                        taskId = this@TaskRouter.taskId
                        isTaskCompleted = this@TaskRouter.completed
                        answerList = this@TaskRouter.answerList
                        // The report id is passed through unchanged together with the open flag
                        // chosen in queryCourseBuy.
                        requestStepList(open, this@TaskRouter.reportId)
                    }
                }
            }
        }
    }
}
