/*
 * Backs a class plan screen: it loads the class's task list, searches a class by id and posts a
 * quit request. Each reply returns through onAfterNet and is matched on the exact url. Results
 * land in taskList, classSearchResult and cancelSuccess. Every failure path writes errorMessage,
 * using an empty string when no error object is supplied.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.LearnTaskListRequestBean
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean
import com.galredex.pbook.bean.classmanage.OutPlanRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassResultBean
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class PlanDetailVM : BaseViewModel(), INetinfo2Listener {
    val taskList = MutableLiveData<LearnTaskListResultBean>()
    val classSearchResult = MutableLiveData<SearchClassResultInfo>()
    val cancelSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        when (url) {
            "/org/user/gettaskpage.json" -> {
                if (response is LearnTaskListResultBean) {
                    // Unlike the other branches, this keeps the whole response bean, not just
                    // rlt_data, so observers also see rlt_code and any other top-level fields.
                    taskList.value = response
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/org/user/classsearch.json" -> {
                if (response is SearchClassResultBean) {
                    classSearchResult.value = response.rlt_data
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/org/user/cancelclassorder_logic.json" -> {
                // Any Response subtype is accepted here and only rlt_code "00" counts as success.
                // cancelSuccess is never set to false.
                if (response != null && "00" == response.rlt_code) {
                    cancelSuccess.value = true
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
        }
    }

    fun searchClass(classId: String?) {
        CommonUtils.stringHelper.postJson(SearchClassRequestBean().apply { this.class_id = classId }, this)
    }

    /**
     * delTask defaults to an empty string, which is sent as del_task when the caller omits it.
     */
    fun quitPlan(classId: String?, delTask: String = "") {
        CommonUtils.stringHelper.postJson(OutPlanRequestBean().apply {
            this.class_id = classId
            this.del_task = delTask
        }, this)
    }

    fun loadTaskList(classId: String?) {
        CommonUtils.stringHelper.postJson(LearnTaskListRequestBean().apply {
            // Always requests page "1", so no other page can be loaded through this method.
            this.page_id = "1"
            this.class_id = classId
        }, this)
    }
}
