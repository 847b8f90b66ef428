/*
 * Loads the user's scholarship summary and the first page of the scholarship list. Each request
 * posts its bean with this object as listener. onAfterNet matches the reply url, stores a response
 * of the expected type in its LiveData, and otherwise sends the error text, or an empty string, to
 * message. Both requests share the one message channel, so an error text does not tell which
 * request failed.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.Ans4ScholarshipListBean
import com.galredex.pbook.bean.course.scholarship.Ask4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.Ask4ScholarshipListBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyScholarshipViewModel : BaseViewModel(), INetinfo2Listener {
    val scholarshipData: MutableLiveData<Ans4MyscholarshipBean> = MutableLiveData()
    val scholarshipListData: MutableLiveData<Ans4ScholarshipListBean> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

    override fun onAfterNet(
        url: String?,
        ans: Response?,
        errorMessage: NetErrorBean?,
        other: Any?
    ) {

        // Replies for other urls are ignored.
        when (url) {
            "/scholarship/myscholarship.json" -> {
                if (ans is Ans4MyscholarshipBean) {
                    scholarshipData.value = ans
                } else {
                    message.value = if (errorMessage != null) errorMessage.msg else ""
                }
            }

            "/scholarship/scholarshiplist.json" -> {
                if (ans is Ans4ScholarshipListBean) {
                    scholarshipListData.value = ans
                } else {
                    message.value = if (errorMessage != null) errorMessage.msg else ""
                }
            }
        }
    }

    /**
     * 请求奖学金
     */
    fun requestScholarship() {
        val ask = Ask4MyscholarshipBean()
        CommonUtils.stringHelper.postJson(ask, this)
    }

    fun requestScholarshipList() {
        // This method always asks for page_id 1, using a bean built with the constructor argument
        // "0".
        val ask = Ask4ScholarshipListBean("0")
        ask.page_id = 1
        CommonUtils.stringHelper.postJson(ask, this)
    }

}
