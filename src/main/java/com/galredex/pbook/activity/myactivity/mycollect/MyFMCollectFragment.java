/*
 * Lists the user's collected items from the storequery endpoint in pages of 12, shown in a
 * pull-to-refresh list. loadData builds the one request object and calls requestPapers in reload
 * mode. Pulling down resets pageId to startPage and reloads. Pulling up advances pageId only when
 * hasMoreData allows it. requestPapers posts the request as encrypted JSON. On success its
 * callback either replaces or extends papers, the list the adapter reads. When a next-page request
 * fails, it rolls pageId back. pageId, response and papers are the state these paths share.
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

import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.adapter.indexapt.NewspaperListAdapter;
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

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的读者收藏日报
 *
 */
public class MyFMCollectFragment extends LazyFragment {

    public LoginBackVo loginInfo;

    /** 每页显示条数 */
    public final int pageSize = 12;
    /**
     * Page currently requested, starting at 1; onRefresh sets or advances it before requestPapers
     * copies it into the request, and a failed next-page request steps it back.
     */
    public int pageId = 1;

    public PathListView listView;
    public FrameLayout mainView;
    public LinearLayout noneLayout;
    public ImageView iconImage;
    public ImageView emptyImage;
    public TextView tipInfoText;
    /**
     * Built once in loadData and reused by every later requestPapers call, so loadData must run
     * before any refresh sends a request.
     */
    public NewspaperListRequest request;
    /**
     * Most recent parsed response, null until the first success; hasMoreData reads its page size
     * and total.
     */
    public NewspaperListResponse response;
    public NewspaperListAdapter adapter ;
    public ExtendedListView extendedList;
    /**
     * Optional category passed by the host activity as the elletor extra; when set it tints the
     * taskbar, filters the query by paper type and adds a category row at the top of a reloaded
     * list.
     */
    public Paperclassinfo elleTor;

    /**** 顶部工具栏 */
    public RelativeLayout taskbarLayout;

