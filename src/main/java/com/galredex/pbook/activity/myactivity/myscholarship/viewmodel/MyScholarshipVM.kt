/*
 * Holds the scholarship page's network results in LiveData. Each request method posts a request
 * bean through CommonUtils.stringHelper with this view model as listener. onAfterNet later routes
 * the reply by its url: a response of the expected type goes to its own LiveData, and anything
 * else puts the error text into message. The three requests report back independently, so
 * observers cannot rely on any order between them.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.course.scholarship.ActivityInfo
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.Ask4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.GetShareActivityRequest
import com.galredex.pbook.bean.course.scholarship.GetShareActivityResponse
import com.galredex.pbook.bean.course.scholarship.GetShareStatusRequest
import com.galredex.pbook.bean.course.scholarship.GetShareStatusResponse
import com.galredex.pbook.bean.course.scholarship.ShareInfo
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class MyScholarshipVM : BaseViewModel(), INetinfo2Listener {
    val shareInfoLiveData: MutableLiveData<ShareInfo> = MutableLiveData()
    val scholarshipLiveData: MutableLiveData<Ans4MyscholarshipBean> = MutableLiveData()
    private val activityInfoLiveData: MutableLiveData<ActivityInfo> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    override fun onAfterNet(
        url: String?,
        ans: Response?,
        errorMessage: NetErrorBean?,
        other: Any?
    ) {
        // A url not listed here is ignored, and no LiveData changes for it.
        when (url) {
            "share/getshareindex.json" -> {
                if (ans is GetShareStatusResponse) {
                    shareInfoLiveData.value = ans.rlt_data
                } else {
                    // When no error object arrives, an empty string is still set, so message
                    // observers are still told that the call did not give the expected response.
                    message.value = if (errorMessage != null) errorMessage.msg else ""
                }
            }

            "/scholarship/myscholarship.json" -> {
                if (ans is Ans4MyscholarshipBean) {
                    scholarshipLiveData.value = ans
                } else {
                    message.value = if (errorMessage != null) errorMessage.msg else ""
                }
            }

            "share/getshareactivity.json" -> {
                if (ans is GetShareActivityResponse) {
                    // Only rlt_data is kept, not the wrapping response.
                    activityInfoLiveData.value = ans.rlt_data
                } else {
                    message.value = if (errorMessage != null) errorMessage.msg else ""
                }
            }
        }
    }

    /**
     * 获取分享状态
     */
    fun requestShareStatus() {
        val ask = GetShareStatusRequest()
        CommonUtils.stringHelper.postJson(ask, this)
    }

    /**
     * Exposes the private activityInfoLiveData under a second name. Both names refer to the same
     * object, so writes through either reach the same observers.
     */
    val activityInfoData: MutableLiveData<ActivityInfo> = activityInfoLiveData

    /**
     * 请求奖学金
     */
    fun requestScholarship() {
        CommonUtils.stringHelper.postJson(Ask4MyscholarshipBean(), this)
    }

    /**
     *获取分享活动信息
     */
    fun requestShareActivity() {
        CommonUtils.stringHelper.postJson(GetShareActivityRequest(), this)
    }
}
