/*
 * Lists newspaper categories fetched from the server and opens the issue list for a tapped
 * category. onCreate checks the network, reads an optional paper_belong from the incoming bean,
 * builds the ElletorRequest once and asks initHandler for the first load. Later loads come from
 * pull-to-refresh, and from onResume when the static needReload flag is set. initHandler's message
 * arg1 chooses between replacing the adapter's rows (0) and appending to them (any other value). A
 * tap passes the category and paper_belong on to NewspaperListActivity.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.NewspaperClassifyAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.intent.NewspaperClassifyActivityIntentBean;
import com.galredex.pbook.bean.request.ElletorRequest;
import com.galredex.pbook.bean.response.PaperclassinfoResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import app.config.AppConfig;

/**
 * 新闻类别界面
 *
 */
public class NewspaperClassifyActivity extends BaseActivity {
    /**
     * LoadingImage
     */
    public ImageView loadingImage;

    /**
     * Loading overlay. Each successful reply hides it, and nothing in this class shows it again.
     */
    public LinearLayout loadingBg;

    /**
     * Frame animation read from loadingImage's background after frame2 is set as that background
     * in initLayout.
     */
    public AnimationDrawable loadingAnimation;

    /**
     * listView
     */
    public ListView listView;
    /**
     * 刷新数据
     */
    public PullToRefreshListView refreshListView;

    /**
     * 总类的list
     */
    public List<Paperclassinfo> classList = new ArrayList<Paperclassinfo>(5);

    /**
     * Built once in onCreate and reused for every load. Only the JSON made from it is sent.
     */
    public ElletorRequest request;

    /**
     * Last parsed reply, overwritten on every successful load.
     */
    public PaperclassinfoResponse response;

    /**
     * 适配器
     */
    public NewspaperClassifyAdapter classifyAdapter;

    /**
     * May be null. In that case the request carries no customer fields.
     */
    public LoginBackVo loginInfo;

    /**
     * 页码
     */
    public int pageId = 1;

    /**
     * 是否需要刷新数据
     */
    public static boolean needReload = false;

    /**
     * Optional group taken from the caller's intent bean. When it is empty, it is neither sent nor
     * forwarded to the list screen.
     */
    public String paperBelong;

    /**
     * 0标识
     */
    public final int ZERO = 0;

    public final int REFRESH = 0;

    /**
     * 1标识
     */
    public final int ONE = 1;

