/*
 * Backs the personal page, loading the user's menu and an unread-message reply. loadUserMenu and
 * loadMessageCount post request beans with this object as listener, and onAfterNet picks the
 * target LiveData by exact url match. The menu url reports either a typed result or error text,
 * while the unread-message url updates songList only when the reply has the expected type.
 */
package com.galredex.pbook.activity.homeactivity.my.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.my.GetAllSongListResponse
import com.galredex.pbook.bean.activity.my.GetMessageCountRequest
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.member.UserMenuInfoRequestBean
import com.galredex.pbook.bean.member.UserMenuInfoResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyViewModel : BaseViewModel(), INetinfo2Listener {

    val userMenuInfo = MutableLiveData<UserMenuInfoResultBean>()
    val songList = MutableLiveData<GetAllSongListResponse>()
    /**
     * Fed only by failures of the menu request. Failures of the unread-message request never reach
     * it.
     */
    val message = MutableLiveData<String>()

    fun loadMessageCount() {
        val bean = GetMessageCountRequest()
        CommonUtils
            .stringHelper.postJson(bean, this@MyViewModel)
    }

    fun loadUserMenu() {
        val bean = UserMenuInfoRequestBean()
        CommonUtils
            .stringHelper.postJson(bean, this@MyViewModel)
    }

    override fun onAfterNet(
        url: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        when (url) {
            "/system/mymenu.json" -> {
                if (response is UserMenuInfoResultBean) {
                    userMenuInfo.value = response
                } else {
                    message.value = if (bean == null) "" else bean.msg
                }
            }
            "/message/queryunreadmessage.json" -> if (response is GetAllSongListResponse) {
                songList.value = response
            }
            else -> {

            }
        }
    }
}
