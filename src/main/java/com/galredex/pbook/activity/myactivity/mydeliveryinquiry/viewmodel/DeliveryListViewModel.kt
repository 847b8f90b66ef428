/*
 * Fetches one page of the delivery inquiry list and hands the outcome to observers: loadPage posts
 * the request with this object as the listener, and onAfterNet routes the reply into either
 * inquiryResult or message.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.mydeliveryinquiry.Ans4MydeliveryInquiry
import com.galredex.pbook.bean.home.mydeliveryinquiry.Ask4MydeliveryInquiry
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

/**
 * 我的邮递查询 ViewModel
 */
class DeliveryListViewModel : BaseViewModel(), INetinfo2Listener {

    val inquiryResult = MutableLiveData<Ans4MydeliveryInquiry>()
    val message = MutableLiveData<String>()

    fun loadPage(pageId: Int) {
        val request = Ask4MydeliveryInquiry()
        request.page_id = pageId
        CommonUtils.stringHelper.postJson(request, this)
    }

    override fun onAfterNet(
        url: String?, response: Response?, errorBean: NetErrorBean?, caller: Any?
    ) {
        // Only replies for the delivery list URL are handled. Anything other than an
        // Ans4MydeliveryInquiry response posts the error text, or an empty string when no error
        // bean came back.
        if (url == "/course/getcoursedelivery.json") {
            when (response) {
                is Ans4MydeliveryInquiry -> inquiryResult.value = response
                else -> message.value = if (errorBean == null) "" else errorBean.msg
            }
        }
    }
}
