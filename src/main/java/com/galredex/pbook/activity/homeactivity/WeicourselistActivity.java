/*
 * Shows a paged list of courses. initContentView starts the loading animation, attaches the
 * adapter to the shared weicourses list, builds a request with OS type, version, page size 10 and
 * optional customer credentials, then calls handleMessage directly to post the first page request.
 * Each handleMessage call refreshes the credentials, sends the page in pageId and hands msg.arg1
 * to WeicourseListPageCallback. hasMorePages decides from the last stored listResponse whether a
 * further page exists.
 */
package com.galredex.pbook.activity.homeactivity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.WeicourselistAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.Ans4WeicourselistBean;
import com.galredex.pbook.bean.home.Ask4WeicourselistBean;
import com.galredex.pbook.bean.home.WeicourseBean;
import com.galredex.pbook.bean.home.WeicourselistRltDataBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class WeicourselistActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
    }

    PullToRefreshListView refreshListView;
    ListView listView;

    WeicourselistAdapter adapter;
    private LoginBackVo loginUser;
    private Ask4WeicourselistBean listRequest;
    Ans4WeicourselistBean listResponse;

    private ImageView loadingImage;
    LinearLayout defaultAnimBg;

    LinearLayout noneLayout;

    AnimationDrawable loadingAnim;
    /**
     * The same list object is given to the adapter, so changes made to it show up in the list
     * view; 5 is only the starting capacity.
     */
    List<WeicourseBean> weicourses = new ArrayList<WeicourseBean>(5);
    /**
     * Sent as count in the request; hasMorePages uses it to judge whether a page was full.
     */
    private final int pageSize = 10;

    /**
     * Starts at 1 and is copied into the request by each handleMessage call.
     */
    int pageId = 1;
    /**
     * Both codes are 0, so the message built in initContentView carries 0 in what and arg1.
     */
    private final int emptyStatus = 0;
    private final int loadingStatus = 0;
    private final int firstPage = 1;

    @Override
    public void initContentView() {
        setContentView(R.layout.weicourselist);
        ViewUtils.inject(this);

        loginUser = UserSession.getLoginInfo();
        noneLayout = (LinearLayout) findViewById(R.id.nonelay);
        // The empty-state layout starts hidden.
        noneLayout.setVisibility(View.GONE);

        initLoadingView();
        initListView();

        loginUser = UserSession.getLoginInfo();
        listRequest = new Ask4WeicourselistBean();
        listRequest.setOs_type(AppInfo.osType);
        listRequest.setVersion(AppInfo.getVersion());

        if (loginUser != null
                && StringUtil.isNotEmpty(loginUser.getCustomer_phone())
                && StringUtil.isNotEmpty(loginUser.getCustomer_id())) {
            listRequest.setCustomer_id(loginUser.getCustomer_id());
            listRequest.setCustomer_phone(loginUser.getCustomer_phone());
        }

        listRequest.setCount(pageSize);
        listRequest.setPage_id(pageId);

        Message message = new Message();
        message.what = loadingStatus;
        message.arg1 = emptyStatus;

        // Called directly rather than through a handler, so the first request is posted during
        // initContentView; only arg1 is read.
        handleMessage(message);
    }


    private void initLoadingView() {
        loadingImage = (ImageView) findViewById(R.id.loadingIv);
        defaultAnimBg = (LinearLayout) findViewById(R.id.default_anim_bg);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnim = (AnimationDrawable) loadingImage.getBackground();
        // Posted so LoadingStartTask runs from the UI thread's queue after initContentView
        // returns.
        loadingImage.post(new LoadingStartTask(this));
    }


    private void initListView() {

        adapter = new WeicourselistAdapter(this, R.layout.weicourselist_layout, weicourses);
        refreshListView = (PullToRefreshListView) findViewById(R.id.list_view);

        listView = refreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WeicourseListItemClickListener(this));
        refreshListView.setOnRefreshListener(new WeicourseListRefreshListener(this));
    }

    /**
     * True only when the last response held a full page and the items loaded up to that page
     * are fewer than the total. With a total of 20, page 1 gives 10 < 20, which is true; page 2
     * gives 20, which is false. page_id and total must be numeric strings, or Integer.valueOf throws.
     */
    final boolean hasMorePages() {
        boolean canLoadMore = false;
        if (listResponse != null
                && listResponse.getRlt_data() != null
                && listResponse.getRlt_data().getWecoursebean() != null
                && listResponse.getRlt_data().getWecoursebean().size() > 0) {
            WeicourselistRltDataBean data = listResponse.getRlt_data();
            int currentSize = data.getWecoursebean().size();
            int currentPage = Integer.valueOf(data.getPage_id());
            int totalSize = Integer.valueOf(data.getTotal());
            if (currentSize != 0 && currentSize >= pageSize && ((currentPage - 1) * pageSize + currentSize) < totalSize) {
                canLoadMore = true;
            }
        }
        return canLoadMore;
    }


    @Override
    public void handleMessage(Message msg) {
        int action = msg.arg1;
        // Picks up a login made after the screen opened. Once a login exists its phone and id are
        // copied in, unlike initContentView, which first checks that both are non-empty.
        if (loginUser == null) {
            loginUser = UserSession.getLoginInfo();
        }
        if (loginUser != null) {
            listRequest.setCustomer_id(loginUser.getCustomer_id());
            listRequest.setCustomer_phone(loginUser.getCustomer_phone());
        }
        listRequest.setPage_id(pageId);
        String postData = JsonManage.getRequestJson(listRequest);
        // arg1 goes to the callback as its action code, and the request carries whatever pageId
        // holds at this moment.
        HttpClient.post(ApiEndpoints.buildUrl("/wecourse/wecourselist.json"), postData, new WeicourseListPageCallback(this, action), 1000L);
    }
}
