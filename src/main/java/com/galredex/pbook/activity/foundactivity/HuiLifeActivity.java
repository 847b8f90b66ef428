/*
 * Lists activities from the server in a pull-to-refresh list. `onCreate` closes the screen when
 * neither Wi-Fi nor mobile data is connected. It then builds an `ActivityqueryRequest` from
 * location, optional customer identity, page size and page id, and calls `handleMessage` directly.
 * That method posts the request with an `ActivityQueryCallback` carrying the message's `arg1`.
 * `onResume` repeats the request when the static `refreshNeeded` flag is set. `hasMorePages`
 * decides from the latest `response` whether another page exists.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.HuiLifeAdapter;
import com.galredex.pbook.bean.Activitys;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.data.ActivityqueryRltData;
import com.galredex.pbook.bean.request.ActivityqueryRequest;
import com.galredex.pbook.bean.response.ActivityqueryResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class HuiLifeActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances; `onResume` checks it and clears it.
     */
    public static boolean refreshNeeded = false;
    HuiLifeAdapter adapter;
    PullToRefreshListView refreshList;
    private ListView listView;
    private ActivityqueryRequest request;
    ActivityqueryResponse response;
    private LoginBackVo loginInfo;
    private ImageView loadingImage;
    LinearLayout animBg;
    AnimationDrawable animation;
    /**
     * Backing list handed to the adapter in `initContentView`; 5 is only its initial capacity.
     */
    private List<Activitys> activitys = new ArrayList<Activitys>(5);

    private final int pageSize = 12;
    int pageId = 1;
    /**
     * Stays 0,0 when `ApplicationController` has no location.
     */
    private double latitude = 0, longitude = 0;

    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_FOOTER = 1;

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshNeeded) {
            // Cleared before reloading, so each time the flag is set only one reload follows.
            refreshNeeded = false;
            // The message is built by hand and passed straight to `handleMessage`, not through a
            // `Handler`, so the request is posted immediately. `arg1` 0 is passed on to the
            // callback.
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 0;
            handleMessage(msg);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // The Wi-Fi info is dereferenced without a null check.
        State wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .getState();

        NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // `getNetworkInfo` returns null for an unsupported network type, so a missing mobile radio
        // counts as not connected instead of throwing.
        State moblie = mobileInfo == null ? null : mobileInfo.getState();
        // Either transport being connected is enough; any other state of both returns false.
        if (wifi == State.CONNECTED || moblie == State.CONNECTED) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.hui_life_list);
        super.onCreate(arg0);
        // finish() does not return from onCreate, so return right after it when offline.
        if (!isNetworkConnected()) {
            Toast.makeText(this, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // `loginInfo` may be null here; the identity fields below are optional.
        loginInfo = UserSession.getLoginInfo();
        BDLocation location = ApplicationController.getLocation();
        if (null != location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        request = new ActivityqueryRequest();
        request.setOs_type(AppInfo.osType);
        request.setVersion(AppInfo.getVersion());
        request.setUser_latitude(String.valueOf(latitude)); // 用户纬度
        request.setUser_longitude(String.valueOf(longitude)); // 用户经度
        // Phone and id are sent only when a login exists and both values are non-empty; otherwise
        // the request goes out without customer identity.
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            request.setCustomer_phone(loginInfo.getCustomer_phone());
            request.setCustomer_id(loginInfo.getCustomer_id());
        }
        request.setCount(pageSize);
        request.setPage_id(pageId);

        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        handleMessage(msg);
    }

    @Override
    public void onClick(View view) {
        // Any click that reaches this handler closes the screen.
        finish();
    }

    @Override
    public void initHeaderView() {
        super.initHeaderView();
    }

    @Override
    public void initContentView() {
        refreshList = (PullToRefreshListView) findViewById(R.id.hui_life_list);
        // `headerLeftView` is inherited from the base activity and is made visible here.
        headerLeftView.setVisibility(View.VISIBLE);
        adapter = new HuiLifeAdapter(this, R.layout.hui_life_item, activitys);
        listView = refreshList.getRefreshableView();
        listView.setAdapter(adapter);
        loadingImage = (ImageView) findViewById(R.id.loadingIv);
        animBg = (LinearLayout) findViewById(R.id.default_anim_bg);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        // The frame animation is read back from the background just set from `frame2`.
        animation = (AnimationDrawable) loadingImage.getBackground();
        // `View.post` queues the runnable on the view's message queue, so it runs after this setup
        // returns.
        loadingImage.post(new CourseOrderCallback(this));
        listView.setOnItemClickListener(new CancelOrderCallback(this));
        // 下拉/上拉刷新列表事件
        refreshList.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 用于判断是否还需要加载更多
     */
    final boolean hasMorePages() {
        boolean hasMore = false;
        if (response != null && response.getRlt_data() != null) {
            ActivityqueryRltData datas = response.getRlt_data();
            int size = datas.getActivitys().size();
            // This local `pageId` is the page reported by the server; `this.pageId` is the page
            // that was requested.
            int pageId = datas.getPage_id();
            int total = datas.getTotal();
            // No more pages when the last result was empty. Otherwise both page ids are compared
            // with `total`. For example, 12 items, requested page 2, reported page 2 and total 5
            // gives true; a reported page of 5 gives false.
            hasMore = size == 0 ? false : (this.pageId < total && pageId != total);
        }
        return hasMore;
    }

    @Override
    public void handleMessage(Message msg) {
        int arg1 = msg.arg1;
        // `msg.what` is ignored. Each call sends the current `pageId`, so callers change the field
        // before calling to load another page.
        request.setPage_id(pageId);
        String requestJson = JsonManage.getRequestJson(request);
        HttpClient.post(ApiEndpoints.buildUrl("activity/activityquery.json"),
                requestJson, new ActivityQueryCallback(this, arg1), 1000L);
    }
}
