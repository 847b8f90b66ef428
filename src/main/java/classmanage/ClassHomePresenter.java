/*
 * Loads one page of the leader's class list. loadClassPage posts the request with this presenter
 * as the listener, and onAfterNet passes the parsed result, or an error text, to ClassHomeView.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.ClassHomeResultBean;
import com.galredex.pbook.bean.classmanage.ClassHomeResultInfo;
import com.galredex.pbook.bean.classmanage.TeacherClassListRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.ClassHomeView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

public class ClassHomePresenter extends BasePresenter<ClassHomeView> implements INetinfo2Listener {

    // 班级列表
    public void loadClassPage(int pageCount, String leaderId) {
        TeacherClassListRequestBean requestBean = new TeacherClassListRequestBean();
        // The int page number is sent as a decimal string, so page 3 becomes "3".
        requestBean.setPage_id(Integer.toString(pageCount));
        requestBean.setLeader_id(leaderId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {
        switch (url) {
            case "/org/leader/getmyclasspage.json":
                // A null or unexpected response shows the error text, which is empty when
                // errorBean is also null. It then returns before the cast below.
                if (null == responseBean || !(responseBean instanceof ClassHomeResultBean)) {
                    view.showError(null == errorBean ? "" : errorBean.msg);
                    return;
                }

                ClassHomeResultBean resultBean = (ClassHomeResultBean) responseBean;
                // rlt_data is passed to the view without a null check.
                ClassHomeResultInfo resultInfo = resultBean.getRlt_data();
                view.showClassHome(resultInfo);
                break;
        }
    }
}
