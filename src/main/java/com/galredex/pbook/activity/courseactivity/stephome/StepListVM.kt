/*
 * Asks for the step list of a lesson by posting a request bean through CommonUtils.stringHelper,
 * with this ViewModel as the callback. The result arrives in onAfterNet and is published on one of
 * two LiveData: the list on success, or a message otherwise. Observers need to watch both.
 */
package com.galredex.pbook.activity.courseactivity.stephome

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.course.Ans4Steplist
import com.galredex.pbook.bean.course.StepListRequestBean
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class StepListVM : BaseViewModel(), INetinfo2Listener {
    val stepListLiveData = MutableLiveData<ArrayList<Stepinfo>?>()
    val errorMessage = MutableLiveData<String>()

    /**
     * 请求步骤列表
     */
    fun requestStepList(refresh: Boolean, lessonId: String, periodId: String, courseId: String, stepIds: String?) {
        // The refresh flag goes into the constructor, while the ids are set as fields, and stepIds
        // may be null.
        CommonUtils.stringHelper.postJson(StepListRequestBean(refresh).apply {
            lesson_id = lessonId
            period_id = periodId
            course_id = courseId
            step_ids = stepIds
        }, this)
    }

    /**
     * Only an Ans4Steplist response counts as success. Any other case posts the bean's msg, or an
     * empty string when there is no bean. Setting value must happen on the main thread.
     */
    override fun onAfterNet(command: String?, response: Response?, bean: NetErrorBean?, tag: Any?) {
        if (response != null && response is Ans4Steplist) {
            // The list may be null, and the LiveData type accepts that.
            stepListLiveData.value = response.getRlt_data()
        } else {
            errorMessage.value = if (bean == null) "" else bean.msg
        }
    }
}
