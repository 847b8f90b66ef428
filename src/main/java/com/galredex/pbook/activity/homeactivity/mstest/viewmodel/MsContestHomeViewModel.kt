/*
 * Backs the contest home screen with two independent requests, the competition list for a group
 * and the user's own competition, both answered through onAfterNet, which routes by endpoint name.
 * Either request may be sent at any time, because their replies land in separate LiveData.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.mscontest.GetCompetitionListRequest
import com.galredex.pbook.bean.mscontest.GetCompetitionListResponse
import com.galredex.pbook.bean.mscontest.GetMyCompetitionRequest
import com.galredex.pbook.bean.mscontest.GetMyCompetitionResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MsContestHomeViewModel : BaseViewModel(), INetinfo2Listener {

    val resultList = MutableLiveData<GetCompetitionListResponse>()
    val myCompetition = MutableLiveData<GetMyCompetitionResponse>()
    val message = MutableLiveData<String>()

    fun getCompetitionList(str: String?) {
        val r = GetCompetitionListRequest()
        // The group string is sent as given, null included.
        r.competition_group = str
        CommonUtils.stringHelper.postJson(r, this)
    }

    override fun onAfterNet(netInfoName: String?, r: Response?, error: NetErrorBean?, d: Any?) {
        if (netInfoName == "competition/getcompetitionlist.json") {
            (r as? GetCompetitionListResponse)?.let {
                resultList.value = it
                return
            }
            // Only list failures reach message; it gets an empty string when no error object came
            // back.
            message.value = if (error == null) "" else error.msg
        }else if (netInfoName == "competition/getmycompetitionindex.json"){
            (r as? GetMyCompetitionResponse)?.let {
                myCompetition.value = it
                return
            }
            // A failed own-competition request posts null instead of a message, so observers of
            // myCompetition must accept null.
            myCompetition.value = null
        }
    }

    fun getMyCompetition(){
        val r = GetMyCompetitionRequest()
        CommonUtils.stringHelper.postJson(r,this)
    }

}
