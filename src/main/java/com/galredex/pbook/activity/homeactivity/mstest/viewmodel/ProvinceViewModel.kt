/*
 * Drives a province picker and competition enrollment through one network listener. getProvince,
 * enroll and updateEnroll each build a request bean and post it with this object as callback
 * target. onAfterNet then switches on the url string: the province reply fills resultList or
 * resultMessage, and both enrollment urls report into the single enroll field, with "yes" marking
 * success and any other string an error message.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.mscontest.EnrollCompetitionRequest
import com.galredex.pbook.bean.mscontest.GetProvinceRequest
import com.galredex.pbook.bean.mscontest.GetProvinceResponse
import com.galredex.pbook.bean.mscontest.UpdateCompetitionRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class ProvinceViewModel : BaseViewModel(), INetinfo2Listener {

    val resultList = MutableLiveData<GetProvinceResponse>()
    val resultMessage = MutableLiveData<String>()
    /**
     * Holds "yes" on success, otherwise the error text or an empty string. It is shared by enroll
     * and updateEnroll, so an observer cannot tell which of the two calls produced a value.
     */
    val enroll = MutableLiveData<String>()

    /**
     * area is non-null here while competition_id may be null. The result arrives only through the
     * enroll LiveData.
     */
    fun enroll(competition_id: String?, area: String) {
        val bean = EnrollCompetitionRequest()
        bean.competition_id = competition_id
        bean.competition_area = area

        CommonUtils
            .stringHelper.postJson(bean, this@ProvinceViewModel)
    }

    fun getProvince() {
        val bean = GetProvinceRequest()
        CommonUtils
            .stringHelper.postJson(bean, this@ProvinceViewModel)
    }

    override fun onAfterNet(
        url: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        when (url) {
            "area/getAjaxareaProvince.json" -> {
                if (response is GetProvinceResponse) {
                    resultList.value = response
                } else {
                    resultMessage.value = if (bean == null) "" else bean.msg
                }
            }
            "competition/ordercompetition.json", "competition/updatecompetitionorder.json" -> {
                // Success needs both the expected type and rlt_code "00". A CommonResultBean with
                // any other code is treated as failure.
                if (response is CommonResultBean && "00" == response.rlt_code) {
                    enroll.value = "yes"
                } else {
                    // On a non-"00" result with no error bean, the value becomes an empty string
                    // rather than the response's own message.
                    enroll.value = if (bean == null) "" else bean.msg
                }
            }
            else -> {

            }
        }
    }

    /**
     * Sends the same fields as enroll plus order_id, and its reply is reported through the same
     * enroll field.
     */
    fun updateEnroll(competition_id: String?, area: String, order_id: String?) {
        val bean = UpdateCompetitionRequest()
        bean.competition_id = competition_id
        bean.competition_area = area
        bean.order_id = order_id
        CommonUtils
            .stringHelper.postJson(bean, this@ProvinceViewModel)
    }
}
