/*
 * Plan and course searches build different request beans, both with the same page size, and post
 * them to the same listener. onAfterNet tells the two replies apart by the end of the request URL.
 * Each kind of search has its own list and error call on the view, so a failure of one reaches
 * only that kind's error call.
 */
package presenters;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.Ans4HotCourseListBean;
import com.galredex.pbook.bean.home.homepage.ClassSearchRequestBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageResultBean;
import com.galredex.pbook.bean.home.homepage.SearchCourseListRequest;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import views.SearchView;

/**
 * Searches plans (classes) and resources (courses) by name, a page at a time, for the search
 * screen; onAfterNet routes the replies by URL.
 */
public class SearchPresenter extends BasePresenter<SearchView> implements INetinfo2Listener {

    /** Both lists are asked for in pages of this size. */
    public static final int PAGE_SIZE = 20;

    public void searchPlans(int page, String keyword) {
        ClassSearchRequestBean request = new ClassSearchRequestBean();
        request.setClass_type("");
        request.setClass_name(keyword);
        // The plan request takes page and count as strings, while the course request below takes
        // them as ints.
        request.setPage_id(String.valueOf(page));
        request.setCount(String.valueOf(PAGE_SIZE));
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void searchCourses(int page, String keyword) {
        SearchCourseListRequest request = new SearchCourseListRequest();
        request.setCourse_name(keyword);
        request.setPage_id(page);
        request.setCount(PAGE_SIZE);
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String url, Response response, NetErrorBean ae, Object action) {
        // The message is worked out before the checks so that both error branches share it; it is
        // empty when no NetErrorBean was passed.
        String msg = ae != null ? ae.msg : "";
        // A reply with no URL cannot be routed, and one that arrives when no view is set has
        // nowhere to go, so both are ignored.
        if (url == null || view == null) {
            return;
        }
        // Routing is by URL suffix, and a URL that ends with neither NET_TYPE is dropped without a
        // call to the view.
        if (url.endsWith(ClassSearchRequestBean.NET_TYPE)) {
            // A reply of any other type, null included, counts as a failed plan search.
            if (response instanceof HomeClassPageResultBean) {
                view.showClassList(((HomeClassPageResultBean) response).getRlt_data());
            } else {
                view.showClassError(msg);
            }
        } else if (url.endsWith(SearchCourseListRequest.NET_TYPE)) {
            // Course results come back as Ans4HotCourseListBean, and any other reply goes to
            // showCourseError.
            if (response instanceof Ans4HotCourseListBean) {
                view.showCourseList(((Ans4HotCourseListBean) response).getRlt_data());
            } else {
                view.showCourseError(msg);
            }
        }
    }
}