    public FrameLayout clockView;
    public ImageView loadingImage;
    public LinearLayout loadingLayout;
    public static boolean firstLoad;
    /**
     * Backing list handed to the adapter; this class only clears and fills it in place, each time
     * followed by notifyDataSetChanged, so the adapter keeps reading the same list.
     */
    public List<NewspaperListBean> papers=new ArrayList<NewspaperListBean>(5);
    /** 加载动画帧 */
    public AnimationDrawable loadingAnimation;
    public final int sortMode = 0;
    public final int filterMode = 0;
    public WaitingDialoger waitingDialog2;
    /**
     * Page that a pull-down reload returns to.
     */
    public final int startPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mypapercollect;
    }
    /**
     * True only when the last response filled a whole page and the loaded pages do not yet cover
     * the server total. With pageSize 12 and total 30, pageId 2 gives 24, which is below 30, so
     * true; with total 24, pageId 2 gives 24, so false.
     */
    public final boolean hasMoreData() {
        // Before any successful response there is nothing to compare, so a pull-up at that point
        // is refused.
        if (response == null || response.getRlt_data() == null) {
            return false;
        }
        NewspaperListRltData result = response.getRlt_data();
        // On a reload with a category, this count includes the category row that requestPapers
        // added at index 0 of this same list.
        int size = result.getPaperbean().size();

        int serverPageId = result.getPage_id();
        // 人工计算
        boolean hasMoreData = (size != 0 && size >= pageSize)
                && (pageId * pageSize < result.getTotal());
        return hasMoreData;
    }
    @Override
    public void initView(View aty) {

        userVisible = true;
        waitingDialog2 = new WaitingDialoger(getActivity());
        noneLayout = (LinearLayout) aty.findViewById(R.id.nonelay);
        mainView = (FrameLayout) aty.findViewById(R.id.mainView);
        emptyImage = (ImageView) aty.findViewById(R.id.nonelayimg);

        tipInfoText = (TextView) aty.findViewById(R.id.text_tip_info);
        tipInfoText.setText("您还没有收藏任何FM");
        noneLayout.setVisibility(View.GONE);

        clockView = (FrameLayout) aty.findViewById(R.id.clock);
        clockView.setVisibility(View.GONE);

        taskbarLayout = (RelativeLayout) aty.findViewById(R.id.desktop_taskbar);

        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("elletor")) {
            elleTor = (Paperclassinfo) intent.getExtras().getSerializable("elletor");
            taskbarLayout.setBackgroundColor(getResources()
                    .getColor(R.color.classblue));
        }

        listView = (PathListView) aty.findViewById(R.id.hui_life_list);
        adapter = new NewspaperListAdapter(getActivity(), R.layout.newspaperlist_item, papers);
        extendedList = listView.getRefreshableView();
        extendedList.setAdapter(adapter);

        loadingImage = (ImageView) aty.findViewById(R.id.loadingIv);
        loadingLayout = (LinearLayout) aty.findViewById(R.id.default_anim_bg);
        // 通过逐帧动画的方式来显示加载动画
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        // Posting defers the start until the image view is attached and laid out, when the frame
        // animation can run.
        loadingImage.post(new Runnable() {

            @Override
            public void run() {
                loadingAnimation.start();
            }
        });

        extendedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Rows carrying a category with a non-empty paper type, such as the category row
                // added in requestPapers, have no paper to open and are ignored.
                if (adapter.getList().get(arg2).getClassinfo() != null) {
                    if (StringUtil.isNotEmpty(adapter.getList().get(arg2).getClassinfo().getPaper_type())) {
                        return;
                    }

                }
                String itemid;

                // If the row cannot be read, for example when the position no longer matches the
                // list, the user is asked to refresh instead of opening a details screen.
                try {
                    itemid = adapter.getList().get(arg2).getPaper_id();
                } catch (Exception e) {
                    ToastUtil.show(getActivity(), "请刷新数据");
                    return;
                }
                Intent intent = new Intent(getActivity(), PaperDetailsActivity.class);
                // The details screen receives the paper id and a string flag, not a boolean,
                // marking that it was opened from this collection.
                intent.putExtra("paperid", itemid);
                intent.putExtra("isfrompapercollect", "true");
                startActivity(intent);
            }

        });

        listView.setOnRefreshListener(new PathBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Message msg = new Message();
                msg.what = 0;
                if (listView.isPullingDown()) {
                    // 下拉刷新
                    msg.arg1 = 0;//的值是在requestPapers中 if (loadtype == 0)来从新加载数据
                    pageId = startPage;

                } else {
                    // 上拉加载
                    msg.arg1 = 1;
                    // Example: with total 30 and pageId 2, 24 rows are covered, so pageId becomes
                    // 3 and page 3 is requested in append mode.
                    if (hasMoreData()) {
                        pageId++;
                    } else {
                        // With nothing more to load, the pull indicator is closed here because
                        // requestPapers is not called.
                        listView.onRefreshComplete();
                        ToastUtil.show(getActivity(), "没有更多了,亲");
                        return;
                    }
                }
                requestPapers(msg);
                // This runs right after the request is issued, not from its callbacks, so the pull
                // indicator closes regardless of the result.
                listView.onRefreshComplete();
            }
        });
    }



    @Override
    public void loadData() {

        loginInfo = GxtCacheHelper.getLoginInfo();

        // 构造网络请求参数
        request = new NewspaperListRequest();
        request.setOs_type(DeviceUtils.getDeviceType());
        request.setVersion(AppConfig.getVersionName());
        // Phone and id are sent only as a pair; if either is empty the request goes out without
        // customer fields.
        if (loginInfo != null) {
            if (StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                    && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
                request.setCustomer_phone(loginInfo.getCustomer_phone());
                request.setCustomer_id(loginInfo.getCustomer_id());
            }
        }
        request.setCount(pageSize);
        request.setPage_id(pageId);

        // 加载主要数据
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        requestPapers(msg);
    }


    /**
     * 分页接口请求数据
     *
     * @param msg  arg1 为 0 时重新加载，为 1 时追加下一页
     */
    public void requestPapers(Message msg) {
        // Copied into a local so the callbacks below still see the mode of this call.
        int loadtype = msg.arg1;

        // 报刊列表实现分页
        request.setPage_id(pageId);

        // 按分类类型查询
        if ((elleTor != null) && (StringUtil.isNotEmpty(elleTor.getPaper_type()))) {
            request.setPaper_type(elleTor.getPaper_type());
        }

        // 显示我收藏的
        request.setPaper_belong("3,4");

        // Shown for each request and dismissed in both callbacks.
        waitingDialog2.show();
        final String jsonBody = JsonManage.getRequestJson(request);
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/storequery.json"),
                jsonBody, new CallResultAdapter() {
                    @Override
                    public void success(JsonObject jsonObject) {
                        waitingDialog2.dismiss();

                        loadingLayout.setVisibility(View.GONE);

                        // Stored in the field so hasMoreData can read it; the null checks below
                        // also cover a parse result of null.
                        response = JsonManage.getGson().fromJson(jsonObject,
                                NewspaperListResponse.class);

                        // 有分类信息时在列表首位插入分类项
                        if (loadtype == 0 && elleTor != null && response != null && response.getRlt_data() != null
                                && response.getRlt_data().getPaperbean().size() != 0) {
                            // The category row is a bean holding only the category. It goes into
                            // the response list at index 0 before that list is copied, so it
                            // appears once at the top of a reloaded list and never on appended
                            // pages.
                            NewspaperListBean newspaperListBean = new NewspaperListBean();
                            newspaperListBean.setClassinfo(elleTor);
                            response.getRlt_data().getPaperbean()
                                    .add(0, newspaperListBean);
                        }

                        if (response != null && response.getRlt_data() != null
                                && response.getRlt_data().getPaperbean().size() != 0) {

                            if (mainView.getVisibility() != View.VISIBLE) {
                                mainView.setVisibility(View.VISIBLE);
                            }
                            noneLayout.setVisibility(View.GONE);


                            // A reload replaces the whole list; a next page is appended after the
                            // rows already shown.
                            if (loadtype == 0) {
                                papers.clear();
                                papers.addAll(response.getRlt_data().getPaperbean());
                                adapter.notifyDataSetChanged();
                            } else {
                                papers.addAll(response.getRlt_data().getPaperbean());
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty first load clears the list and hides it behind the empty
                            // message; on a later page only a toast is shown.
                            // 如果首次加载为空则调整页面
                            if (loadtype == 0) {
                                papers.clear();
                                adapter.notifyDataSetChanged();
                                // 是否显示暂无数据的提示信息
                                noneLayout.setVisibility(View.VISIBLE);
                                mainView.setVisibility(View.GONE);
                            } else {
                                ToastUtil.show(getActivity(), "亲，没有收藏日报~");
                            }
                        }
                    }

                    @Override
                    public void failure(String error) {
                        // On failure the dialog is closed and a failed next-page request steps
                        // pageId back. The loading layout and the list are left as they were.
                        waitingDialog2.dismiss();
                        if (loadtype == 1) {
                            pageId--;
                        }
                    }
                }, 1000L);

    }
}
