/*
 * Supports the enrol and exam flow of one competition: reading its detail and examination,
 * enrolling, starting an exam and submitting results. Every request names this ViewModel as
 * listener. onAfterNet routes each reply by endpoint to its own pair of LiveData, one for data and
 * one for failure text, so observers can tell which step failed. Enrolment is reported through a
 * single string, "yes" on success and error text otherwise.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.mscontest.AnswerResponse
import com.galredex.pbook.bean.mscontest.BeginExaminationRequest
import com.galredex.pbook.bean.mscontest.EnrollCompetitionRequest
import com.galredex.pbook.bean.mscontest.GetCompetitionDetailRequest
import com.galredex.pbook.bean.mscontest.GetCompetitionDetailResponse
import com.galredex.pbook.bean.mscontest.GetExaminationRequest
import com.galredex.pbook.bean.mscontest.GetExaminationResponse
import com.galredex.pbook.bean.mscontest.UpdateExaminationRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MsEnrollViewModel : BaseViewModel(), INetinfo2Listener {

    val resultList = MutableLiveData<GetExaminationResponse>()
    val detailInfo = MutableLiveData<GetCompetitionDetailResponse>()
    val resultMessage = MutableLiveData<String>()
    val detailMessage = MutableLiveData<String>()
    val beginLiveData = MutableLiveData<AnswerResponse>()
    val endLiveData = MutableLiveData<AnswerResponse>()
    val beginMessage = MutableLiveData<String>()
    val endMessage = MutableLiveData<String>()
    val enroll = MutableLiveData<String>()

    fun getExamination(competitionId: String?) {
        val r = GetExaminationRequest()
        r.competition_id = competitionId
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun getCompetitionDetail(competitionId: String?) {
        val r = GetCompetitionDetailRequest()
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

    fun enroll(id: String?) {
        val r = EnrollCompetitionRequest()
        r.competition_id = id
        CommonUtils.stringHelper.postJson(r, this)
    }

    override fun onAfterNet(netInfoName: String?, r: Response?, error: NetErrorBean?, d: Any?) {
        when (netInfoName) {
            "competition/getexamination.json" -> (r as? GetExaminationResponse)?.let {
                resultList.value = it
                return
            } ?: let { resultMessage.value = if (error != null) error.msg else "" }

            "competition/getcompetitiondetail.json" -> (r as? GetCompetitionDetailResponse)?.let {
                detailInfo.value = it
                return
            } ?: let { detailMessage.value = if (error != null) error.msg else "" }

            "competition/beginexamination.json" -> (r as? AnswerResponse)?.let {
                beginLiveData.value = it
                return
            } ?: let { beginMessage.value = if (error != null) error.msg else "" }

            "competition/updateexamination.json" -> (r as? AnswerResponse)?.let {
                endLiveData.value = it
                return
            } ?: let { endMessage.value = if (error != null) error.msg else "" }

            "competition/ordercompetition.json" -> (r as? CommonResultBean)?.let {
                if ("00" == it.rlt_code) enroll.value = "yes"
                else enroll.value = if (error != null) error.msg else ""
                return
            } ?: let { enroll.value = if (error != null) error.msg else "" }
        }
    }

}
