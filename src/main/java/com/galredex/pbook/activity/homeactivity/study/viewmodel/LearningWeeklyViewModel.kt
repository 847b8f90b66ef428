/*
 * Uploads a weekly image as form parameters together with the cached customer id, and reports the
 * outcome through uploadResult.
 */
package com.galredex.pbook.activity.homeactivity.study.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import java.io.File

class LearningWeeklyViewModel : BaseViewModel(), INetinfo2Listener {
  val message = MutableLiveData<String>()
  private val uploadResult = MutableLiveData<CommonResultBean?>()

  fun uploadWeeklyImage(image: File) {
    val httpParams = HttpParams()
    // The id comes from CommonUtils.fileHelper, so the caller only supplies the image file.
    httpParams.put("customer_id", CommonUtils.fileHelper.getCustomerId())
    httpParams.put("weekly_img", image)
    CommonUtils.stringHelper.postParams(
      "customerweekly/uploadcustomerweekly.json",
      httpParams,
      CommonResultBean::class.java,
      this
    )
  }

  override fun onAfterNet(clzName: String?, bean: Response?, error: NetErrorBean?, bundle: Any?) {
    if ("customerweekly/uploadcustomerweekly.json" == clzName) {
      // Only a CommonResultBean whose rlt_code is "00" counts as success; any other bean, a null
      // bean or an error takes the else branch.
      if (bean is CommonResultBean && "00" == bean.rlt_code) {
        uploadResult.value = bean
      } else {
        // A freshly built bean is posted on failure, so observers get a value either way and must
        // inspect it to tell the cases apart.
        uploadResult.value = CommonResultBean()
      }
    }

  }

  fun getUploadResult(): MutableLiveData<CommonResultBean?> {
    return uploadResult
  }
}
