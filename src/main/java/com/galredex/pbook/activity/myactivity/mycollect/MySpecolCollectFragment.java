/*
 * Shows the user's collected newspapers as a pull-to-refresh list, optionally limited to one
 * column passed in through the activity intent. initView wires the views, the row click that opens
 * a paper and the pull listener. loadData then builds the shared request object that every later
 * loadCollectList call reuses, so loadData must run before any pull. loadCollectList posts that
 * request, and its callbacks either replace paperList (refresh) or append to it (load-more); the
 * adapter reads this same list. pageId is the shared page cursor: pulls reset or advance it,
 * hasMorePages guards the advance, and a failed load-more steps it back.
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
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.data.NewspaperListRltData;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.entity.EpoMsgBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.fragment.FragmentMySysMsg;
import com.galredex.pbook.util.LazyFragment;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathBase;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

import java.util.ArrayList;
import java.util.List;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;

import app.user.GxtCacheHelper;

import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import app.config.AppConfig;

import toast.ToastUtil;

/**
 * 特色日报收藏分页列表
 */
public class MySpecolCollectFragment extends LazyFragment {
    private ImageView                loadingImage;                                    // 等待页面加载动画
    private FrameLayout              mainView;                                        // ListView 主界面
    /**
     * Pull-to-refresh wrapper; the inner list that actually holds the adapter and the click
     * listener is refreshableList, taken from getRefreshableView.
     */
    private PathListView             listView;
    // 下拉
    private ExtendedListView         refreshableList;
    private AnimationDrawable        loadingAnimation;                                // 加载动画
    // 网络请求
    private NewspaperListRequest     request;
    /**
     * Last parsed response, kept so hasMorePages can read its row count and total; after a column
     * refresh its list also holds the placeholder row.
     */
    private NewspaperListResponse    response;
    private LoginBackVo              loginInfo;
    private NewspaperListAdapter     adapter;
    // 分页大小
    private final int                pageSize                = 12;
    // 当前开始页
    private int                      pageId                  = 1;
    // 当前是第一页
    private final int                FIRST_INDEX             = 0;
    // 刷新
    private final int                REFRESH_MODE            = 0;
    // 加载
    private final int                LOADING_MODE            = 1;
    // 当前的特色专栏
    private Paperclassinfo           classInfo;
    public static boolean            is_visible              = false;
    /**
     * The one list instance handed to the adapter; the success callbacks clear or extend it in
     * place and then notify the adapter.
     */
    private List<NewspaperListBean>  paperList               = new ArrayList<NewspaperListBean>(5);
    private LinearLayout             defaultAnimLayout;
    private ImageView                emptyImage;

    private LinearLayout             emptyLayout;
    private ImageView                noneImage;

