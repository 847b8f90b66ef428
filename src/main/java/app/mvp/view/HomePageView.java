/*
 * Contract the home screen implements: banners, a broadcast list, class page data, an empty state,
 * and error and warning messages passed as plain strings.
 */
package app.mvp.view;

import com.galredex.pbook.bean.data.BannerlistRltData;
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean;
import com.galredex.pbook.bean.home.sesame.Broadcast;

import java.util.ArrayList;

import app.view.BaseView;
public interface HomePageView extends BaseView {
    void showBanners(BannerlistRltData bannerlistRltData);

    void showBroadcasts(ArrayList<Broadcast> arrayList);

    void showClassPage(HomeClassPageBean homeClassPageBean);

    void showEmptyState();

    void showError(String str);

    void showWarning(String str);
}
