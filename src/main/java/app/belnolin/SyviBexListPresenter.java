/*
 * Requests one page of a list over the network and hands the reply for the list endpoint to the
 * attached view.
 */
package app.belnolin;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListRequestBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.ixlavel.SyviBexListListener;
import app.util2.CommonUtils;

public class SyviBexListPresenter extends BasePresenter<SyviBexListListener> implements INetinfo2Listener {

    /**
     * The page number is sent as a string, so page 3 goes out as page_id "3". The presenter is
     * also the listener that receives the reply.
     */
    public void requestPage(int page) {
        SyviBexListRequestBean request = new SyviBexListRequestBean("0");
        request.setPage_id(Integer.toString(page));
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean e, Object extra) {
        // Only replies for the list endpoint reach the view. The response is passed on as it is,
        // and the error argument is not read.
        switch (api) {
            case "/course/course3applelist.json": {
                view.onBelnoLinListLoaded(data);
                break;
            }
        }
    }
}
