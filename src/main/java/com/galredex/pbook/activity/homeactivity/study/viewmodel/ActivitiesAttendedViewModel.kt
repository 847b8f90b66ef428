/*
 * Asks the server for the attended-activities list and for a customer's weekly record, and
 * publishes each answer through LiveData. Both requests go out through
 * CommonUtils.stringHelper.postJson with this object as the listener. Every reply comes back
 * through onAfterNet, which tells the two apart by the clzName path string. Successful beans land
 * in the two private LiveData fields exposed by their getters, and failures go to resultMessage or
 * message, one per request.
 */
package com.galredex.pbook.activity.homeactivity.study.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.studyplan.GetActivitiesRequest
import com.galredex.pbook.bean.home.studyplan.GetActivitiesResultBean
import com.galredex.pbook.bean.home.studyplan.GetCustomerWeeklyRequest
import com.galredex.pbook.bean.home.studyplan.GetCustomerWeeklyResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class ActivitiesAttendedViewModel : BaseViewModel(), INetinfo2Listener {
  val resultMessage = MutableLiveData<String>()
  val message = MutableLiveData<String>()
  private val customerWeeklyResult = MutableLiveData<GetCustomerWeeklyResultBean>()
  private val activitiesResult = MutableLiveData<GetActivitiesResultBean>()

  fun loadCustomerWeekly(coursePlanUrl: String?) {
    val customerWeeklyRequest = GetCustomerWeeklyRequest()
    // The passed value, which may be null, goes into activity_content unchanged.
    customerWeeklyRequest.activity_content = coursePlanUrl
    CommonUtils.stringHelper.postJson(customerWeeklyRequest, this)
  }

  fun getData() {
    val getActivitiesRequest = GetActivitiesRequest()
    CommonUtils.stringHelper.postJson(getActivitiesRequest, this)
  }

  override fun onAfterNet(clzName: String?, bean: Response?, error: NetErrorBean?, bundle: Any?) {

    if ("customerweekly/getactivity.json" == clzName) {
      if(bean is GetActivitiesResultBean) {
        activitiesResult.value = bean
      } else {
        // Uses an empty string when no error bean came with the failure, so observers still
        // receive a change.
        resultMessage.value = if (error != null) error.msg else ""
      }
    } else if ("customerweekly/getcustomerweekly.json" == clzName) {
      if(bean is GetCustomerWeeklyResultBean) {
        customerWeeklyResult.value = bean
      } else {
        message.value = if (error != null) error.msg else ""
      }
    }

  }

  fun getCustomerWeeklyResult() : MutableLiveData<GetCustomerWeeklyResultBean>{
    return customerWeeklyResult
  }

  fun getActivitiesResult() : MutableLiveData<GetActivitiesResultBean>{
    return activitiesResult
  }
}
