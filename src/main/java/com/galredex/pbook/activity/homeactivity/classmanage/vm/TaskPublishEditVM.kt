/*
 * Backs task publishing and editing: it loads an existing task, sends a publish or update request,
 * and uploads an attachment file. All three calls register this view model as the listener, so
 * their results meet in onAfterNet. That method routes each reply by URL into taskDetail,
 * publishResult or uploadedFileUrl. Every failure path writes to the one errorMsg LiveData, so
 * that value alone does not tell an observer which request failed.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailRequestBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean
import com.galredex.pbook.bean.classmanage.TeacherTaskPublishRequestBean
import com.galredex.pbook.bean.wiki.UploadFileResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import app.util2.CommonUtils
import java.io.File

class TaskPublishEditVM : BaseViewModel(), INetinfo2Listener {
    val taskDetail = MutableLiveData<LearnTaskDetailResultBean>()
    val publishResult = MutableLiveData<String>()
    val uploadedFileUrl = MutableLiveData<String>()
    val errorMsg = MutableLiveData<String>()

    fun loadTaskDetail(classId: String?, taskId: String?) {
        CommonUtils.stringHelper.postJson(
            LearnTaskDetailRequestBean("1").apply {
                this.class_id = classId
                this.task_id = taskId
            },
            this
        )
    }

    /**
     * Builds a single request bean from the arguments; task_type is always sent as "1" whatever
     * the caller intends.
     */
    fun publishTask(
        type: String?,
        taskId: String?,
        classId: String?,
        canReply: String?,
        leaderId: String?,
        taskName: String?,
        taskDesc: String?,
        taskInfo: String?,
        answerIds: String?,
        isTrial: Boolean
    ) {
        CommonUtils.stringHelper.postJson(
            TeacherTaskPublishRequestBean(type).apply {
                this.class_id = classId
                this.can_reply = canReply
                this.leader_id = leaderId
                this.task_name = taskName
                this.task_desc = taskDesc
                this.task_info = taskInfo
                this.task_id = taskId
                this.task_type = "1"
                this.answer_ids = answerIds
                // The boolean becomes a string flag: true sends "1" and false sends "0".
                this.trial_status = if (isTrial) "1" else "0"
            },
            this
        )
    }

    /**
     * Posts form parameters rather than JSON and names UploadFileResultBean as the type the reply
     * is parsed into.
     */
    fun uploadFile(classId: String?, leaderId: String?, file: File?) {
        CommonUtils.stringHelper.postParams(
            "/org/leader/uploadfile.json",
            HttpParams().apply {
                put("customer_id", CommonUtils.fileHelper.getCustomerId())
                put("class_id", classId)
                put("leader_id", leaderId)
                // The file part is added only when the file is non-null and exists on disk;
                // otherwise the request still goes out with just the id fields.
                if (file != null && file.exists()) {
                    put("uploadfile", file)
                }
            },
            UploadFileResultBean::class.java,
            this
        )
    }

    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        when (url) {
            "/org/leader/publishtask.json",
            "/org/leader/updatetask.json" -> {
                // Publish and update share this branch, and success posts the fixed value "1", so
                // observers react to the event rather than to its content.
                if (response is CommonResultBean) {
                    publishResult.value = "1"
                } else {
                    errorMsg.value = if (bean != null) bean.msg else ""
                }
            }

            "/org/leader/gettaskdetail.json" -> {
                if (response is LearnTaskDetailResultBean) {
                    taskDetail.value = response
                } else {
                    errorMsg.value = if (bean != null) bean.msg else ""
                }
            }

            "/org/leader/uploadfile.json" -> {
                // Success needs both an rlt_code of "00" and the upload bean type; for example, an
                // UploadFileResultBean with rlt_code "01" falls through to the error branch.
                if (response != null && "00" == response.rlt_code && response is UploadFileResultBean) {
                    // Observers of uploadedFileUrl receive the reply's rlt_data string.
                    uploadedFileUrl.value = response.rlt_data
                } else {
                    errorMsg.value = if (bean != null) bean.msg else ""
                }
            }
        }
    }
}
