/*
 * Fetches the detail of one class notice. loadMessageDetail posts the request with this presenter
 * as the listener, and onAfterNet hands the parsed bean to ClassMessageView or shows an error.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.ClassMessageDetailRequestBean;
import com.galredex.pbook.bean.classmanage.ClassMessageDetailResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.ClassMessageView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

public class ClassMessageDetailPresenter extends BasePresenter<ClassMessageView> implements INetinfo2Listener {

    // 班级通知的详情
    public void loadMessageDetail(String messageId, String classID) {
        ClassMessageDetailRequestBean requestBean = new ClassMessageDetailRequestBean();
        requestBean.setMessage_id(messageId);
        requestBean.setClass_id(classID);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {
        switch (url) {
            case "/org/user/getmessagedetail.json":
                // A null or wrong-typed bean ends handling with showError; the message falls back
                // to an empty string when errorBean is null.
                if (null == responseBean || !(responseBean instanceof ClassMessageDetailResultBean)) {
                    view.showError(null == errorBean ? "" : errorBean.msg);
                    return;
                }

                ClassMessageDetailResultBean resultBean = (ClassMessageDetailResultBean) responseBean;
                // The whole result bean goes to the view, not just its rlt_data.
                view.showClassMessage(resultBean);
                break;
        }
    }
}