    /**
     * Shown at the start of each request and dismissed in both callbacks; it is created in
     * initView, so initView has to run before loadCollectList.
     */
    private WaitingDialoger          dialog;
    // 任务栏
    private RelativeLayout           taskbarLayout;
    // 时钟图标
    private FrameLayout              clockLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mypapercollect;
    }

    @Override
    public void initView(final View view) {
        // 标记视图已初始化
        viewCreated = true;
        dialog = new WaitingDialoger(getActivity());

        emptyLayout = (LinearLayout) view.findViewById(R.id.nonelay);
        mainView = (FrameLayout) view.findViewById(R.id.mainView);
        noneImage = (ImageView) view.findViewById(R.id.nonelayimg);
        // Stays hidden until a response shows no rows or a refresh fails with nothing loaded.
        emptyLayout.setVisibility(View.GONE);

        clockLayout = (FrameLayout) view.findViewById(R.id.clock);
        clockLayout.setVisibility(View.GONE);
        // 任务栏
        taskbarLayout = (RelativeLayout) view.findViewById(R.id.desktop_taskbar);

        // When the hosting activity was started with a "elletor" extra, the page is scoped to
        // that column: the header is recoloured, every request carries its paper_type, and a
        // placeholder row is put at the top of a non-empty first page.
        Intent intent = getActivity().getIntent();
        boolean hasElleTor = intent.hasExtra("elletor");
        if (hasElleTor) {
            // Without the extra, classInfo stays null, which turns off paper_type filtering and
            // the placeholder row.
            classInfo = (Paperclassinfo) intent.getExtras().getSerializable("elletor");
            taskbarLayout.setBackgroundColor(getResources().getColor(R.color.classblue));
            ((TextView) view.findViewById(R.id.header_text)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) view.findViewById(R.id.right_img)).setVisibility(View.GONE);
            ((ImageView) view.findViewById(R.id.left_img)).setImageResource(R.drawable.plist_white_back);
        }
        // 下拉刷新控件
        listView = (PathListView) view.findViewById(R.id.hui_life_list);
        // 创建Adapter
        adapter = new NewspaperListAdapter(getActivity(), R.layout.item_specolpaper, paperList);
        refreshableList = listView.getRefreshableView();
        // The adapter goes on the inner list, not on the pull-to-refresh wrapper.
        refreshableList.setAdapter(adapter);
        // 加载动画
        loadingImage = (ImageView) view.findViewById(R.id.loadingIv);
        // 加载动画
        defaultAnimLayout = (LinearLayout) view.findViewById(R.id.default_anim_bg);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        // The start is posted so it runs once the view is attached, because an AnimationDrawable
        // started earlier may not play.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });
        // 点击条目打开日报
        refreshableList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose classinfo has a non-empty paper_type, such as the placeholder put at
                // index 0 on a column refresh, is not opened.
                if (adapter.getList().get(position).getClassinfo() != null && StringUtil.isNotEmpty(adapter.getList().get(position).getClassinfo().getPaper_type())) {
                    return;
                }
                String paperId = null;
                // Any exception while reading the paper id becomes a prompt to refresh, and
                // nothing is opened.
                try {
                    paperId = adapter.getList().get(position).getPaper_id();
                } catch (Exception e) {
                    ToastUtil.show(getActivity(), "请刷新数据");
                    return;
                }

                // 开始跳转
                PushMessageBean extend_product_obj = new PushMessageBean();
                EpoMsgBean epoMsgBean = new EpoMsgBean();
                epoMsgBean.setPaper_id(paperId);
                epoMsgBean.setPaper_style(adapter.getList().get(position).getPaper_style());
                extend_product_obj.setExtend_product_obj(epoMsgBean);
                FragmentMySysMsg.openPaperDetails(getActivity(), extend_product_obj);
            }

        });
        listView.setOnRefreshListener(new PathBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // arg1 carries the mode to loadCollectList; what is always 0 here.
                Message msg = new Message();
                msg.what = 0;
                // Pull-down restarts at page 1; pull-up advances pageId only if hasMorePages
                // allows it, e.g. from 1 to 2 after a full first page of 12 rows.
                if (listView.isPullingDown()) {
                    msg.arg1 = REFRESH_MODE;
                    pageId = FIRST_INDEX + 1;
                } else {
                    msg.arg1 = LOADING_MODE;
                    if (hasMorePages()) {
                        pageId++;
                    } else {
                        listView.onRefreshComplete();
                        ToastUtil.show(getActivity(), "没有更多了,亲");
                        return;
                    }
                }
                // The request is asynchronous, so the pull indicator is closed right after
                // posting, while the wait dialog covers the load.
                loadCollectList(msg);
                // 关闭加载
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void loadData() {
        // Customer phone and id are sent only when the cached login has both; otherwise the
        // request goes without them.
        loginInfo = GxtCacheHelper.getLoginInfo();
        request = new NewspaperListRequest();
        request.setOs_type(DeviceUtils.getDeviceType());
        request.setVersion(AppConfig.getVersionName());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            request.setCustomer_phone(loginInfo.getCustomer_phone());
            request.setCustomer_id(loginInfo.getCustomer_id());
        }
        // count is fixed at 12 per page; page_id is set here and then again on every
        // loadCollectList call.
        request.setCount(pageSize);
        request.setPage_id(pageId);
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = REFRESH_MODE;
        loadCollectList(msg);
    }

    /**
     * Sends the shared request for the current pageId and picks replace or append from msg.arg1.
     * It uses the request built in loadData, so calling it before loadData dereferences a null
     * request.
     */
    public void loadCollectList(final Message msg) {
        final int arg = msg.arg1;
        request.setPage_id(pageId);
        // Because the request object is reused, paper_type stays set on later calls once it has
        // been applied.
        if (classInfo != null && StringUtil.isNotEmpty(classInfo.getPaper_type())) {
            request.setPaper_type(classInfo.getPaper_type());
        }
        request.setPaper_belong("2");
        dialog.show();
        String jsonString = JsonManage.getRequestJson(request);
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/storequery.json"), jsonString, new CallResultAdapter() {
            @Override
            public void success(JsonObject data) {
                dialog.dismiss();
                defaultAnimLayout.setVisibility(View.GONE);
                response = JsonManage.getGson().fromJson(data, NewspaperListResponse.class);
                // 当前是专栏收藏
                if (arg == REFRESH_MODE && classInfo != null && response != null && response.getRlt_data() != null
                        && response.getRlt_data().getPaperbean().size() != 0) {
                    // On a column refresh with at least one row, a placeholder bean that holds
                    // only classInfo goes in at index 0, e.g. 5 rows from the server become 6 list
                    // entries; load-more pages get none, so it appears once at the top.
                    NewspaperListBean fakePaper = new NewspaperListBean();
                    fakePaper.setClassinfo(classInfo);
                    response.getRlt_data().getPaperbean().add(FIRST_INDEX, fakePaper);
                }
                if (response != null && response.getRlt_data() != null) {
                    // 说明有数据
                    int size = response.getRlt_data().getPaperbean().size();
                    // size counts the placeholder, but the placeholder is only added when the
                    // server sent rows, so size 0 still means nothing came back.
                    if (size != 0) {
                        if (mainView.getVisibility() != View.VISIBLE) {
                            mainView.setVisibility(View.VISIBLE);
                        }
                        emptyLayout.setVisibility(View.GONE);
                        // Refresh replaces the whole list so stale rows vanish; load-more appends,
                        // e.g. 12 rows and then 12 more give 24.
                        if (arg == REFRESH_MODE) {
                            paperList.clear();
                            paperList.addAll(response.getRlt_data().getPaperbean());
                            adapter.notifyDataSetChanged();
                        } else {
                            paperList.addAll(response.getRlt_data().getPaperbean());
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                    	// No rows: on refresh the list is cleared and the list view is hidden
                    	// behind the empty layout; on load-more only a toast is shown.
                        if (arg == REFRESH_MODE) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            noneImage.setImageResource(R.drawable.no_specol_collent);
                            paperList.clear();
                            adapter.notifyDataSetChanged();
                            mainView.setVisibility(View.GONE);
                        } else {
                            ToastUtil.show(getActivity(), "亲，没有收藏日报~");
                        }
					}
                } else {
                    // A missing body or rlt_data shows the empty layout in both modes and gives
                    // the adapter a null list; only a refresh also hides the list view.
                    emptyLayout.setVisibility(View.VISIBLE);
                    noneImage.setImageResource(R.drawable.no_specol_collent);
                    adapter.setList(null);
                    adapter.notifyDataSetChanged();

                    if (arg == REFRESH_MODE) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        mainView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(getActivity(), "亲，没有收藏日报~");
                    }
                }
            }

            @Override
            public void failure(String error) {
                // The dialog and loading animation are closed and the list is kept. A failed
                // load-more rolls back the pageId that onRefresh advanced.
                dialog.dismiss();
                defaultAnimLayout.setVisibility(View.GONE);
                if (arg == LOADING_MODE) {
                    pageId--;
                } else {
                    ToastUtil.show(getActivity(), "请刷新数据");
                    // A failed refresh keeps the rows already shown and falls back to the empty
                    // layout only when none are loaded.
                    if (paperList.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        noneImage.setImageResource(R.drawable.no_specol_collent);
                        mainView.setVisibility(View.GONE);
                    }
                }
            }

        }, 1000L);
    }

    /**
     * Another page is assumed only when the last response was a full page and pageId*pageSize
     * is below the server total. Example: pageSize 12, total 30, pageId 2, 12 rows gives 24-30=-6,
     * so the result is true.
     */
    private boolean hasMorePages() {
        if (response != null && response.getRlt_data() != null) {
            NewspaperListRltData rltResponse = response.getRlt_data();
            // The row count comes from the last response, which after a column refresh includes
            // the placeholder, so 11 server rows plus it count as a full page of 12.
            int currentListSize = rltResponse.getPaperbean().size();
            int currentPageId = rltResponse.getPage_id();
            int serverTotal = rltResponse.getTotal();
            if (classInfo != null) {
                ++serverTotal;
            }
            if (currentListSize != 0 && currentListSize >= pageSize) {
                // pageId is still the page just loaded here, because onRefresh increments it only
                // after this returns true.
                int residue = (pageId * pageSize) - rltResponse.getTotal();
                if (residue < 0) {
                    return true;
                }
            }
        }
        return false;
    }

}
