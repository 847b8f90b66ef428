/*
 * Looks up tracking for one parcel: queryDelivery packs the company, number and phone into a
 * GetDeliveryInfoRequest and posts it with this object as the listener, and onAfterNet publishes
 * the reply to trackResult or message.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.StringResultBean
import com.galredex.pbook.bean.home.mydeliveryinquiry.GetDeliveryInfoRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

/**
 * 我的快递 ViewModel
 */
class ExpressDeliveryDetailViewModel : BaseViewModel(), INetinfo2Listener {

    val trackResult = MutableLiveData<StringResultBean>()
    val message = MutableLiveData<String>()

    fun queryDelivery(
        deliveryCompany: String?,
        deliveryNo: String?,
        deliveryPhone: String?
    ) {
        val request = GetDeliveryInfoRequest()
        request.delivery_company = deliveryCompany
        request.delivery_phone = deliveryPhone
        request.delivery_no = deliveryNo
        CommonUtils.stringHelper.postJson(request, this)
    }

    override fun onAfterNet(
        url: String?, response: Response?, errorBean: NetErrorBean?, caller: Any?
    ) {
        // Replies are matched on this exact URL string, so a response for any other path is
        // ignored. A StringResultBean goes to trackResult; any other outcome posts the error
        // message, or an empty string when errorBean is null.
        if (url == "systemutil/kdapi/qrytrace.json") {
            when (response) {
                is StringResultBean -> trackResult.value = response
                else -> message.value = if (errorBean == null) "" else errorBean.msg
            }
        }
    }
}
