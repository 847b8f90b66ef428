/*
 * Loads one task's detail and a page of its feedback through JSON requests and hands each reply to
 * the UI through LiveData. Both load methods pass this view model as the listener, so every reply
 * comes back through onAfterNet, which chooses what to update by request URL. A reply of the
 * expected bean type fills the data LiveData. Anything else fills the matching error LiveData with
 * the server message.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailRequestBean
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean
import com.galredex.pbook.bean.classmanage.TaskListRequestBean
import com.galredex.pbook.bean.classmanage.TaskListResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.util2.CommonUtils

class TaskDetailVM : BaseViewModel(), INetinfo2Listener {
    val taskDetail = MutableLiveData<LearnTaskDetailResultBean>()
    val detailError = MutableLiveData<String>()
    val feedbackPage = MutableLiveData<TaskListResultBean>()
    val feedbackError = MutableLiveData<String>()

    /**
     * Each call only starts a request; the result arrives later in onAfterNet, not as a return
     * value.
     */
    fun loadTaskDetail(classId: String?, taskId: String?) {
        CommonUtils.stringHelper.postJson(
            LearnTaskDetailRequestBean("2").apply {
                this.class_id = classId
                this.task_id = taskId
            },
            this
        )
    }

    fun loadFeedbackPage(page: Int, taskId: String?) {
        CommonUtils.stringHelper.postJson(
            TaskListRequestBean().apply {
                // The page number is sent as text, so page 3 becomes "3".
                this.page_id = page.toString()
                this.task_id = taskId
            },
            this
        )
    }

    /**
     * Uses setValue, which Android allows only on the main thread; URLs other than the two listed
     * are ignored.
     */
    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        when (url) {
            "/org/user/gettaskdetail.json" -> {
                if (response is LearnTaskDetailResultBean) {
                    taskDetail.value = response
                } else {
                    // If a failure comes without an error bean, observers get an empty string
                    // instead of null.
                    detailError.value = if (bean != null) bean.msg else ""
                }
            }

            "/org/user/gettaskfeedbackpage.json" -> {
                if (response is TaskListResultBean) {
                    feedbackPage.value = response
                } else {
                    feedbackError.value = if (bean != null) bean.msg else ""
                }
            }
        }
    }
}
