/*
 * Posts a new request for the reading club home info and hands the reply to the view. A
 * SesameHomeResultBean gives its result data to showHomeInfo; anything else goes to showError.
 */
package presenter;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.sesame.SesameHomeRequestBean;
import com.galredex.pbook.bean.home.sesame.SesameHomeResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import mvpview.SesameBookClubView;

/**
 * Loads the reading club home info (broadcasts, bought and recommended products, replays) for
 * the attached view.
 */
public class SesameBookClubPresenter extends BasePresenter<SesameBookClubView> implements INetinfo2Listener {

    public void loadHomeInfo() {
        CommonUtils.stringHelper.postJson(new SesameHomeRequestBean(), this);
    }

    @Override
    public void onAfterNet(String url, Response response, NetErrorBean ae, Object action) {
        // A reply that arrives when no view is set is dropped.
        if (view == null) {
            return;
        }
        if (response instanceof SesameHomeResultBean) {
            view.showHomeInfo(((SesameHomeResultBean) response).getRlt_data());
        } else {
            // The message is empty when no NetErrorBean came with the reply.
            view.showError(ae != null ? ae.msg : "");
        }
    }
}
