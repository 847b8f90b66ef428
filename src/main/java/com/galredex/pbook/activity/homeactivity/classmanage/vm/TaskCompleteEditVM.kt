/*
 * Submits a task's completion feedback and uploads an attachment for it, reporting the results
 * through LiveData. completeTask posts a JSON bean, and uploadFile posts form params that name its
 * url and result class. onAfterNet matches the url exactly and accepts a reply only when it is the
 * expected type with rlt_code "00".
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.TaskCompleteRequestBean
import com.galredex.pbook.bean.classmanage.TaskCompleteResultBean
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerCountInfo
import com.galredex.pbook.bean.wiki.UploadFileResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import java.io.File

class TaskCompleteEditVM : BaseViewModel(), INetinfo2Listener {
    val completeResult = MutableLiveData<WaterAndFertilizerCountInfo>()
    val uploadResult = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        if (url == "/org/user/taskcomplete.json") {
            if (response is TaskCompleteResultBean && "00" == response.rlt_code) {
                // The value comes from extend_obj, not rlt_data, so completeResult carries the
                // WaterAndFertilizerCountInfo attached to the reply.
                completeResult.value = response.extend_obj
            } else {
                errorMessage.value = if (null == error) "" else error.msg
            }
        } else if (url == "/org/user/uploadfile.json") {
            if (response is UploadFileResultBean && "00" == response.rlt_code) {
                // uploadResult gets the string rlt_data of the upload reply. A reply of another
                // type or code lands in errorMessage, which is empty when no error object is
                // given.
                uploadResult.value = response.rlt_data
            } else {
                errorMessage.value = if (null == error) "" else error.msg
            }
        }
    }

    fun completeTask(taskId: String?, feedbackInfo: String?) {
        CommonUtils.stringHelper.postJson(TaskCompleteRequestBean().apply {
            this.task_id = taskId
            this.feedback_info = feedbackInfo
        }, this)
    }

    fun uploadFile(classId: String?, file: File?) {
        CommonUtils.stringHelper.postParams("/org/user/uploadfile.json", HttpParams().apply {
            put("customer_id", CommonUtils.fileHelper.getCustomerId())
            put("class_id", classId)
            // Without an existing file, the request still posts customer_id and class_id on their
            // own.
            if (null != file && file.exists()) {
                put("uploadfile", file)
            }
        }, UploadFileResultBean::class.java, this)
    }

}
