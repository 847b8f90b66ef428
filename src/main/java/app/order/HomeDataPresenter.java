/*
 * Loads the home page's banners, first class page and live info through the shared JSON helper,
 * and this presenter receives every reply. onAfterNet matches the request URL and sends each
 * result to its section of the view. Each section handles failure differently: the class page
 * shows an error, the banners show a warning and the live info shows an empty state.
 */
package app.order;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.homepage.ClassPageRequestBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageResultBean;
import com.galredex.pbook.bean.home.sesame.HomeLiveInfoRequest;
import com.galredex.pbook.bean.home.sesame.HomeLiveInfoResult;
import com.galredex.pbook.bean.request.BannerlistRequest;
import com.galredex.pbook.bean.response.BannerlistResponse;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.mvp.view.HomePageView;
import app.util2.CommonUtils;

public class HomeDataPresenter extends BasePresenter<HomePageView> implements INetinfo2Listener {

    public void loadBanners() {
        BannerlistRequest request = new BannerlistRequest();
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadClassPage() {
        ClassPageRequestBean request = new ClassPageRequestBean();
        // Always requests page "1"; this presenter fetches no other page.
        request.setClass_type("");
        request.setPage_id("1");
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadLiveInfo() {
        HomeLiveInfoRequest request = new HomeLiveInfoRequest();
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String url, Response response, NetErrorBean ae, Object action) {
        // A reply whose URL matches no case is dropped with no view update.
        switch (url) {
            case "org/user/getclasspage.json": {
                if (response instanceof HomeClassPageResultBean) {
                    HomeClassPageResultBean classPage = (HomeClassPageResultBean) response;
                    view.showClassPage(classPage.getRlt_data());
                } else {
                    // When the error bean is null, an empty message is shown.
                    String msg = ae != null ? ae.msg : "";
                    view.showError(msg);
                }
                break;
            }
            case "/banner/bannerlist.json": {
                if (response instanceof BannerlistResponse) {
                    BannerlistResponse banner = (BannerlistResponse) response;
                    view.showBanners(banner.getRlt_data());
                } else {
                    String msg = ae != null ? ae.msg : "";
                    view.showWarning(msg);
                }
                break;
            }
            case "readingclub/getindexreadingclub.json": {
                if (response instanceof HomeLiveInfoResult) {
                    HomeLiveInfoResult broadcast = (HomeLiveInfoResult) response;
                    view.showBroadcasts(broadcast.getRlt_data());
                } else {
                    // Any failure, with or without an error bean, shows the empty state and no
                    // message.
                    view.showEmptyState();
                }
                break;
            }
        }
    }
}
