/*
 * Shows newspaper issues ten per page, either for a category passed in as "elletor" or for a
 * paper_belong group, with "1" sent when no group is given. onCreate builds the
 * NewspaperListRequest once; initHandler stamps the current pageId on it and sends it, replacing
 * rows when arg1 is 0 and appending otherwise. Pull-down resets pageId to 1, while pull-up checks
 * hasMoreData before raising it. onResume reloads when needReload or AppConfig.loginChecked is
 * set. While scrolling, the first visible row's publish date drives a floating clock whose hand is
 * animated from the angles kept in lastRotations.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.adapter.indexapt.NewspaperListAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.data.NewspaperListRltData;
import com.galredex.pbook.bean.intent.NewspaperClassifyActivityIntentBean;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathBase;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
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
 * 新闻列表界面
 *
 */
public class NewspaperListActivity extends BaseActivity implements
        ExtendedListView.OnPositionChangedListener {

    /**
     * loadingImage
     */
    public ImageView loadingImage;

    /**
     * Opens the category screen. onCreate hides it when a category was passed in.
     */
    public ImageView rightImage;

    public LinearLayout loadingBg;

    public AnimationDrawable loadingAnimation;

    /**
     * listView
     */
    public ExtendedListView listView;
    /**
     * 刷新数据
     */
    public PathListView pathListView;

    /**
     * 总类的list
     */
    public List<NewspaperListBean> beanList = new ArrayList<NewspaperListBean>(
            5);

    /**
     * Built once in onCreate. Before each send, initHandler updates page_id, paper_type and
     * paper_belong on it.
     */
    public NewspaperListRequest request;

    /**
     * Last parsed reply. hasMoreData reads its row count and total to decide whether a pull-up may
     * load another page.
     */
    public NewspaperListResponse response;

    /**
     * 适配器
     */
    public NewspaperListAdapter listAdapter;

    public LoginBackVo loginInfo;

    /**
     * Page size sent as count. hasMoreData compares against the same value, 10, written as a
     * literal.
     */
    public final int pageCount = 10;

    /**
     * 页码
     */
    public int pageId = 1;

    /**
     * 是否需要刷新数据
     */
    public static boolean needReload = false;

    /**
     * Group from the "paper_belong" extra. When it is empty, initHandler sends "1" instead.
     */
    public String paperBelong;

    /**
     * 分类
     */
    public Paperclassinfo elleTor;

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
     * 竖向移动显示状态
     */
    public FrameLayout clockLayout;

    /**
     * 图标指针
     */
    public float[] lastRotations = new float[] { 0, 0 };

    /**
     * Header bar, recolored in onCreate when a category is passed in.
     */
    public RelativeLayout taskbarLayout;

    /**
     * 初始化联网数据
     */
    @Override
    public void initHandler(final Message msg) {
        // arg1 0 means replace the rows and any other value means append. It is kept final because
        // the callback reads it after this method returns.
        final int whatCode = msg.arg1;

        // pageId is written into the shared request here, so buildHandlerMessage must set pageId
        // before calling this method.
        request.setPage_id(pageId);
        if (elleTor != null && StringUtil.isNotBlank(elleTor.getPaper_type()))
            request.setPaper_type(elleTor.getPaper_type());
        // onCreate sets paper_belong only when one was passed in. Otherwise this supplies "1" on
        // every send.
        if (!CommonUtils.isNotEmptyStr(paperBelong)) {
            request.setPaper_belong("1");
        }
        String json = JsonManage.getRequestJson(request);
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/readingpaper/paperlist.json"), json, new CallResultAdapter() {
            @Override
            public void success(JsonObject jsonObject) {
                loadingBg.setVisibility(View.GONE);
                response = JsonManage.getGson().fromJson(jsonObject, NewspaperListResponse.class);

                // On a replace load for a category, a row carrying only that category is put at
                // index 0 of the reply's own list and becomes the list header. For example, 10
                // issues arrive, 11 rows are shown, and hasMoreData later counts 11 rows.
                if (whatCode == ZERO && elleTor != null
                        && response != null && response.getRlt_data() != null) {
                    NewspaperListBean bean = new NewspaperListBean();
                    bean.setClassinfo(elleTor);
                    response.getRlt_data().getPaperbean().add(0, bean);
                }

                if (response != null && response.getRlt_data() != null) {
                    // An empty list leaves the current rows as they are. On a category's first
                    // page this cannot happen, because the header row was just added.
                    if (response.getRlt_data().getPaperbean().size() == 0) {
                        return;
                    }
                    // beanList is cleared and refilled in place because it is the list handed to
                    // the adapter in initLayout.
                    if (whatCode == ZERO) {
                        beanList.clear();
                        beanList.addAll(response.getRlt_data().getPaperbean());
                        listAdapter.notifyDataSetChanged();
                    } else {
                        beanList.addAll(response.getRlt_data().getPaperbean());
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failed request hides the loading overlay and gives back the page a pull-up took.
            @Override
            public void failure(String error) {
                loadingBg.setVisibility(View.GONE);
                if (whatCode != ZERO) {
                    pageId--;
                }
            }
        }, 1000);

    }

    /**
     * 重新定位控件
     */
    @Override
    public void initLayout() {
        pathListView = (PathListView) findViewById(R.id.hui_life_list);
        backImage.setVisibility(View.VISIBLE);
        listAdapter = new NewspaperListAdapter(this,
                R.layout.newspaperlist_item, beanList);
        listView = pathListView.getRefreshableView();
        listView.setAdapter(listAdapter);

        loadingImage = (ImageView) findViewById(R.id.loadingIv);
        rightImage = (ImageView) findViewById(R.id.right_img);
        // Passes paperBelong to the category screen inside the bean that screen reads under
        // "GEC_INTENT_KEY". With no group, nothing is attached.
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                 Intent intent = new Intent(NewspaperListActivity.this, NewspaperClassifyActivity.class);
                if (CommonUtils.isNotEmptyStr(paperBelong)) {
                    NewspaperClassifyActivityIntentBean bean = new NewspaperClassifyActivityIntentBean();
                    bean.paper_belong = paperBelong;
                    intent.putExtra("GEC_INTENT_KEY", bean);
                }
                startActivity(intent);
            }
        });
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
        // Scroll updates go to onPositionChanged and padding changes go to onPaddingTopChanged;
        // together they drive the floating clock.
        listView.setOnPositionChangedListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rows whose classinfo has a non-blank paper_type, such as the category header
                // added in initHandler, do not open details.
                if (listAdapter.getList().get(position).getClassinfo() != null
                        && StringUtil.isNotBlank(listAdapter.getList().get(position)
                        .getClassinfo().getPaper_type())) {
                    return;
                }
                String paperid = null;
                // Any exception while reading the row's paper id shows a refresh hint instead of
                // opening details.
                try {
                    paperid = listAdapter.getList().get(position).getPaper_id();
                } catch (Exception e) {
                    toast("请刷新数据");
                    return;
                }
                Intent intent = new Intent(NewspaperListActivity.this,
                        PaperDetailsActivity.class);
                intent.putExtra("paperid", paperid);
                startActivity(intent);
            }
        });
        pathListView
                .setOnRefreshListener(new PathBase.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        Message msg = buildHandlerMessage();
                        // 没有更多数据时不再请求
                        if (msg == null) {
                            return;
                        }
                        NewspaperListActivity.this.initHandler(msg);
                        // The indicator closes right after the request is sent, not when its reply
                        // arrives, since the reply comes back later through the callback.
                        pathListView.onRefreshComplete();
                    }

                    private Message buildHandlerMessage() {
                        Message msg = new Message();
                        msg.what = ZERO;
                        // Pull-down restarts at page 1. Pull-up checks hasMoreData against the
                        // current pageId before raising it, so a refused pull-up leaves pageId
                        // unchanged.
                        if (pathListView.isPullingDown()) {
                            msg.arg1 = ZERO;
                            pageId = 1;
                        } else {
                            msg.arg1 = ONE;
                            if (!hasMoreData()) {
                                pathListView.onRefreshComplete();
                                toast("没有更多日报了");
                                return null;
                            }
                            pageId++;
                        }
                        return msg;
                    }
                });
    }

    @Override
    public void onPositionChanged(ExtendedListView listView,
                                  int firstVisiblePosition, View firstVisibleChild) {
        CommonUtils.logVerbose("pathlist", "layout=======padding top========"
                + firstVisibleChild.getPaddingTop()
                + " firstVisiblePosition "
                + firstVisiblePosition);

        // Positions at or past the end of beanList are ignored, so the get below cannot throw.
        if (beanList.size() <= firstVisiblePosition)
            return;
        // List items
        String liveDate = beanList.get(firstVisiblePosition)
                .getPaper_publish_date();
        Date date = null;
        // A row without a publish date hides the clock.
        if (liveDate != null) {
            clockLayout.setVisibility(View.VISIBLE);
            try {
                // The date must match this pattern. A parse failure hides the clock and stops
                // here.
                date = StringUtil.parseDate(liveDate,
                        "yyyy-MM-dd HH:mm:ss.S");
            } catch (ParseException e2) {
                e2.printStackTrace();
                clockLayout.setVisibility(View.GONE);
                return;
            }
            // Date.getMonth is zero-based, hence the +1. Month and day are padded to two digits,
            // so the label is always MM-dd.
            int m = date.getMonth() + 1;
            String month = m < 10 ? "0" + m : String.valueOf(m);
            int d = date.getDate();
            String day = d > 9 ? String.valueOf(d) : "0" + d;
            String time = month + "-" + day;
            TextView temp = (TextView) findViewById(R.id.clock_digital_time);
            temp.setText(time);
            // The minute value is fixed at 58. Only the hour, 0 to 23, comes from the date.
            int miniteDeg = 58;
            int hourDeg = date.getHours();
            RotateAnimation[] animations = createClockAnimations(miniteDeg,
                    hourDeg);
            // Only animations[1], built from hourDeg, is started on the hour image. For example,
            // hour 15 gives 15 * 30 = 450 degrees, which rests where 90 would.
            ImageView minuteH = (ImageView) findViewById(R.id.clock_face_hour);
            minuteH.setImageResource(R.drawable.clock_hour_rotatable);
            minuteH.startAnimation(animations[1]);
        } else {
            clockLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two rotations about each view's centre, from the angles in lastRotations to the
     * angles from computeRotations. Each lasts 800 ms and is held at its end by setFillAfter. The
     * end angles are stored back, so the next call starts where this one stopped.
     */
    public final RotateAnimation[] createClockAnimations(int miniteDeg, int hourDeg) {

        RotateAnimation[] animations = new RotateAnimation[2];
        // Set time on clock
        // Hand movements are animated with rotate animations
        float[] rotateFrom = lastRotations;
        // rotateFrom is the same array as lastRotations, not a copy. Each index is read into its
        // animation before it is overwritten below; swapping those steps would make a hand start
        // at its new angle.
        float[] rotateTo = computeRotations(miniteDeg, hourDeg);

        RotateAnimation hourHand = new RotateAnimation(rotateFrom[0],
                rotateTo[0], RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        hourHand.setFillAfter(true);
        hourHand.setFillBefore(true);
        hourHand.setDuration(800);
        animations[0] = hourHand;
        lastRotations[0] = rotateTo[0];
        RotateAnimation minuteHand = new RotateAnimation(rotateFrom[1],
                rotateTo[1], RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        minuteHand.setFillAfter(true);
        minuteHand.setFillBefore(true);
        minuteHand.setDuration(800);
        animations[1] = minuteHand;
        lastRotations[1] = rotateTo[1];

        return animations;
    }

    /**
     * Index 0 is miniteDeg * 6 and index 1 is hourDeg * 30. For 58 and 15, that gives 348 and 450
     * degrees.
     */
    public final float[] computeRotations(final int miniteDeg, final int hourDeg) {
        float[] results = new float[2];
        results[0] = miniteDeg * 6.0F;
        results[1] = hourDeg * 30.0F;
        return results;
    }

    @Override
    public void onPaddingTopChanged(View view, int paddingTop) {
        // Moves the clock down by setting its top margin to the list's new top padding. The other
        // margins are reset to 0.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) clockLayout
                .getLayoutParams();
        lp.setMargins(0, paddingTop, 0, 0);
        clockLayout.setLayoutParams(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.newspaperlist);
        // The layout is set before super.onCreate so that view lookups made during the base
        // onCreate find this layout's views.
        super.onCreate(savedInstanceState);

        // finish() does not leave this method, so return right after it when offline.
        if (!isNetworkConn()) {
            Toast.makeText(this, "请换至网络环境良好时再试!",
                    Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // Found before the intent is read, because a passed category recolors taskbarLayout.
        this.clockLayout = (FrameLayout) this.findViewById(R.id.clock);
        this.taskbarLayout = (RelativeLayout) this
                .findViewById(R.id.desktop_taskbar);

        Intent intent = this.getIntent();
        if (intent.hasExtra("paper_belong"))
            paperBelong = intent.getStringExtra("paper_belong");
        // A category makes the header blue with an empty white title, hides the category button
        // and uses the white back icon.
        if (intent.hasExtra("elletor")) {
            elleTor = ((Paperclassinfo) intent.getExtras().getSerializable(
                    "elletor"));
            taskbarLayout.setBackgroundColor(getResources().getColor(
                    R.color.classblue));
            this.<TextView> findViewById(R.id.header_text)
                    .setTextColor(getResources().getColor(R.color.white));
            this.<TextView> findViewById(R.id.header_text).setText("");
            findViewById(R.id.right_img).setVisibility(View.GONE);
            this.<ImageView> findViewById(R.id.left_img).setImageResource(
                    R.drawable.plist_white_back);
        }

        loginInfo = GxtCacheHelper.getLoginInfo();

        request = new NewspaperListRequest();
        request.setOs_type(DeviceUtils.getDeviceType());
        if (CommonUtils.isNotEmptyStr(paperBelong))
            request.setPaper_belong(paperBelong);
        request.setVersion(AppConfig.getServerUrl());
        if (loginInfo != null) {
            if (StringUtil.isNotBlank(loginInfo.getCustomer_phone())
                    && StringUtil.isNotBlank(loginInfo.getCustomer_id())) {
                request.setCustomer_phone(loginInfo.getCustomer_phone());
                request.setCustomer_id(loginInfo.getCustomer_id());
            }
        }
        // Ten rows per page, starting with page 1.
        request.setCount(pageCount);
        request.setPage_id(pageId);

        Message msg = new Message();
        msg.what = ZERO;
        msg.arg1 = ZERO;
        initHandler(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before its reload from page 1. When both are set, two replace loads
        // are sent.
        if (needReload) {
            needReload = false;
            pageId = 1;
            Message msg = new Message();
            msg.what = ZERO;
            msg.arg1 = ZERO;
            initHandler(msg);
        }
        if (AppConfig.loginChecked) {
            AppConfig.loginChecked = false;
            pageId = 1;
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

    /**
     * Decides, before pageId is raised, whether a pull-up may fetch another page. It is true when
     * the last reply had at least 10 rows, unless pageId * 10 exceeds total by more than 10; total
     * gets one extra for the category header row. For example, total 25, pageId 2 and a full page
     * of 10 give true, while a last page of 5 rows gives false.
     */
    public final boolean hasMoreData() {

        boolean datas = false;
        int total;
        if (response != null && response.getRlt_data() != null) {
            NewspaperListRltData data = response.getRlt_data();
            int page = data.getPaperbean().size(); // 返回条数
            data.getPage_id(); // 页码
            total = data.getTotal(); // 总数
            if (elleTor != null)
                total++;
            if (page != 0 && page >= 10) {
                datas = true;
            }
            // Example: total 25 and pageId 4 give 40 - 25 = 15, which is over 10, so the answer is
            // false even after a full page.
            if (pageId * 10 - total > 10) {
                datas = false;
            }
        }
        return datas;
    }

    @Override
    public boolean isNetworkConn() {
        return RequestHelper.isNetworkAvailable(NewspaperListActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Every click routed to this handler closes the screen.
        NewspaperListActivity.this.finish();
    }
}
