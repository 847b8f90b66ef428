/*
 * Fetches the list of unfinished tasks and sends a request to cancel a class order, exposing the
 * results as LiveData. Both requests report back through onAfterNet, which matches the URL to
 * decide which LiveData to set. Failures from either request go to errorMsg.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.OutPlanRequestBean
import com.galredex.pbook.bean.home.studyplan.UndoTaskListInfoBean
import com.galredex.pbook.bean.home.studyplan.UndoTaskListRequestBean
import com.galredex.pbook.bean.home.studyplan.UndoTaskListResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.util2.CommonUtils

class TimeOutPlanListVM : BaseViewModel(), INetinfo2Listener {
    val undoTasks = MutableLiveData<ArrayList<UndoTaskListInfoBean>>()
    val cancelSuccess = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    /**
     * delTask defaults to an empty string when the caller gives none.
     */
    fun cancelOrder(classId: String?, delTask: String = "") {
        CommonUtils.stringHelper.postJson(
            OutPlanRequestBean().apply {
                this.class_id = classId
                del_task = delTask
            },
            this
        )
    }

    fun loadUndoTasks() {
        CommonUtils.stringHelper.postJson(UndoTaskListRequestBean(), this)
    }

    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        when (url) {
            "org/user/getundotasklist.json" -> {
                if (response is UndoTaskListResultBean) {
                    // Observers receive the rlt_data list of the reply.
                    undoTasks.value = response.rlt_data
                } else {
                    errorMsg.value = if (bean != null) bean.msg else ""
                }
            }

            "/org/user/cancelclassorder_logic.json" -> {
                // Success here is judged only by an rlt_code of "00", not by the response type.
                if (response != null && "00" == response.rlt_code) {
                    cancelSuccess.value = true
                } else {
                    // Observers get an empty string when no error bean comes with the failure.
                    errorMsg.value = if (bean != null) bean.msg else ""
                }
            }
        }
    }
}
