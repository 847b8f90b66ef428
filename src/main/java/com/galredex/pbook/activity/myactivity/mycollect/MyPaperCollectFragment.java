/*
 * Shows the user's saved newspaper entries as a paged list, fetched by an encrypted JSON POST to
 * the storequery endpoint. initView wires the views, adapter, loading animation, row clicks and
 * pull-to-refresh, and loadData builds the request from the cached login info and asks for the
 * first page. Every fetch goes through requestData, which shares the request, the last response,
 * pageId and newspaperList with canLoadMore and the refresh listener. A pull-down resets pageId to
 * 1 and replaces the rows; a pull-up raises pageId only when canLoadMore agrees, and the new rows
 * are appended.
 */
package com.galredex.pbook.activity.myactivity.mycollect;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.data.NewspaperListRltData;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.LazyFragment;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathBase;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏中的精选列表界面
 */
public class MyPaperCollectFragment extends LazyFragment {
    public static boolean isLoaded = false;
    public WaitingDialoger waitingDialog3;
    public RelativeLayout taskbarLayout;// 最上面部分
    public FrameLayout clockLayout;// 时钟部分
    public LinearLayout noneLayout;// 为空视图
    public TextView tipInfo;
    public FrameLayout mainView;// 它的子布局为内容视图
    public LoginBackVo loginInfo;
    /**
     * Set only when the hosting activity's intent has the elletor extra; when non-null the request
     * is filtered by its paper type, a header row holding it is put first, and canLoadMore counts
     * that row.
     */
    public Paperclassinfo elleTorInfo;
    public PathListView pathListView;
    public com.galredex.pbook.adapter.indexapt.NewspaperListAdapter adapter;// 责编精选ListView的adapter对象
    public ExtendedListView listView;// 精选ListView部分扩展自SDK的ListView
    public NewspaperListRequest request;// 责编精选的请求POJO对象
    public NewspaperListResponse response;// 责编精选的响应POJO对象
    public LinearLayout defaultAnimBg;// 默认动画背景部分
    /**
     * Passed to the adapter in initView and afterwards only cleared or appended to, never
     * reassigned, so each change is followed by notifyDataSetChanged.
     */
    public List<NewspaperListBean> newspaperList = new ArrayList<NewspaperListBean>(5);// 声明数据集合的对象，并初始化容量为5
    // ---------------------------责编精选中的动画效果-----------------------:
    public ImageView loadingImage;// 声明显示下拉刷新的图片
    public AnimationDrawable loadingAnimation;// 声明动画
    /**
     * Sent as the request count; canLoadMore treats a reply shorter than this as the last page.
     */
    public final int pageSize = 12;// 定义每页显示数据的条数
    /**
     * One-based page number, reset to 1 on pull-down, raised before a load-more and lowered again
     * if that request fails.
     */
    public int pageId = 1;// 定义数据的页码，默认为1
    public final int refreshStart = 0;// 定义下拉刷新的起始索引
    public final int loadStart = 0;// 定义下拉加载的起始索引
    public final int loadStep = 1;// 定义加载更多数据的增量
    public ImageView emptyImage;// 为空时显示的图片
    public ImageView noneImageView;
    @Override
    public void initView(View view) {
        userVisible = true;
        waitingDialog3 = new WaitingDialoger(getActivity());
        noneLayout = (LinearLayout) view.findViewById(R.id.nonelay);// 初始化为空部分
        mainView = (FrameLayout) view.findViewById(R.id.mainView);// 主视图
        emptyImage = (ImageView) view.findViewById(R.id.nonelayimg);
        tipInfo = (TextView) view.findViewById(R.id.text_tip_info);
        tipInfo.setText("您还没有收藏任何精选");
        noneLayout.setVisibility(View.GONE);
        clockLayout = (FrameLayout) view.findViewById(R.id.clock);

        clockLayout.setVisibility(View.GONE);
        taskbarLayout = (RelativeLayout) view.findViewById(R.id.desktop_taskbar);
        Intent intent = getActivity().getIntent();
        // Class mode also tints the top bar with the class colour.
        if(intent.hasExtra("elletor")) {// 如果包含此值，此页面是分类列表
            elleTorInfo = (Paperclassinfo) intent.getExtras().getSerializable("elletor");
            taskbarLayout.setBackgroundColor(getResources().getColor(R.color.classblue));
        }
        pathListView = (PathListView) view.findViewById(R.id.hui_life_list);
        // ---------------------------初始化适配器及关联adapter----------------------------:
        adapter = new com.galredex.pbook.adapter.indexapt.NewspaperListAdapter(getActivity(), R.layout.newspaperlist_item, newspaperList);
        listView = pathListView.getRefreshableView();
        listView.setAdapter(adapter);
        loadingImage = (ImageView) view.findViewById(R.id.loadingIv);
        defaultAnimBg = (LinearLayout) view.findViewById(R.id.default_anim_bg);// 获得责编精选默认的动画背景图
        // The frames come from the frame2 background, so the cast on the next line relies on that
        // drawable being an animation list.
        loadingImage.setBackgroundResource(R.drawable.frame2);// 设置图片背景
        loadingAnimation = ((AnimationDrawable) loadingImage.getBackground());// 获得动画
        // start() is posted to the view's queue so it runs once the view is attached; the
        // animation is not stopped, its container defaultAnimBg is hidden on the first successful
        // reply.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose class info has a non-empty paper type, such as the header row added
                // in class mode, ignores clicks.
                if(adapter.getList().get(position).getClassinfo() != null && StringUtil.isNotEmpty(adapter.getList().get(position).getClassinfo().getPaper_type())) {
                    return;
                }
                String paperId;
                try {
                    // If the list changed under the click, for example it was cleared and position
                    // is now out of range, the exception is caught and the user is asked to
                    // refresh instead.
                    paperId = adapter.getList().get(position).getPaper_id();
                } catch(Exception e) {
                    ToastUtil.show(getActivity(), "请刷新数据");
                    return;
                }
                Intent intent = new Intent(getActivity(), PaperDetailsActivity.class);
                intent.putExtra("paperid", paperId);
                intent.putExtra("isfrompapercollect", "true");
                startActivity(intent);
            }

        });

        pathListView.setOnRefreshListener(new PathBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // arg1 tells requestData what to do with the reply: 0 replaces the rows, 1 appends
                // them.
                Message message = new Message();
                message.what = 0;
                if(pathListView.isPullingDown()) {// 下拉刷新
                    message.arg1 = 0;
                    pageId = 1;
                } else {// 加载更多数据
                    message.arg1 = 1;
                    if(canLoadMore()) {
                        // Raised before the request is sent; failure() steps it back.
                        ++pageId;
                    } else {
                        // With nothing left to load, the pull indicator is closed at once and no
                        // request is made.
                        pathListView.onRefreshComplete();
                        ToastUtil.show(getActivity(), "没有更多了,亲");
                        return;
                    }
                }
                requestData(message);
                // The request is asynchronous, so the pull indicator closes as soon as it is sent
                // and the waiting dialog covers the wait.
                pathListView.onRefreshComplete();
            }
        });
    }

    /**
     * Decides from the last stored response only; returns false before any reply or when the reply
     * carried no rlt_data. Class-mode example: pageSize 12, total 20; the first page holds 12
     * items plus the header, so dataSize is 13, totalCount 21 and 13 < 21 gives true.
     */
    public final boolean canLoadMore() {
        if(response != null && response.getRlt_data() != null) {
            NewspaperListRltData rltData = response.getRlt_data();
            int dataSize = rltData.getPaperbean().size();// 获得最近响应数据条数
            rltData.getPage_id();
            int totalCount = rltData.getTotal();// 获得总条数
            // Counts the class row that success() puts at the head of the list, so the total
            // matches the list size.
            if(elleTorInfo != null) {// 如果不是推荐的列表，那么要把分类所在的位置加进去
                totalCount += 1;
            }
            // The last reply must have held a full page, and the rows shown must still be fewer
            // than the total. Example: pageSize 12, total 30. With 24 rows shown more is loaded;
            // with 24 rows shown and total 24 it stops.
            if(dataSize != 0 && dataSize >= pageSize && newspaperList.size() < totalCount) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mypapercollect;
    }

    @Override
    public void loadData() {
        loginInfo = GxtCacheHelper.getLoginInfo();
        request = new NewspaperListRequest();// 初始化请求的POJO对象
        request.setOs_type(DeviceUtils.getDeviceType());// 获得客户端的操作系统的版本类型
        request.setVersion(AppConfig.getServerUrl());// 获得当前的服务器地址的版本
        // Phone and id are sent only when both are non-empty; otherwise the request goes without
        // customer fields.
        if(loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            request.setCustomer_phone(loginInfo.getCustomer_phone());
            request.setCustomer_id(loginInfo.getCustomer_id());// 获得用户编号
        }
        request.setCount(pageSize);
        // loadData sends whatever pageId holds, which is 1 unless a refresh has changed it.
        request.setPage_id(pageId);
        Message message = new Message();
        message.what = 0;
        // The first load always replaces the list.
        message.arg1 = 0;
        requestData(message);
    }

    /**
     * 请求责编精选列表的网络数据
     *
     * @param message 请求的消息，arg1为0时重新加载列表，否则加载更多
     */
    public void requestData(Message message) {
        // Captured as final so the callbacks know whether this reply replaces or extends the list.
        final int mode = message.arg1;
        // The same request object is reused for every page, so the page id must be written on each
        // call.
        request.setPage_id(pageId);// 设置请求的当前分页的页码
        // The paper type is set only when non-empty; otherwise the request keeps whatever value it
        // already held.
        if(elleTorInfo != null && StringUtil.isNotEmpty(elleTorInfo.getPaper_type())) {
            request.setPaper_type(elleTorInfo.getPaper_type());
        }
        request.setPaper_belong("5");
        // Both callbacks dismiss this dialog, so it stays up for the whole round trip.
        waitingDialog3.show();

        String reqJson = JsonManage.getRequestJson(request);
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/storequery.json"), reqJson, new CallResultAdapter() {

            @Override
            public void success(JsonObject obj) {
                waitingDialog3.dismiss();
                defaultAnimBg.setVisibility(View.GONE);// 一旦加载成功后，默认的动画布局隐藏掉
                // Stored in the field even when empty, so the next pull-up's canLoadMore sees the
                // latest reply.
                response = JsonManage.getGson().fromJson(obj, NewspaperListResponse.class);
                if(elleTorInfo != null && mode == 0 && response != null && response.getRlt_data() != null && response.getRlt_data().getPaperbean().size() != 0) {// 如果分类信息不为空，那么展示的是分类时钟
                    // In class mode the first row is a bean holding only the class info. It is
                    // added to the first page only, when that page has items.
                    NewspaperListBean bean = new NewspaperListBean();
                    bean.setClassinfo(elleTorInfo);
                    response.getRlt_data().getPaperbean().add(0, bean);
                }
                if(response != null && response.getRlt_data() != null && response.getRlt_data().getPaperbean().size() != 0) {
                    // Brings the content back after an earlier empty reply hid it.
                    if(mainView.getVisibility() != View.VISIBLE) {
                        mainView.setVisibility(View.VISIBLE);
                    }
                    noneLayout.setVisibility(View.GONE);

                    if(mode == 0) {// 默认加载以及下拉刷新数据
                        // Clearing first stops a pull-down from duplicating rows already shown.
                        newspaperList.clear();
                        newspaperList.addAll(response.getRlt_data().getPaperbean());
                        adapter.notifyDataSetChanged();
                    } else {// 加载更多数据
                        // Appended after the existing rows; in class mode the header is never
                        // added here, so it appears once.
                        newspaperList.addAll(response.getRlt_data().getPaperbean());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page clears the list and swaps the content for the empty
                    // view. An empty load-more only shows a toast.
                    if(mode == 0) {
                        newspaperList.clear();
                        adapter.notifyDataSetChanged();
                        noneLayout.setVisibility(View.VISIBLE);
                        mainView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(getActivity(), "亲，没有收藏日报~");
                    }
                }
            }

            @Override
            public void failure(String reason) {
                // On failure the dialog closes, a load-more page number is stepped back, and the
                // rows already shown are kept.
                waitingDialog3.dismiss();
                if(mode != 0) {
                    // Example: a pull-up raises pageId from 2 to 3 and the request fails; it drops
                    // back to 2, so the next pull-up asks for page 3 again.
                    --pageId;
                }
            }
        }, 1000L);
    }

}
