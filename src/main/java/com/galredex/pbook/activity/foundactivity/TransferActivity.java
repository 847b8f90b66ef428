/*
 * Shows a paged, pull-to-refresh list of pickup sites for the logged-in customer, filtered by a
 * district, and opens a detail screen for a tapped site. initContentView builds one
 * SitequeryRequest that every later query reuses. reload() and the pull-up gesture both go through
 * sendMessageWhat(0), and handleMessage posts that request and appends each successful page to the
 * sites list the adapter shows. The static cachedResponse and headerHidden outlive the activity,
 * so a new instance starts from the last loaded sites and keeps the header closed. The district
 * comes from the session, from the lookup in loadAreas or from the city dialog, and each path
 * stores it through saveArea.
 */
package com.galredex.pbook.activity.foundactivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.foundactivity.bean.AreageResponse;
import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.TransferAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.Sub;
import com.galredex.pbook.bean.data.SitequeryRltData;
import com.galredex.pbook.bean.request.SitequeryRequest;
import com.galredex.pbook.bean.response.SitequeryResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.PullToRefreshBase.OnRefreshListener2;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util2.ApiEndpoints;
import net.HttpClient;
import login.LoginNavigator;

/**
 * 自提点列表
 */
public class TransferActivity extends BaseActivity {
    /**
     * Number of records asked for per page; it is written into the request again before every
     * query.
     */
    private final int pageSize = 12;
    private LoginBackVo loginInfo;

    /**
     * Reset to 1 by reload(). It is raised by one after every successful query response.
     */
    int pageId = 1;// 页码 默认是 1

    PullToRefreshListView pullRefreshList;
    private ListView listView;
    TransferAdapter adapter;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    /**
     * Static, so once the header's close icon is tapped, later instances of this screen hide the
     * header at once instead of wiring the icon.
     */
    static boolean headerHidden;

    private final int firstPage = 0;

    SitequeryRequest request;
    /**
     * Static and shared by every instance; each successful response replaces it, and hasMore reads
     * its total.
     */
    static SitequeryResponse cachedResponse; // 当前缓存的最新数据
    List<Sites> sites;
    /**
     * Cleared together with sites when the first reply after a reload arrives.
     */
    List<Sub> subs = new ArrayList<Sub>(8);
    /** 当前选择的城市名 */
    String cityName = "常州";
    /**
     * Set true when no cached data exists and false as soon as a list query is sent; it is exposed
     * through the static accessors below.
     */
    private static boolean firstLoad = true;
    private Areainfo selectedArea = null;

    TextView cityText;

    /**
     * These default coordinates are kept when the application has no location fix, and both go
     * into the request as strings.
     */
    private double latitude = 31.802272;
    private double longitude = 119.952353;

    /**
     * Stays true until the first successful reply after a reload. That reply empties the list
     * before appending, so a refresh replaces the rows instead of extending them.
     */
    boolean refreshPending = true;

    public static boolean getFirstLoad() {
        return firstLoad;
    }

    public static void setFirstLoad(boolean flag) {
        firstLoad = flag;
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.transfer_list);

        loginInfo = UserSession.getLoginInfo();

        // Without a login nothing else can be built, because the request needs the customer's
        // phone and id; the return leaves every view unset.
        if (loginInfo == null) {
            // 没有登录则跳登录页面
            LoginNavigator.toLogin(this.getActivity());

            this.finish();// 当前页面关闭
            return;
        }

        // 区域保存
        loadAreas();
        // The saved area is read right after the lookup is sent; the lookup's reply arrives later
        // and may overwrite both the label and the saved area.
        selectedArea = UserSession.getArea();
        // 头部区域
        cityText = (TextView) this.findViewById(R.id.text_city);
        // With no saved area the label shows the whole city; otherwise it joins the city name with
        // the district's short name.
        cityText.setText(selectedArea == null ? "全城" : (cityName + selectedArea.getShort_name()));

        // A location fix from the application replaces the default coordinates before they go into
        // the request.
        BDLocation bdloc = ApplicationController.getLocation();
        if (bdloc != null) {
            longitude = bdloc.getLongitude();
            latitude = bdloc.getLatitude();
        }

        sites = new ArrayList<Sites>();

        request = new SitequeryRequest(); // 请求参数对象

