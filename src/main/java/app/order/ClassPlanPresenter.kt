/*
 * Sends class-plan requests (placing or trying a plan order, loading the first page of plan tasks,
 * searching a class) and turns each reply into a call on the attached ClassPlanView. Every request
 * method builds a request bean and posts it with this presenter as the listener. Replies come back
 * through onAfterNet, which picks the handling by the url string, so the url cases there must
 * match the endpoints the request beans target.
 */
package app.order

import app.core.BasePresenter
import app.mvp.view.ClassPlanView
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean
import com.galredex.pbook.bean.classmanage.MakingPlanTaskListRequestBean
import com.galredex.pbook.bean.classmanage.PlanOrderRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class ClassPlanPresenter: BasePresenter<ClassPlanView>(),INetinfo2Listener {

    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, customObject: Any?) {
        // Urls not listed here fall through the when without an else and are ignored silently, so
        // a new request type needs its own case here too.
        when(url) {
            "/org/user/classorder.json", "/org/user/updateclassorder.json"->{
                if(response!=null) {
                    // Success is only the exact code "00", and putting the literal first means a
                    // null rlt_code takes the failure branch. For example, a code of "01" reports
                    // response.rlt_msg.
                    if ("00".equals(response.rlt_code)) {
                        view.onPlanSubmitted()
                    }else {
                        view.onSubmitFailed(response.rlt_msg)
                    }
                }else {
                    // With no response at all, the error bean's message is shown, or "" when that
                    // bean is also null.
                    view.onSubmitFailed(if (bean == null) "" else bean.msg)
                }
            }

            "/org/common/gettaskpage.json"->{
                // Unlike the order branch, this one checks the type, so a non-null reply of the
                // wrong class is also reported through bean.msg.
                if(response is LearnTaskListResultBean) {
                    view.onTaskListLoaded(response)
                }else {
                    view.onError(if (bean == null) "" else bean.msg)
                }
            }

            "/org/user/classsearch.json"->{
                if(response is SearchClassResultBean) {
                    view.onSearchClassLoaded(response)
                }else {
                    view.onSearchClassFailed(if (bean == null) "" else bean.msg)
                }
            }
        }
    }

    fun submitPlanOrder(classId: String?, planInterval: String?, beginTaskId:String?, tryOrder:Boolean) {
        // The tryOrder flag goes to the bean's constructor, and the same class id, interval and
        // starting task fields are set in both modes.
        var r = PlanOrderRequestBean(tryOrder).apply {
            this.class_id = classId
            this.plan_interval = planInterval
            this.begin_task_id = beginTaskId
        }
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun requestPlanTaskList(classId: String?) {
        val r = MakingPlanTaskListRequestBean().apply {
            // The page is fixed at "1", so only the first page of tasks is ever asked for.
            this.page_id = "1"
            this.class_id = classId
        }
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun searchClass(classId: String?) {
        val r = SearchClassRequestBean().apply {
            this.class_id = classId
        }
        CommonUtils.stringHelper.postJson(r, this)
    }
}
