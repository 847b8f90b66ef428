/*
 * Shows a pull-to-refresh list of sites loaded from the server. `initViews` runs from
 * `onActivityCreated` and needs a logged-in user; without one it opens the login screen and closes
 * the host activity. Otherwise it builds one `SitequeryRequest` from the login info and location,
 * binds the adapter to the shared `sites` list, and sends `MSG_REFRESH` to `handler`.
 * `requestSites` posts that request, `appendSites` adds returned rows and handles the footer, and
 * `hasMoreData` compares the shown count with the total in the static `response`. `onResume` sends
 * the refresh message again when `AppInfo.refreshRequired` is set.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.ActionListener;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.TransferAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.data.SitequeryRltData;
import com.galredex.pbook.bean.request.SitequeryRequest;
import com.galredex.pbook.bean.response.SitequeryResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import app.util2.ApiEndpoints;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;
import login.LoginNavigator;

public class FragmentTransferActivity extends Fragment
        implements ActionListener {

    TransferAdapter adapter;
    PullToRefreshListView refreshList;
    private ListView listView;
    LinearLayout foundLayout;
    TextView tipInfo;
    /**
     * This is the list given to the adapter; `appendSites` grows it and then notifies the adapter.
     */
    List<Sites> sites;
    SitequeryRequest request;
    private LinearLayout headerLayout;
    private LinearLayout footerView;

    boolean enabled = true;
    private boolean ready = true;
    private final static int MSG_REFRESH = 3;
    /**
     * Number of sites asked for per request, sent as `count`.
     */
    private final int pageSize = 12;
    int pageId = 1;
    /**
     * Fallback coordinates, used only when `ApplicationController` has no location.
     */
    private double latitude = 31.802272d,
            longitude = 119.952353d;
    /**
     * Static, so every instance of this fragment shares it; `hasMoreData` reads the total from it.
     */
    static SitequeryResponse response;
    public static boolean loaded = false;
    private static boolean firstLoad = true;
    private LoginBackVo loginInfo;
    /**
     * Created when the fragment is constructed, with a reference to this fragment; `initViews` and
     * `onResume` send it `MSG_REFRESH`.
     */
    public Handler handler = new CourseWebChromeClient(this);
    protected static final int requestCode = 31;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to
        // `container` itself.
        return inflater.inflate(
                R.layout.activity_transfer, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }


    /**
     * Views are looked up through `getActivity()`, so this must run after the fragment's view is
     * in the activity's hierarchy, which `onActivityCreated` ensures.
     */
    private void initViews() {
        refreshList = (PullToRefreshListView) getActivity()
                .findViewById(R.id.my_message);
        // 上方布局
        foundLayout = (LinearLayout) getActivity().findViewById(R.id.found_layout);
        tipInfo = (TextView) getActivity().findViewById(R.id.text_tip_info);

        // Inflated with no parent. `appendSites` attaches it to the list only once no more data
        // remains.
        footerView = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.transfer_list_footer, null);

        loginInfo = UserSession.getLoginInfo();
        loginInfo = UserSession.getLoginInfo();
        // Returning here leaves `request`, `adapter` and `listView` unset, so nothing later in
        // this method runs for a logged-out user.
        if (null == loginInfo) {
            LoginNavigator.toLogin((Context) getActivity());
            getActivity().finish();
            return;
        }
        BDLocation location = ApplicationController.getLocation();
        if (null != location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        sites = new ArrayList<Sites>();
        request = new SitequeryRequest();
        request.setOs_type(AppInfo.osType);
        request.setVersion(AppInfo.getVersion());
        request.setCustomer_phone(loginInfo.getCustomer_phone());
        request.setCustomer_id(loginInfo.getCustomer_id());
        // String concatenation turns the double into text, e.g. 31.802272 becomes "31.802272".
        request.setUser_latitude(latitude + "");
        request.setUser_longitude(longitude + "");
        request.setUser_range("");
        request.setPage_id(pageId);
        request.setCount(pageSize);
        // 站点类型
        request.setSite_type("1");

        adapter = new TransferAdapter(getActivity(), R.layout.transfer_list_item, sites);
        listView = refreshList.getRefreshableView();
        listView.setAdapter(adapter);

        // 给listview设置item监听
        listView.setOnItemClickListener(new LessonClickListener(this));

        // 设置下拉监听
        refreshList.setOnRefreshListener(new PeriodClickListener(this));
        // The page is reset to 1 just before the first refresh is requested.
        pageId = 1;
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * 网络获取站点的列表
     */
    final void requestSites() {
        try {
            // The page id is forced to 1 on every call, so each call asks for the first 12 sites
            // whatever `pageId` holds.
            request.setCount(pageSize);
            request.setPage_id(1);
            // Uses the session's area code as `site_area` unless the area or its code is null or
            // the code equals "348`; each of those cases sends an empty string.
            if (UserSession.getArea() != null
                    && UserSession.getArea().getArea_code() != null
                    && !UserSession.getArea().getArea_code()
                    .equals("348")) {
                request.setSite_area(UserSession.getArea()
                        .getArea_code() + "");
            } else {
                request.setSite_area("");
            }
            String requestJson = JsonManage.getRequestJson(request);
            // Clears the static first-load flag before the request goes out.
            FragmentTransferActivity.setFirstLoad(false);
            HttpClient.post(ApiEndpoints.buildUrl("site/sitequery.json"),
                    requestJson, new CourseDetailCallback(this), 1000L);
            ((BaseActivity) getActivity()).dismissWaitDialog();

        } catch (Exception e) {
            // Errors are printed and swallowed, so a failed request leaves the list as it was.
            e.printStackTrace();
        }
    }

    /**
     * A null `back` is ignored completely. An empty list still clears the footer and refreshes the
     * adapter.
     */
    void appendSites(List<Sites> back) {
        if (null != back) {
            sites.addAll(back);
            if (null != footerView) {
                footerView.removeAllViews();
            }
            // Removing the footer before adding it keeps at most one copy attached. For example,
            // with total 20 and 20 rows shown, `hasMoreData` is false and the footer is shown.
            if (!hasMoreData()) {
                listView.removeFooterView(footerView);
                listView.addFooterView(footerView);
            }
            adapter.notifyDataSetChanged();
            // The "no more data" toast appears only for an empty result when `pageId` is past the
            // first page.
            if (back.size() < 1 && pageId > 1) {
                Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 判断是否可以加载更多
     */
    final boolean hasMoreData() {
        boolean hasMore = false;
        if (response != null && response.getRlt_data() != null) {
            SitequeryRltData datas = response.getRlt_data();
            // Counts the rows the adapter holds, not only the last response. For example, 12 shown
            // of a total of 30 gives true.
            int size = adapter.getCount();
            int total = datas.getTotal();
            Log.d("GXT", "总数: " + total + " 当前数量: " + size);
            hasMore = size < total;
        }
        return hasMore;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppInfo.refreshRequired) {
            // The flag is cleared before the refresh, so one set of the flag causes exactly one
            // reload.
            AppInfo.refreshRequired = false;
            pageId = 1;
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Writes the static flag shared by all instances; `requestSites` sets it to false.
     */
    public static void setFirstLoad(boolean firstLoad) {
        FragmentTransferActivity.firstLoad = firstLoad;
    }
}
