/*
 * Requests the user's medal list and publishes the reply through LiveData: loadMedalList posts a
 * MedalListRequest with this view model as the listener, and onAfterNet fills medalList on success
 * or message on failure.
 */
package com.galredex.pbook.activity.myactivity.medalwall.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.medalwall.MedalListRequest
import com.galredex.pbook.bean.home.medalwall.MedalListResult
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

import app.util2.CommonUtils

class MedalWallViewModel : BaseViewModel(), INetinfo2Listener {

    val medalList = MutableLiveData<MedalListResult>()
    val message = MutableLiveData<String>()

    fun loadMedalList() {
        val request = MedalListRequest()
        CommonUtils.stringHelper.postJson(request, this)
    }

    override fun onAfterNet(url: String?, result: Response?, errorbean: NetErrorBean?, extArg: Any?) {
        // Only replies for the medal list URL are handled; any other result type counts as a
        // failure, and message gets the error bean's msg when a bean is present.
        if (url == "medal/getmymedalv3.json") {
            if (result is MedalListResult)
                medalList.value = result
            else
                message.value = if (errorbean == null) "" else errorbean.msg
        }
    }
}
