/*
 * Serves the exam-taking screen: it fetches the server date and submits answers, and onAfterNet
 * routes the two replies by endpoint. The date goes to systemDate as a string, and an empty string
 * stands for a failed date request. Submission results go to resultList and failures go to
 * resultMessage.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.StringResultBean
import com.galredex.pbook.bean.mscontest.AnswerResponse
import com.galredex.pbook.bean.mscontest.GetSystemDateRequest
import com.galredex.pbook.bean.mscontest.UpdateExaminationRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MsTestViewModel : BaseViewModel(), INetinfo2Listener {
    val resultList = MutableLiveData<AnswerResponse>()
    val resultMessage = MutableLiveData<String>()
    val systemDate = MutableLiveData<String>()

    override fun onAfterNet(netInfoName: String?, r: Response?, error: NetErrorBean?, d: Any?) {
        if (netInfoName == "system/sysdate.json") {
            (r as? StringResultBean)?.let {
                systemDate.value = it.rlt_data
                return
            }
            // The error object is ignored here: any untyped reply posts "", so observers must
            // treat an empty date as no date.
            systemDate.value = ""
            return
        } else if (netInfoName == "competition/updateexamination.json") {
            (r as? AnswerResponse)?.let {
                resultList.value = it
                return
            }
            // Only submission failures reach resultMessage; it gets an empty string when there is
            // no error object.
            resultMessage.value = if (error != null) error.msg else ""
        }
    }

    fun updateExamination(string: String?, result: String?) {
        val r = UpdateExaminationRequest()
        r.examination_id = string
        r.result_content = result
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun requestSystemDate() {
        val r = GetSystemDateRequest()
        CommonUtils.stringHelper.postJson(r, this)
    }

}
