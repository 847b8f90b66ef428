/*
 * Loads one examination's detail by id and exposes the result through LiveData. getData posts the
 * request with this object as listener, and onAfterNet routes the reply. A typed response fills
 * data, while anything else for the same url posts an error text to message, which is empty when
 * no error bean is supplied.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.mscontest.GetExaminationDetailRequest
import com.galredex.pbook.bean.mscontest.GetExaminationResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyTestAnswerDetailViewModel : BaseViewModel(), INetinfo2Listener {
    val data = MutableLiveData<GetExaminationResponse>()
    val message = MutableLiveData<String>()

    override fun onAfterNet(
        url: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        // Only this exact url string is handled, and callbacks for other urls are ignored without
        // touching either field.
        if ("competition/getexaminationdetail.json" == url) {
            if (response is GetExaminationResponse) {
                data.value = response
            } else {
                message.value = if (bean == null) "" else bean.msg
            }
        }
    }

    /**
     * id is copied into the request unchecked, so a null id travels in the bean as is.
     */
    fun getData(id: String?) {
        val bean = GetExaminationDetailRequest()
        bean.examination_id = id
        CommonUtils
            .stringHelper.postJson(bean, this@MyTestAnswerDetailViewModel)
    }

}
