/*
 * Fetches the current user's competition detail and publishes the outcome through two LiveData
 * fields. getCompetitionDetail sends the request with this object as listener, and the reply comes
 * back through onAfterNet. A typed response goes to data, and any other result for the matching
 * url goes to message as error text.
 */
package com.galredex.pbook.activity.homeactivity.mstest.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.mscontest.GetMyCompetitionDetailRequest
import com.galredex.pbook.bean.mscontest.GetMyCompetitionDetailResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyMensaDetailViewModel : BaseViewModel(), INetinfo2Listener {

    /**
     * The request bean is sent with no fields set. Nothing is returned here, and observers must
     * watch data or message for the result.
     */
    fun getCompetitionDetail() {
        val bean = GetMyCompetitionDetailRequest()
        CommonUtils.stringHelper.postJson(
            bean,
            this@MyMensaDetailViewModel
        )
    }

    val data = MutableLiveData<GetMyCompetitionDetailResponse>()
    val message = MutableLiveData<String>()

    override fun onAfterNet(
        url: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        // The url is compared by exact string equality, and callbacks carrying any other url leave
        // both fields untouched.
        if ("competition/getmycompetition.json" == url) {
            if (response is GetMyCompetitionDetailResponse) {
                data.value = response
            } else {
                // A null error bean still posts an empty string, so observers of message are
                // notified even when no error text exists.
                message.value = if (bean == null) "" else bean.msg
            }
        }
    }
}