        request.setOs_type(AppInfo.osType);
        request.setVersion(AppInfo.getVersion());
        request.setCustomer_phone(loginInfo.getCustomer_phone());
        request.setCustomer_id(loginInfo.getCustomer_id());
        request.setUser_latitude("" + latitude);
        request.setUser_longitude("" + longitude);
        request.setUser_range("");// 请输入距离范围
        request.setPage_id(pageId);// 页码
        request.setCount(pageSize);// 每一页的记录 数
        // Area code 348 stands for the whole city here, as in the city dialog, so it sends an
        // empty site_area just as having no area does; any other code is sent as its number.
        if (selectedArea == null || Integer.valueOf(selectedArea.getArea_code()) == 348) {
            request.setSite_area("");
        } else {
            request.setSite_area(String.valueOf(selectedArea.getArea_code()));
        }

        // Reusing the cached list lets the adapter show the previous instance's rows at once; the
        // reload from onResume then clears and refills that same list.
        if (TransferActivity.cachedResponse != null && TransferActivity.cachedResponse.getRlt_data() != null) {
            sites = cachedResponse.getRlt_data().getSites();
        } else {
            // Without a cache an empty response with empty data is stored, so the static field is
            // not null once this screen has started.
            cachedResponse = new SitequeryResponse();
            cachedResponse.setRlt_data(new SitequeryRltData());

            TransferActivity.setFirstLoad(true);
        }

        // The adapter and handleMessage share the sites list, so rows change by adding to or
        // clearing that list and then calling notifyDataSetChanged.
        adapter = new TransferAdapter(this, R.layout.transfer_list_item, sites);

        pullRefreshList = (PullToRefreshListView) this.findViewById(R.id.transfer_list);
        listView = pullRefreshList.getRefreshableView();

        headerLayout = (LinearLayout) LinearLayout.inflate(this, R.layout.transfer_list_header, null);

        // Added as a non-selectable header, so it counts in getHeaderViewsCount and shifts every
        // list position by one.
        listView.addHeaderView(headerLayout, null, false);

        listView.setAdapter(adapter);

