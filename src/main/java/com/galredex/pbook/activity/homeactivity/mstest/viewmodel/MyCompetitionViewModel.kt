/*
 * Requests the examination list from the getmyexaminationlist endpoint. getCompetitionList posts
 * the request with this ViewModel as listener, and onAfterNet publishes a typed reply to data or
 * the error text to message. Replies from any other endpoint are ignored.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.mscontest.GetMyCompetitionListRequest
import com.galredex.pbook.bean.mscontest.GetMyCompetitionListResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyCompetitionViewModel : BaseViewModel(), INetinfo2Listener {
    val data = MutableLiveData<GetMyCompetitionListResponse>()
    val message = MutableLiveData<String>()
    override fun onAfterNet(apiName: String?, r: Response?, error: NetErrorBean?, d: Any?) {
        if (apiName == "competition/getmyexaminationlist.json") {
            (r as? GetMyCompetitionListResponse)?.let {
                data.value = it
                return
            }
            // An empty string is posted when the reply carries no error object.
            message.value = if (error == null) "" else error.msg
        }
    }

    fun getCompetitionList() {
        val r =
            GetMyCompetitionListRequest()
        CommonUtils.stringHelper.postJson(r, this)
    }
}