    /**
     * 初始化联网数据
     */
    @Override
    public void initHandler(Message msg) {

        // arg1 is captured as final because the network callback reads it after this method has
        // returned. A value of 0 replaces the rows; anything else appends.
        final int whatCode = msg.arg1;

        String json = JsonManage.getRequestJson(request);

        // Posts the serialized request to the class-info endpoint. The reply is handled in the
        // callback, not in this method.
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/paperclassinfo.json"), json, new CallResultAdapter() {
            @Override
            public void success(JsonObject jsonObject) {
                loadingBg.setVisibility(View.GONE);
                // Closes the pull indicator whether or not the reply has rows, so a pull does not
                // stay spinning.
                refreshListView.onRefreshComplete();
                response = JsonManage.getGson().fromJson(jsonObject, PaperclassinfoResponse.class);

                // A missing or empty list changes nothing, and the rows already shown stay on
                // screen.
                if (response != null && response.getRlt_data() != null && response.getRlt_data().size () != ZERO) {
                    if (whatCode == ZERO) {
                        // Replace path, used for the first load, for onResume reloads and for
                        // pull-down.
                        classifyAdapter.setList(response.getRlt_data());
                        classifyAdapter.notifyDataSetChanged();
                    } else {
                        classifyAdapter.addAll(response.getRlt_data());
                    }
                }
            }

            @Override
            public void failure(String error) {
                // Any failed request closes the screen, including a failed pull-down over rows
                // already shown.
                NewspaperClassifyActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * 能否加载更多数据
     * @return
     */
    public final boolean checkResponseSize() {
        boolean hasMore = false;
        if (response != null && response.getRlt_data() != null) {
            response.getRlt_data().size();
        }
        return hasMore;
    }

    /**
     * 重新定位控件
     */
    @Override
    public void initLayout() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.hui_life_list);
        backImage.setVisibility(View.VISIBLE);
        // The adapter starts on classList. Replies reach it through the adapter's own setList and
        // addAll.
        classifyAdapter = new NewspaperClassifyAdapter(this, R.layout.newspaperclassinfo_item, classList);
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(classifyAdapter);

        loadingImage = (ImageView) findViewById(R.id.loadingIv);

        loadingBg = (LinearLayout) findViewById(R.id.default_anim_bg);

        loadingImage.setBackgroundResource(R.drawable.frame2);

        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

        // start() is posted so it runs once the view is attached to a window. An AnimationDrawable
        // started earlier may not animate.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewspaperClassifyActivity.this, NewspaperListActivity.class);
                // "paper_belong" and "elletor" are the extra keys NewspaperListActivity reads
                // in onCreate. The clicked item is passed as a Serializable.
                if (CommonUtils.isNotEmptyStr(paperBelong))
                    intent.putExtra("paper_belong", paperBelong);
                intent.putExtra("elletor", (Serializable) classifyAdapter.getList().get(position));
                startActivity(intent);
            }
        });
        // Pull-down reloads from page 1 and replaces the rows. Pull-up first asks
        // checkResponseSize; when that reports no more data, it closes the indicator, shows a
        // toast and sends nothing.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Message msg = buildHandlerMessage();
                // 没有更多数据时不再请求
                if (msg == null) {
                    return;
                }
                NewspaperClassifyActivity.this.initHandler(msg);
            }

            private Message buildHandlerMessage() {

                Message msg = new Message();
                msg.what = ZERO;
                // The pull direction decides both arg1 and pageId: down resets pageId to 1, and up
                // raises it by one only after the more-data check passes.
                if (refreshListView.isPullingDown()) {
                    msg.arg1 = ZERO;
                    pageId = 1;
                } else {
                    msg.arg1 = ONE;
                    if (!checkResponseSize()) {
                        refreshListView.onRefreshComplete();
                        toast("没有更多了,亲");
                        return null;
                    }
                    pageId++;
                }
                return msg;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.newspaperclassinfo_list);
        // The layout is set before super.onCreate so that view lookups made during the base
        // onCreate find this layout's views.
        super.onCreate(savedInstanceState);

        // finish() does not leave this method, so return right after it when offline.
        if (!isNetworkConn()) {
            Toast.makeText(NewspaperClassifyActivity.this, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Without this extra, paperBelong stays null, and no paper_belong is sent or forwarded.
        if (getIntent().hasExtra("GEC_INTENT_KEY")) {
            paperBelong = ((NewspaperClassifyActivityIntentBean) getIntent()
                    .getSerializableExtra("GEC_INTENT_KEY")).paper_belong;
        }

        loginInfo = GxtCacheHelper.getLoginInfo();

        request = new ElletorRequest();
        request.setOs_type(DeviceUtils.getDeviceType());
        request.setVersion(AppConfig.getServerUrl());
        if (CommonUtils.isNotEmptyStr(paperBelong))
            request.setPaper_belong(paperBelong);

        if (loginInfo != null) {
            // Customer phone and id are sent together or not at all, since both must be non-blank.
            if (StringUtil.isNotBlank(loginInfo.getCustomer_phone())
                    && StringUtil.isNotBlank(loginInfo.getCustomer_id())) {
                request.setCustomer_phone(loginInfo.getCustomer_phone());
                request.setCustomer_id(loginInfo.getCustomer_id());
            }
        }

        // First load: arg1 0 makes initHandler replace the rows.
        Message msg = new Message();
        msg.what = ZERO;
        msg.arg1 = ZERO;
        initHandler(msg);

    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is static, so every instance shares it. It is cleared before reloading, so
        // one setting triggers one reload.
        if (needReload) {
            needReload = false;
            Message msg = new Message();
            msg.what = ZERO;
            msg.arg1 = ZERO;
            initHandler(msg);
        }
    }

    @Override
    public void findAllButton() {
        super.findAllButton();
    }

    @Override
    public boolean isNetworkConn() {
        return RequestHelper.isNetworkAvailable(NewspaperClassifyActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Every click routed to this handler closes the screen.
        NewspaperClassifyActivity.this.finish();
    }
}
