/*
 * Loads one page of hot plans and shows the result through two LiveData fields. loadHotPlans posts
 * a request with this view model as listener, and onAfterNet picks the branch by request path,
 * then writes either the page data or an error message for screens that observe the getters.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.vm

import androidx.lifecycle.MutableLiveData

import app.util2.CommonUtils

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.GetHotPlanRequest
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean
import com.galredex.pbook.bean.home.homepage.HomeClassPageResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class AllPlanListVM : BaseViewModel(), INetinfo2Listener {

    /**
     * Keeps its last value when a later request fails; only errorMsg changes then.
     */
    private val classPage: MutableLiveData<HomeClassPageBean> = MutableLiveData()
    private val errorMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * Page size is fixed at 10: page 3 is sent as page_id "3" with count "10", both as strings.
     */
    fun loadHotPlans(page: Int) {
        CommonUtils.stringHelper.postJson(GetHotPlanRequest().apply {
            count = "10"
            page_id = page.toString()
        }, this)
    }

    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        when (url) {
            /**热门规划列表*/
            "org/user/gethotclasspage.json" -> {
                when (response) {
                    is HomeClassPageResultBean -> {
                        classPage.value = response.rlt_data
                    } else -> {
                        // A failure with no error bean posts an empty string, so observers still
                        // get an update with no text.
                        errorMsg.value = if (bean == null) "" else bean.msg
                    }
                }
            }
        }
    }

    fun getErrorMsg() = errorMsg
    fun getClassPage() = classPage

}
