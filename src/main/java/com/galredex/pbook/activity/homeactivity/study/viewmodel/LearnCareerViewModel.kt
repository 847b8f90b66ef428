/*
 * Fetches the user's career data with one JSON post and hands the bean to observers through
 * careerResult, or an error text through message; onAfterNet ignores replies for any other path.
 */
package com.galredex.pbook.activity.homeactivity.study.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.studyplan.GetCareerRequest
import com.galredex.pbook.bean.home.studyplan.GetCareerResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class LearnCareerViewModel : BaseViewModel(), INetinfo2Listener {
  val message = MutableLiveData<String>()
  private val careerResult = MutableLiveData<GetCareerResultBean>()

  fun getData() {
    CommonUtils.stringHelper.postJson(GetCareerRequest(), this)
  }

  override fun onAfterNet(clzName: String?, bean: Response?, error: NetErrorBean?, bundle: Any?) {
    if ("customerweekly/getmycareer.json" == clzName) {
      if(bean is GetCareerResultBean) {
        careerResult.value = bean
      } else {
        // Falls back to an empty string when no error bean is present, so an observer can swap in
        // its own default text.
        message.value = if (error == null) "" else error.msg
      }
    }
  }

  fun getCareerResult() : MutableLiveData<GetCareerResultBean> {
    return careerResult
  }
}
