/*
 * Sends class search, plan order and trial plan order requests for a class id through the shared
 * JSON helper, with this presenter as the callback. Each reply returns to onAfterNet, which
 * chooses its handling by request URL and forwards either the result or an error message to the
 * view. The view inherited from BasePresenter is used without a null check, so it must be attached
 * before replies arrive.
 */
package app.order;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.PlanOrderRequestBean;
import com.galredex.pbook.bean.classmanage.PlanOrderResultBean;
import com.galredex.pbook.bean.classmanage.PlanTryOrderRequestBean;
import com.galredex.pbook.bean.classmanage.SearchClassRequestBean;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.mvp.view.SearchClassView;
import app.util2.CommonUtils;

public class ClassSearchPresenter extends BasePresenter<SearchClassView> implements INetinfo2Listener {

    public void searchClass(String classId) {
        SearchClassRequestBean request = new SearchClassRequestBean();
        request.setClass_id(classId);
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void orderPlan(String classId) {
        PlanOrderRequestBean request = new PlanOrderRequestBean(false);
        request.setClass_id(classId);
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void orderTryPlan(String classId) {
        PlanTryOrderRequestBean request = new PlanTryOrderRequestBean();
        request.setClass_id(classId);
        CommonUtils.stringHelper.postJson(request, this);
    }


    @Override
    public void onAfterNet(String url, Response response, NetErrorBean ae, Object action) {
        // A URL that matches no case is ignored, so a new request type needs its own case here.
        switch (url) {
            case "/org/user/classsearch.json": {
                if (response instanceof SearchClassResultBean) {
                    SearchClassResultBean classSearchResult = (SearchClassResultBean) response;
                    view.showSearchResult(classSearchResult);
                } else {
                    // A failed call may come with no error bean; an empty message is shown instead
                    // of dereferencing null.
                    String msg = ae != null ? ae.msg : "";
                    view.showError(msg);
                }
                break;
            }
            case "/org/user/classorder.json":
            // Both order endpoints share one handler. A response of the right type still counts as
            // a failure unless its result code is "00"; in that case the server's message is shown
            // as a notice rather than the plan data.
            case "/org/user/secondclassorder.json": {
                if (response instanceof PlanOrderResultBean) {
                    boolean success = "00".equals(response.getRlt_code());
                    if (success) {
                        PlanOrderResultBean orderResult = (PlanOrderResultBean) response;
                        view.showPlanOrder(orderResult.getRlt_data());
                    } else {
                        view.showNotice(response.getRlt_msg());
                    }
                } else {
                    String msg = ae != null ? ae.msg : "";
                    view.showNotice(msg);
                }
                break;
            }
        }
    }

}
