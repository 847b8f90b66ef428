/*
 * Backs a competition detail screen: it loads the newest competition, starts an examination and
 * submits its results, each request naming this ViewModel as listener. onAfterNet matches the
 * endpoint and posts a reply of the expected type to that endpoint's LiveData. Otherwise it posts
 * the error text, or an empty string when there is none. Begin and update failures share one
 * message LiveData, so the text alone does not tell which of them failed.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.mscontest.AnswerResponse
import com.galredex.pbook.bean.mscontest.BeginExaminationRequest
import com.galredex.pbook.bean.mscontest.GetMsDetailRequest
import com.galredex.pbook.bean.mscontest.GetMsDetailResponse
import com.galredex.pbook.bean.mscontest.MsDetailInfo
import com.galredex.pbook.bean.mscontest.UpdateExaminationRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MsDetailViewModel : BaseViewModel(), INetinfo2Listener {

    val detailInfo = MutableLiveData<MsDetailInfo>()
    val detailMessage = MutableLiveData<String>()
    val beginLiveData = MutableLiveData<AnswerResponse>()
    val endLiveData = MutableLiveData<AnswerResponse>()
    val message = MutableLiveData<String>()

    override fun onAfterNet(netInfoName: String?, r: Response?, error: NetErrorBean?, d: Any?) {
        when (netInfoName) {
            "competition/getmynewcompetition.json" -> (r as? GetMsDetailResponse)?.let {
                // Only the inner rlt_data is posted, and it may be null even on a typed reply.
                detailInfo.value = it.rlt_data
            } ?: run {
                detailMessage.value = if (error != null) error.msg else ""
            }
            "competition/updateexamination.json" -> (r as? AnswerResponse)?.let {
                endLiveData.value = it
            } ?: run {
                message.value = if (error != null) error.msg else ""
            }
            "competition/beginexamination.json" -> (r as? AnswerResponse)?.let {
                beginLiveData.value = it
            } ?: run {
                message.value = if (error != null) error.msg else ""
            }
        }
    }

    fun getMsCompetitionDetail(competitionId: String?) {
        val r = GetMsDetailRequest()
        r.competition_id = competitionId
        CommonUtils.stringHelper.postJson(r, this)
    }

    /**
     * string is the examination id and result is sent as result_content.
     */
    fun updateExamination(string: String?, result: String?) {
        val r = UpdateExaminationRequest()
        r.examination_id = string
        r.result_content = result
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun beginExamination(string: String?) {
        val r = BeginExaminationRequest()
        r.examination_id = string
        CommonUtils.stringHelper.postJson(r, this)
    }
}