        if (headerHidden) {
            hideHeader();
        } else {
            ((ImageView) headerLayout.findViewById(R.id.img_header_remove))
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Set before hiding so the choice carries over to later instances
                            // through the static field.
                            headerHidden = true;

                            hideHeader();
                        }

                    });
        }

        pullRefreshList.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 and replaces the rows.
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pull-up asks for the page in pageId without resetting it, so the new rows are
                // appended.
                sendMessageWhat(0);
            }
        });

        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                bundle.putString("customerPhone", loginInfo.getCustomer_phone());
                bundle.putString("customerId", loginInfo.getCustomer_id());
                // List positions include the header, so the header count is subtracted to get the
                // adapter index; e.g. the first site sits at position 1 and maps to item 0.
                // hideHeader keeps the header attached, so the offset still holds after it is
                // hidden.
                bundle.putSerializable("site", adapter.getItem(position - listView.getHeaderViewsCount()));
                bundle.putString("defaultSiteStaus", UserSession.getDefaultSiteStatus());
                bundle.putString("userLatitude", "" + latitude);
                // The key is spelled "userLogitude", and TransferDetails reads the same spelling.
                bundle.putString("userLogitude", "" + longitude);
                launchActivity(TransferActivity.this, TransferDetails.class, bundle);
            }
        });

    }

    /**
     * The header stays attached to the list and is only emptied and set to gone, so header counts
     * and item positions don't change.
     */
    final void hideHeader() {
        headerLayout.setVisibility(View.GONE);
        headerLayout.removeAllViews();
    }

    /**
     * Handles the back layout, which closes the screen, and the city layout, which opens the
     * district picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.layout_transfer_back:
            this.finish();// 当前页面关闭
            break;
        case R.id.layout_city:

            showCityDialog();
            break;
        }
    }

    // 查启有多少个区
    private void loadAreas() {
        try {
            JSONObject json = new JSONObject();
            // Asks for the districts under parent code 1102.
            json.put("parent_code", "1102");
            json.put("version", AppInfo.getVersion());
            json.put("os_type", AppInfo.osType);

            String s = json.toString();

            // Strips quotes around braces and all backslashes from the serialized JSON before it
            // is posted.
            s = s.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            // The error listener is null, so a failed lookup leaves the label and the saved area
            // as initContentView set them.
            HttpRequest2.post("/area/getarea.json", s, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // This runs later on response, outside the surrounding try, so a missing
                    // response body or data is checked here.
                    AreageResponse resp = JsonManage.getResultFromJson(response, AreageResponse.class);
                    if (resp == null || resp.getRlt_data() == null || resp.getRlt_data().getAreainfo() == null) {
                        return;
                    }

                    List<Areainfo> lstAreas = resp.getRlt_data().getAreainfo();
                    String sesionAreaName = UserSession.getLocationAreaName();

                    // The longest match wins. If the session name contains both a two-character
                    // and a three-character short name, the three-character district is chosen. On
                    // equal length the first one in the list stays, because the test is strict.
                    int matchLen = 0;
                    String matchAreaCode = null;
                    String matchName = null;
                    // With no known location name, the whole-city entry is picked by its short
                    // name.
                    if (TextUtils.isEmpty(sesionAreaName)) {
                        for (Areainfo info : lstAreas) {
                            if (info.getShort_name().equals("全城")) {
                                matchAreaCode = info.getArea_code();
                                matchName = info.getShort_name();
                                break;
                            }
                        }
                    } else {

                        for (Areainfo info : lstAreas) {
                            if (sesionAreaName.contains(info.getShort_name()) && info.getShort_name().length() > matchLen) {
                                matchAreaCode = info.getArea_code();
                                matchLen = info.getShort_name().length();
                                matchName = info.getShort_name();

                            }
                        }
                    }

                    // A match is saved, so later starts read it through UserSession.getArea; no
                    // match only resets the label.
                    if (matchAreaCode != null && matchName != null) {
                        cityText.setText(cityName + matchName);

                        saveArea(matchName, Integer.valueOf(matchAreaCode));

                    } else {
                        cityText.setText("全城");

                    }

                }

            }, null, 10 * 1000);

        } catch (Exception e) {
            Log.e("GXT", "获取地区名失败: " + e.getMessage());
        }
    }

    // 显示城市列表
    private void showCityDialog() {

        final Dialog dialog = new Dialog(this, R.style.ActionSheetCity);

        LinearLayout layout =
                (LinearLayout) getLayoutInflater().inflate(R.layout.transfer_select_city, null);

        GridView gv = (GridView) layout.findViewById(R.id.gv_main);

        gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 禁用每行高亮
        gv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid item is a map from RandomUtils.getCityList whose "cityName" is shown
                // and whose "cityValue" holds the district code.
                @SuppressWarnings("unchecked")
                Map<String, ?> itemVals = (Map<String, ?>) parent.getItemAtPosition(position);
                if (null != itemVals) {
                    String str = String.valueOf(itemVals.get("cityName"));
                    // The "none" entry means the whole city. It is saved with code 348, the same
                    // code initContentView turns into an empty site_area.
                    if ("none".equals(str)) {
                        cityText.setText("全城");
                        saveArea("全城", 348);// 城市编码 1102
                        request.setSite_area("");
                        // 是
                        // 常州的
                        // 编码
                        // 348
                        // 是所以城市
                        // 的ID
                    } else {
                        // The label, the saved area and the list query's site_area change here.
                        cityText.setText(cityName + str);
                        saveArea(str, Integer.valueOf(itemVals.get("cityValue").toString()));// 城市编码 1102
                        request.setSite_area(String.valueOf(Integer.valueOf(itemVals.get("cityValue").toString())));
                        // 是
                        // 常州的
                        // 编码
                        // 348
                        // 是所以城市
                        // 的ID
                    }
                    // The new area takes effect at once, because reload resets to page 1 and
                    // refetches with the updated request.
                    reload();
                }
                // The dialog closes even when the tapped item has no data.
                dialog.cancel();
            }

        });

        SimpleAdapter adapter =
                new SimpleAdapter(TransferActivity.this, RandomUtils.getCityList(),
                        R.layout.transfer_select_city_item, new String[] {"cityName"},
                        new int[] {R.id.text_city_item});
        gv.setAdapter(adapter);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The grid gets at least the screen height minus 400 dp; e.g. 1920 px at density 3 gives
        // 1920 − 1200 = 720 px.
        gv.setMinimumHeight((int) (dm.heightPixels - 400 * dm.density));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP; // set the layout on top position
        wl.width = LayoutParams.MATCH_PARENT;

        window.getDecorView().setPadding(0, 0, 0, 0);

        // 44 dp in pixels, used as the dialog's vertical offset from the top; at density 2 that is
        // 88 px.
        int height = (int) (44 * dm.density);

        wl.x = 0; // x小于0左移,大于0右移
        wl.y = height; // y小于0上移,大于0下移
        // wl.width（宽度大于0，固定宽度，等于0，包裹内容，负数跟屏幕大小一样）
        // wl.height（高度大于0，固定宽度，等于0，包裹内容，负数跟屏幕大小一样）

        dialog.onWindowAttributesChanged(wl);
        dialog.setContentView(layout);
        dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the screen, including the first start after initContentView, refetches
        // page 1 and replaces the rows.
        reload();
    }

    /**
     * Stores only the name and the code; the code goes in as a string, which initContentView
     * parses back with Integer.valueOf.
     */
    private void saveArea(String areaName, int areaCode) {
        Areainfo areainfo = new Areainfo();
        areainfo.setShort_name(areaName);
        areainfo.setArea_code(String.valueOf(areaCode));

        UserSession.saveCity(areainfo);

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:// 查找列表

            // Count and page are written again each time because pageId changes between calls.
            request.setCount(pageSize);
            request.setPage_id(pageId);
            String moreReqStr = JsonManage.getRequestJson(request);

            setFirstLoad(false);
            HttpClient.post(ApiEndpoints.buildUrl("site/sitequery.json"), moreReqStr, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The pull indicator is stopped before parsing, so it ends whatever the
                    // result.
                    pullRefreshList.onRefreshComplete();

                    try {

                        SitequeryResponse moreResp = JsonManage.getResultFromJson(response, SitequeryResponse.class);

                        // Only "000000" counts as success. Any other code shows the server's
                        // message and leaves pageId as it is, so the next pull-up asks for the
                        // same page.
                        if ("000000".equals(moreResp.getRlt_code())) {
                            SitequeryRltData rltData = moreResp.getRlt_data();
                            cachedResponse = moreResp;
                            if (refreshPending) {
                                sites.clear();

                                subs.clear();

                                adapter.notifyDataSetChanged();

                                refreshPending = false;
                            }

                            if (null != rltData) {
                                appendSites(rltData.getSites());
                            }

                            // 准备下次请求数据
                            pageId += 1;
                        } else {
                            RandomUtils.getAlert(TransferActivity.this, moreResp.getRlt_msg());
                        }

                    } catch (Exception e) {
                        // Any parse or null failure in this block shows a toast and leaves the
                        // list and the page unchanged.
                        Toast.makeText(getActivity(), "解析出错", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1000L);
            // The wait dialog is dismissed right after the request is queued, not when the reply
            // arrives.
            dismissWaitDialog();
            break;

        default:
            break;
        }

    }

    /**
     * Compares the adapter's item count with the total in the latest response. With 30 total and
     * 12 per page it stays true after 12 and 24 rows and turns false at 30. With no cached data it
     * returns false.
     */
    final boolean hasMore() {
        boolean more = false;
        if (null != cachedResponse && null != cachedResponse.getRlt_data()) {
            SitequeryRltData rltData = cachedResponse.getRlt_data();
            if (adapter.getCount() < rltData.getTotal()) {
                more = true;
            }
        }
        return more;
    }

    private void appendSites(List<Sites> rltSites) {

        if (null != rltSites) {
            sites.addAll(rltSites);

            // An earlier footer is emptied rather than removed from the list.
            if (footerLayout != null) {
                footerLayout.removeAllViews();

            }
            // Once the total is reached, an end-of-list footer is added; with 30 total and 12 per
            // page that happens after the third page brings 6 rows.
            if (!hasMore()) {
                footerLayout = (LinearLayout) LinearLayout.inflate(this, R.layout.transfer_list_footer, null);
                listView.addFooterView(footerLayout, null, false);
            }
            adapter.notifyDataSetChanged();

            // pageId is raised only after this call, so pageId above 1 means the empty result was
            // a later page, not the first.
            if (rltSites.size() < 1 && pageId > 1) {
                Toast.makeText(TransferActivity.this.getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Resets paging and marks the next successful reply as a replacement, then queues the query
     * through the same message path that pull-up uses.
     */
    final void reload() {
        pageId = 1;

        refreshPending = true;

        sendMessageWhat(0);
    }
}
