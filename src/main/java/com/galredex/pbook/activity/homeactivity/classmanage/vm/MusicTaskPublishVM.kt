/*
 * Loads what a teacher needs to publish or edit a class task (class detail, existing task detail
 * and a music playlist) and sends the publish request. Each public method posts a request bean
 * with this object as listener. onAfterNet then routes the reply by exact url match into one
 * LiveData per kind of reply. errorMessage is shared by every kind, so an observer cannot tell
 * from it alone which request failed. Replies for urls not listed are dropped.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherRequestBean
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultBean
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailRequestBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo
import com.galredex.pbook.bean.classmanage.TeacherTaskPublishRequestBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MusicTaskPublishVM : BaseViewModel(), INetinfo2Listener {
    val classDetail = MutableLiveData<ClassDetailForTeacherResultInfo>()
    val taskDetail = MutableLiveData<LearnTaskDetailResultInfo>()
    val musicList = MutableLiveData<MusicListBean>()
    /**
     * Only ever set to true. A failure goes to errorMessage instead, so an observer reacts to a
     * change here rather than reading false.
     */
    val publishSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        // Values are set directly, so this must run on the main thread, as LiveData.setValue
        // requires.
        when (url) {
            "/org/leader/classdetail.json" -> {
                if (response is ClassDetailForTeacherResultBean) {
                    classDetail.value = response.rlt_data
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/org/leader/gettaskdetail.json" -> {
                if (response is LearnTaskDetailResultBean) {
                    taskDetail.value = response.rlt_data
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/org/leader/publishtask.json",
            "/org/leader/updatetask.json" -> {
                if (response is CommonResultBean && "00" == response.rlt_code) {
                    publishSuccess.value = true
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "coursemusic/getmusic.json" -> {
                if (response is GetMusicListResponse) {
                    musicList.value = response.rlt_data
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
        }
    }

    fun loadClassDetail(classId: String?, leaderId: String?) {
        CommonUtils.stringHelper.postJson(ClassDetailForTeacherRequestBean().apply {
            class_id = classId
            leader_id = leaderId
        }, this)
    }

    fun loadTaskDetail(classId: String?, taskId: String?) {
        CommonUtils.stringHelper.postJson(LearnTaskDetailRequestBean("1").apply {
            class_id = classId
            task_id = taskId
        }, this)
    }

    fun loadMusicList(id: String) {
        CommonUtils.stringHelper.postJson(GetMusicListRequest().apply {
            is_sys = "1"
            playlist_id = id
        }, this)
    }

    /**
     * The field mapping does not follow the parameter names: result becomes task_name and feedback
     * becomes task_desc. customerId goes to the bean constructor rather than to a field.
     */
    fun publishTask(customerId: String?, taskId: String?, classId: String?, canReply: String?,
                    leaderId: String?, result: String?, feedback: String?, attrobj: String?,
                    attrsteps: String?, isPlay: Boolean) {
        CommonUtils.stringHelper.postJson(TeacherTaskPublishRequestBean(customerId).apply {
            this.class_id = classId
            this.can_reply = canReply
            this.leader_id = leaderId
            this.task_name = result
            this.task_desc = feedback

            this.task_attrobj = attrobj
            this.task_attrsteps = attrsteps
            this.task_id = taskId
            this.task_type = "1"
            // isPlay true sends "1" and false sends "0".
            this.trial_status = if (!isPlay) "0" else "1"
        }, this)
    }
}
