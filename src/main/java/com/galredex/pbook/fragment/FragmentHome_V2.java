/*
 * Builds the home screen: it inflates the layout, and once the host activity exists it looks up
 * views through the activity, wires click and pull-to-refresh listeners, and queues content loads
 * by sending message codes to a handler. It drives a banner carousel and a course-recommendation
 * carousel, each with dot indicators. A single-thread scheduler started in onStart and shut down
 * in onStop advances the banner index, and the UI update is done through the handler. JSON
 * requests for course orders, cancellations, course recommendations and reading recommendations
 * are posted with callback objects that receive the replies. The banner state (banners,
 * carouselViews, carouselDots, currentIndex) is shared by refreshCarouselViews, the page listener
 * and the background scroll task.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.borrowactivity.BorrowListActivity;
import com.galredex.pbook.activity.foundactivity.HuiLifeActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.CarouselAdapter;
import com.galredex.pbook.adapter.indexapt.MylessoncmdAdapter;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4mylessoncommend;
import com.galredex.pbook.bean.course.Ask4mylessoncommend;
import com.galredex.pbook.bean.newspaper.PaperecommendBean;
import com.galredex.pbook.bean.request.BannerlistRequest;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.InsideViewPager;
import com.galredex.pbook.widget.MyHorizontalScrollView;
import com.galredex.pbook.widget.NoScrollListView;
import com.galredex.pbook.widget.TryRefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

/***
 * 首页fragment
 */
public class FragmentHome_V2 extends Fragment implements ActivityCallback,
        View.OnClickListener,
        TryRefreshableView.OnHeaderRefreshListener, TryRefreshableView.OnFooterRefreshListener {
    /**
     * 列表初始容量
     */
    private final int pageSize = 4;
    /**
     * 刷新推荐数据的消息
     */
    private final int refreshIntervalSeconds = 41;
    /**
     * 标记消息 线程用来更新ui
     */
    private static final int MSG_SCROLL_BANNER = 1, MSG_REFRESH_PERSONAL = 2, MSG_REFRESH_BANNER = 4;
    /**
     * 图书推荐-轮播
     */
    private TextView titleText;
    /**
     * Assigned in initCarousel. AutoScrollTask also synchronizes on this object, so it must be set
     * before the first scheduled run.
     */
    InsideViewPager carouselPager;
    private CarouselAdapter carouselAdapter;
    /**
     * 滚动条序号
     */
    int currentIndex = 0;
    BannerlistRequest bannerRequest;
    /**
     * Source list for refreshCarouselViews and MyPageChangeListener. The initial capacity of
     * pageSize (4) only presizes the list and does not cap it.
     */
    List<Banners> banners = new ArrayList<Banners>(pageSize);
    /**
     * refreshCarouselViews replaces both lists rather than editing them. After a refresh, each
     * list holds exactly one entry per banner, which is what the dot indexing in onPageSelected
     * and the modulo in AutoScrollTask rely on.
     */
    private List<ImageView> carouselViews = new ArrayList<ImageView>(pageSize),
            carouselDots = new ArrayList<ImageView>(pageSize);
    /**
     * 线程设置
     */
    private ScheduledExecutorService scheduler;
    private LinearLayout dotLayout;
    TryRefreshableView refreshView;

    /**
     * initViews resets this to 1. Each header pull adds one while canLoadMore is true, so three
     * pulls after start give 4.
     */
    int pageNum = 1;
    /**
     * isFirstLoad becomes false on the first header pull that runs while canLoadMore is true.
     */
    boolean isFirstLoad = true, canLoadMore = true;
    private int maxItems = 10;
    /**
     * 登录用户
     */
    LoginBackVo loginVo;
    private RelativeLayout imageLayout,imageSlideLayout;
    private ImageView readImage, refreshImage,moreReadButton;
    private TextView changeText, bookNameText;
    private LinearLayout borrowLayout;
    LinearLayout selectCityLayout;
    private NoScrollListView noScrollList;
    private MyHorizontalScrollView horizontalScroll;
    private LinearLayout defaultItemLayout;
    private TextView borrowTitleText, borrowImageText;
    /**
     * The cast in initViews requires the host activity to extend BaseActivity, or a
     * ClassCastException is thrown.
     */
    BaseActivity baseActivity;
    /**
     * 伙学课程推荐
     */
    RelativeLayout lessonOneLayout;
    LinearLayout mylessonDotLayout, lessonCommendLayout;
    View lessonTwoView;
    private InsideViewPager mylessonPager;
    /**
     * Created only for logged-in users in initMylessonCommend, and stays null otherwise.
     */
    MylessoncmdAdapter mylessonAdapter;
    List<LinearLayout> mylessonViews = new ArrayList<LinearLayout>(pageSize);
    List<ImageView> mylessonDots = new ArrayList<ImageView>(pageSize);
    /**
     * Index of the selected course page, written by MylessoncmdPageChangeListener.
     */
    int mylessonIndex = 0;
    /***
     * 伙学课程推荐接口
     **/
    Ans4mylessoncommend mylessonCommend;

    /**
     * 处理界面更新消息
     **/
    Handler handler = new BackClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_v2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every lookup goes through getActivity().findViewById, so nothing is initialized or bound
        // when there is no activity.
        if (getActivity() == null) {

        } else {
            initViews();
            // Must follow initViews, because it uses changeText, refreshImage and borrowImageText,
            // which initViews looks up.
            bindClickListeners();
        }
    }

    /**
     * 初始化
     */
    public void initViews() {
        /**
         * 每日一读
         */
        pageNum = 1;
        // By this point the fragment's inflated layout is part of the activity's hierarchy, so
        // activity-level lookups find its views.
        imageSlideLayout = (RelativeLayout) getActivity().findViewById(R.id.rel_image_slide);
        imageSlideLayout.setOnClickListener(this);
        imageLayout = (RelativeLayout) getActivity().findViewById(R.id.rel_image);
        imageLayout.setOnClickListener(this);
        // This view is optional in the layout. It is looked up twice, and its listener is set only
        // when it exists.
        if ((LinearLayout) getActivity().findViewById(R.id.layout_change) != null) {
            ((LinearLayout) getActivity().findViewById(R.id.layout_change)).setOnClickListener(this);
        }
        dotLayout = (LinearLayout) getActivity().findViewById(R.id.dot_lays);
        bookNameText = (TextView) getActivity().findViewById(R.id.book_name);
        changeText = (TextView) getActivity().findViewById(R.id.txt_change);
        refreshImage = (ImageView) getActivity().findViewById(
                R.id.image_refresh);
        readImage = (ImageView) getActivity().findViewById(R.id.img_read);
        readImage.setOnClickListener(new SubmitCallback(this));
        moreReadButton = (ImageView)getActivity().findViewById(R.id.more_read);
        moreReadButton.setOnClickListener(new MoreReadClickListener(this));
        selectCityLayout = (LinearLayout) getActivity().findViewById(R.id.layout_home_select_city);

        baseActivity = (BaseActivity) getActivity();
        defaultItemLayout = (LinearLayout) getActivity().findViewById(R.id.item_default);
        noScrollList = (NoScrollListView) getActivity().findViewById(R.id.listviewt);
        horizontalScroll = (MyHorizontalScrollView) getActivity().findViewById(R.id.id_horizontalScrollView);
        // A snapshot of the session login, which is null when signed out. It decides below whether
        // the personal refresh message is sent.
        loginVo = UserSession.getLoginInfo();
        borrowLayout = (LinearLayout) getActivity().findViewById(R.id.borrow_lin);
        refreshView = (TryRefreshableView) getActivity().findViewById(R.id.trymyRV);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // Shows the current local time as the header's last-updated label.
        refreshView.setLastUpdated(new Date().toLocaleString());
        borrowTitleText = (TextView) defaultItemLayout.findViewById(R.id.home_borrow_item_title2);
        borrowTitleText.setText("好书要靠抢的哦");
        borrowImageText = (TextView) defaultItemLayout.findViewById(R.id.home_img);
        borrowImageText.setText("马上选书");
        //广告条 左右滑
        long currentMillis = System.currentTimeMillis();
        // Skips the banner refresh only when banners are already loaded and no more than
        // bannerRefreshInterval has passed since the last refresh. For example, with loaded
        // banners and an interval of 10 minutes, a return after 4 minutes only logs; after 11
        // minutes the else branch runs.
        if (banners != null && banners.size() > 0
                && ((currentMillis - AppInfo.lastBannerRefreshTime) <= AppInfo.bannerRefreshInterval)) {
            Log.i("GXT", "广告条推荐不刷新，上次刷新时间 [" + StringUtil.formatDate(new Date(AppInfo.lastBannerRefreshTime)) + "]，"
                    + " 当前时间 [" + StringUtil.formatDate(new Date(currentMillis)) + "].");
        } else {
            // Runs only when the interval has elapsed. Signed-in users also get the personal
            // refresh message, and both paths hide the default borrow item and create a new
            // request object.
            if ((currentMillis - AppInfo.lastBannerRefreshTime) > AppInfo.bannerRefreshInterval) {
                if (loginVo != null) {//个人推荐刷新
                    Log.i("GXT", "个人推荐刷新，" + " 当前时间 [" + StringUtil.formatDate(new Date(currentMillis)) + "].");
                    handler.sendEmptyMessage(MSG_REFRESH_PERSONAL);
                    defaultItemLayout.setVisibility(View.GONE);
                    bannerRequest = new BannerlistRequest();
                } else {
                    defaultItemLayout.setVisibility(View.GONE);
                    bannerRequest = new BannerlistRequest();
                }
            }
            // An empty banner list also triggers the banner message. In that case the interval may
            // not have elapsed, and the block above was skipped.
            if (banners == null || banners.size() <= 0
                    || (currentMillis - AppInfo.lastBannerRefreshTime) > AppInfo.bannerRefreshInterval) {
                Log.i("GXT", "广告条刷新，" + " 当前时间 [" + StringUtil.formatDate(new Date(currentMillis)) + "].");
                handler.sendEmptyMessage(MSG_REFRESH_BANNER);
            }
            // Updated whenever the else branch runs, including the empty-list case, which restarts
            // the interval from now.
            AppInfo.lastBannerRefreshTime = currentMillis;
        }
        // The value 41 is used as a message code, not a delay, and is sent on every call
        // regardless of the banner decision.
        handler.sendEmptyMessage(refreshIntervalSeconds);
        // 读取读书推荐图片
        initCarousel();
        // Returns at once while banners is empty, so on a first load no carousel pages are built
        // here.
        refreshCarouselViews();
        //主页伙学课程
        initMylessonCommend();
    }

    private void clearPlaceholder() {
    }

    private void bindClickListeners() {
        changeText.setOnClickListener(new ChangeClickListener(this));
        refreshImage.setOnClickListener(new RefreshClickListener(this));
        borrowImageText.setOnClickListener(this);
    }

    public int randomNumber() {
        return RandomUtils.randomInt(100, 999);
    }

    public void initCarousel() {
        titleText = (TextView) getActivity().findViewById(R.id.tv_title);
        carouselPager = (InsideViewPager) getActivity().findViewById(R.id.vp);
        // The adapter starts with the current carouselViews list; refreshCarouselViews later hands
        // it replacement lists through setData.
        carouselAdapter = new CarouselAdapter(carouselViews);
        carouselPager.setAdapter(carouselAdapter);
        carouselPager.setOnPageChangeListener(new MyPageChangeListener(
                titleText, currentIndex));
        carouselPager.setOnTouchListener(new AreaCallback(this));
        carouselAdapter.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * 查询课程订单
     *
     * @param course_id
     */
    private void requestCourseOrder(String course_id) {
        // A JSON exception, or a null login from the session, throws inside the try. The catch
        // block is empty, so in either case nothing is posted.
        try{
            JSONObject jsonObject = new JSONObject();
            // The login is reloaded from the session here, so a sign-in since initViews is used.
            loginVo = UserSession.getLoginInfo();
            jsonObject.put("customer_phone", loginVo.getCustomer_phone());
            jsonObject.put("customer_id", loginVo.getCustomer_id());
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            jsonObject.put("course_id", course_id);
            // Unwraps JSON that was embedded as strings and strips escapes. For example,
            // {"a":"{\"b\":1}"} loses its quote before the brace, giving {"a":{\"b":1}"}. It then
            // loses the quote after the closing brace, giving {"a":{\"b":1}}. Finally it loses its
            // backslashes, giving {"a":{"b":1}}. Removing backslashes also turns org.json's
            // escaped "\/" back into "/", and the repeated replace catches brace-quote pairs that
            // only appear once backslashes are gone.
            String body = jsonObject.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            HttpRequest2.post("/course/qrycourseorder.json",
                    body, new CityItemClickListener(this, course_id), null,
                    10000);
        }catch (Exception e){

        }
    }
    /**
     * Uses the loginVo field as it stands, without reloading it. trace_name and product_type are
     * not sent; they are passed to the CityAdapter callback together with course_id.
     */
    final void cancelOrder(final String course_id, String trace_name, final String product_type,String order_id) {

        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customer_phone", loginVo.getCustomer_phone());
            jsonObject.put("customer_id", loginVo.getCustomer_id());
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            jsonObject.put("course_id", course_id);
            jsonObject.put("order_id", order_id);
            String body = jsonObject.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");

            HttpRequest2.post("/course/cancleorder.json", body,
                    new CityAdapter(this, course_id, trace_name,product_type), null, 10000);
        }catch (Exception e){

        }
    }

    /**
     * 刷新轮播图
     */
    final void refreshCarouselViews() {
        // With no banners the old pages and dots are kept unchanged.
        if (banners == null || banners.size() == 0)
            return;
        int bannersSize = banners.size();
        List<ImageView> newCarouselViews = new ArrayList<ImageView>(bannersSize);
        List<ImageView> newCarouselDots = new ArrayList<ImageView>(bannersSize);
        // removeAllViewsInLayout does not request a layout itself; the addView calls below do.
        dotLayout.removeAllViewsInLayout();
        for (Banners fmt : banners) {
            // 添加新的view
            ImageView iv = new ImageView(ApplicationController.getInstance().getApplicationContext());
            ImageLoader2.loadBannerImage(iv, fmt.getBanner_pic_url());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            newCarouselViews.add(iv);

            ImageView ivDot = new ImageView(ApplicationController.getInstance().getApplicationContext());
            ivDot.setImageResource(R.drawable.circle);
            dotLayout.addView(ivDot);
            newCarouselDots.add(ivDot);
        }
        // 刷新各个变量
        currentIndex = 0;
        carouselViews = newCarouselViews;
        carouselAdapter.setData(carouselViews);
        carouselDots = newCarouselDots;
    }

    /**
     * 启动定时刷新
     */
    @Override
    public void onStart() {
        // A new executor is needed on each start, because onStop shuts the previous one down and a
        // shut-down executor accepts no tasks. The first tick comes after 1 second, then every 5
        // seconds.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 每隔5秒钟
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 5,
                TimeUnit.SECONDS);
        super.onStart();
    }

    /**
     * 定时刷新
     */
    public class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            // The task runs on the scheduler thread, so it only advances the index and hands the
            // view update to the handler. With 3 pages the index goes 0, 1, 2, 0.
            synchronized (carouselPager) {
                if (carouselViews.size() == 0)
                    return;
                currentIndex = (currentIndex + 1) % carouselViews.size();
                handler.sendEmptyMessage(MSG_SCROLL_BANNER);
            }
        }
    }

    /**
     * 停止计时刷新
     */
    @Override
    public void onStop() {
        Log.d("GXT", "home页面stop模式调用");
        // Stops future periodic runs; a run already in progress completes.
        scheduler.shutdown();
        super.onStop();
    }

    /**
     * 停止Home页面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("GXT", "home页面destory模式调用");
    }

    /**
     * 友盟统计onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PAGE-Home");
    }

    /**
     * 友盟onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PAGE-Home");
        // The flag is cleared before requesting, so one set of the flag gives exactly one request
        // on resume.
        if(AppInfo.needRefreshPaper){
            AppInfo.needRefreshPaper =false;
            requestPaperRecommend();
        }
    }

    /**
     * 显示搜索的图书信息
     *
     * @param libraryinformationList
     */
    private void showLibraryInfo(List<LibraryInformation> libraryinformationList) {

    }


    /**
     * 下拉推荐
     */
    @Override
    public void onHeaderRefresh(final TryRefreshableView view) {
        // Once canLoadMore is false, a pull still refreshes but pageNum stays the same.
        if (canLoadMore) {
            isFirstLoad = false;
            pageNum++;
        }
        if (loginVo != null) {
            handler.sendEmptyMessage(MSG_REFRESH_PERSONAL);
        }
        handler.sendEmptyMessage(MSG_REFRESH_BANNER);
        handler.sendEmptyMessage(refreshIntervalSeconds);
        // Completes the header animation right after queuing the messages, without waiting for any
        // response.
        refreshView.onHeaderRefreshComplete();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(final TryRefreshableView view) {
        // Defers the footer work to SiteDetailsCallback by one second on the refresh view's
        // message queue.
        refreshView.postDelayed(new SiteDetailsCallback(this), 1000L);
    }

    /**
     * 滑出城市
     */
    public void toggleSelectCity() {
        // Looked up lazily in case this is called before initViews has run.
        if (selectCityLayout == null)
            selectCityLayout = (LinearLayout) getActivity().findViewById(R.id.layout_home_select_city);
        if (selectCityLayout.getVisibility() == View.VISIBLE) {
            hideSelectCity();
        } else {
            TranslateAnimation mHiddenAction;
            // Slides the panel down from one full height above its place to rest, over 400 ms. The
            // panel becomes visible at once.
            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
            mHiddenAction.setDuration(400);
            selectCityLayout.setAnimation(mHiddenAction);
            selectCityLayout.setVisibility(View.VISIBLE);
            // The panel only takes clicks while it is shown; hideSelectCity removes the listener.
            selectCityLayout.setOnClickListener(new KinderGartenItemClickListener(this));
        }
    }

    /**
     * 隐藏城市列表
     */
    final void hideSelectCity() {
        // The reverse slide, from rest to one height above. Visibility is not changed here;
        // PageHandler receives the animation events.
        TranslateAnimation mHiddenAction;
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(400);
        mHiddenAction.setAnimationListener(new PageHandler(this));
        selectCityLayout.clearAnimation();
        selectCityLayout.setAnimation(mHiddenAction);
        selectCityLayout.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        // Handles the three views registered with this listener in initViews and
        // bindClickListeners; home_img is borrowImageText.
        switch (view.getId()) {

            case R.id.rel_image_slide:
                startActivity(new Intent(getActivity(), HuiLifeActivity.class));
                break;
            case R.id.rel_image:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The daily-reading page URL is the server base plus a fixed path.
                intent.putExtra("url", AppInfo.getServerUrl() + "/mobile/dailyreading.do");
                startActivity(intent);
                break;
            case R.id.home_img:
                startActivity(new Intent(getActivity(), BorrowListActivity.class));
                break;
        }
    }

    /**
     * 初始化伙学推荐
     **/
    private void initMylessonCommend() {
        lessonOneLayout = (RelativeLayout) getActivity().findViewById(R.id.lay_mylesson_one);
        lessonTwoView = (View) getActivity().findViewById(R.id.lay_mylesson_two);
        lessonCommendLayout = (LinearLayout) getActivity().findViewById(R.id.lesson_commend);
        //判断是否登录
        if (UserSession.getLoginInfo() == null) {
            lessonOneLayout.setVisibility(View.GONE);
            lessonTwoView.setVisibility(View.GONE);
            lessonCommendLayout.setVisibility(View.GONE);
        } else {
            mylessonDotLayout = (LinearLayout) getActivity().findViewById(R.id.mylesson_dot_lays);
            mylessonPager = (InsideViewPager) getActivity().findViewById(R.id.mylesson_vp);
            mylessonAdapter = new MylessoncmdAdapter(mylessonViews);
            mylessonPager.setAdapter(mylessonAdapter);
            // Passes the banner carousel's titleText, which initCarousel must already have looked
            // up.
            mylessonPager.setOnPageChangeListener(new MylessoncmdPageChangeListener(titleText, mylessonIndex));
            mylessonPager.setOnTouchListener(new CancelClickListener2(this));
            mylessonAdapter.setCallback(new RefreshListener(this));
            requestMylessonCommend();
        }
    }

    /**
     * 伙学推荐课程
     **/
    private void requestMylessonCommend() {
        try{
            Ask4mylessoncommend ask4mylessoncommend = new Ask4mylessoncommend();
            ask4mylessoncommend.setOs_type(AppInfo.osType);
            ask4mylessoncommend.setVersion(AppInfo.getVersion());
            // The customer id is sent only when both phone and id are non-empty; otherwise the
            // request goes without it.
            if (loginVo != null && StringUtil.isNotEmpty(loginVo.getCustomer_phone()) && StringUtil.isNotEmpty(loginVo.getCustomer_id())) {
                ask4mylessoncommend.setCustomer_id(loginVo.getCustomer_id());
            }
            String body = JsonManage.getRequestJson(ask4mylessoncommend);
            HttpClient.post(ApiEndpoints.buildUrl("/course/myLessonCommend.json"), body, new LessonClickListener(this), 1000L);
        }catch (Exception e){
            Log.e("GXT", e.getMessage());
        }
    }

    /*****
     * 荐读推荐
     ****/
    final void requestPaperRecommend() {

        try {
            JSONObject jsonObject = new JSONObject();
            // This local shadows the field and reads the current session login. When it is null,
            // only version and os_type are sent.
            LoginBackVo loginVo = UserSession.getLoginInfo();
            if (loginVo != null) {         //没登录只传递下面两个
                jsonObject.put("customer_phone", loginVo.getCustomer_phone());
                jsonObject.put("customer_id", loginVo.getCustomer_id());
            }
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            String path = "/readingpaper/paperrecommend.json";
            String body = jsonObject.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            HttpRequest2.post(path, body, new PeriodClickListener(this), null, 10000);
        } catch (Exception e) {

        }
    }

    /***
     * 荐读推荐绑定数据
     ***/
    private void bindPaperRecommend(List<PaperecommendBean> list) {
        // Needs at least four items and uses exactly the first four. A shorter list, or a detached
        // fragment, leaves the section unchanged.
        if (list != null && list.size() > 3 && getActivity() != null) {
            // Only the first slot checks for a null picture before loading.
            if (list.get(0).getPaper_banner_pic_b() != null) {
                ImageLoader2.loadImage((ImageView) getActivity().findViewById(R.id.img_first), list.get(0).getPaper_banner_pic_b());
            }
            ((TextView) getActivity().findViewById(R.id.info_t1)).setText(list.get(0).getPaper_author());
            ((TextView) getActivity().findViewById(R.id.info_t2)).setText(list.get(0).getPaper_title());
            ((TextView) getActivity().findViewById(R.id.info_talk_homepage)).setText(Integer.valueOf(list.get(0).getPaper_review_times()) > 999 ? "999+" : list.get(0).getPaper_review_times());
            ((TextView) getActivity().findViewById(R.id.info_collect_homepage)).setText(Integer.valueOf(list.get(0).getPaper_comment_count()) > 999 ? "999+" : list.get(0).getPaper_comment_count());
            ((TextView) getActivity().findViewById(R.id.info_agree_homepage)).setText(list.get(0).getPaper_admiration_count());
            ((RelativeLayout) getActivity().findViewById(R.id.paper_lay_top)).setOnClickListener(new CourseWebChromeClient(this, list));
            // The left and right slots use the small picture; the top and bottom slots use the big
            // one.
            ImageLoader2.loadImage((ImageView) getActivity().findViewById(R.id.img_left), list.get(1).getPaper_banner_pic_s());
            ((TextView) getActivity().findViewById(R.id.info_t1_left)).setText(list.get(1).getPaper_author());
            ((TextView) getActivity().findViewById(R.id.info_t2_left)).setText(list.get(1).getPaper_title());
            ((TextView) getActivity().findViewById(R.id.info_talk_homepage_left)).setText(Integer.valueOf(list.get(1).getPaper_review_times()) > 999 ? "999+" : list.get(1).getPaper_review_times());
            ((TextView) getActivity().findViewById(R.id.info_collect_homepage_left)).setText(Integer.valueOf(list.get(1).getPaper_comment_count()) > 999 ? "999+" : list.get(1).getPaper_comment_count());
            ((TextView) getActivity().findViewById(R.id.info_agree_homepage_left)).setText(list.get(1).getPaper_admiration_count());
            ((RelativeLayout) getActivity().findViewById(R.id.lay_left)).setOnClickListener(new CourseWebViewClient(this, list));
            // Each slot gets its own listener class, and every one of them receives the whole
            // list.
            ImageLoader2.loadImage((ImageView) getActivity().findViewById(R.id.img_right), list.get(2).getPaper_banner_pic_s());
            ((TextView) getActivity().findViewById(R.id.info_t1_right)).setText(list.get(2).getPaper_author());
            ((TextView) getActivity().findViewById(R.id.info_t2_right)).setText(list.get(2).getPaper_title());
            ((TextView) getActivity().findViewById(R.id.info_talk_homepage_right)).setText(Integer.valueOf(list.get(2).getPaper_review_times()) > 999 ? "999+" : list.get(2).getPaper_review_times());
            ((TextView) getActivity().findViewById(R.id.info_collect_homepage_right)).setText(Integer.valueOf(list.get(2).getPaper_comment_count()) > 999 ? "999+" : list.get(2).getPaper_comment_count());
            ((TextView) getActivity().findViewById(R.id.info_agree_homepage_right)).setText(list.get(2).getPaper_admiration_count());
            ((RelativeLayout) getActivity().findViewById(R.id.lay_right)).setOnClickListener(new CourseDetailCallback(this, list));
            ImageLoader2.loadImage((ImageView) getActivity().findViewById(R.id.img_bottom), list.get(3).getPaper_banner_pic_b());
            ((TextView) getActivity().findViewById(R.id.info_t1_bottom)).setText(list.get(3).getPaper_author());
            ((TextView) getActivity().findViewById(R.id.info_t2_bottom)).setText(list.get(3).getPaper_title());
            ((TextView) getActivity().findViewById(R.id.info_talk_homepage_bottom)).setText(Integer.valueOf(list.get(3).getPaper_review_times()) > 999 ? "999+" : list.get(3).getPaper_review_times());
            ((TextView) getActivity().findViewById(R.id.info_collect_homepage_bottom)).setText(Integer.valueOf(list.get(3).getPaper_comment_count()) > 999 ? "999+" : list.get(3).getPaper_comment_count());
            ((TextView) getActivity().findViewById(R.id.info_agree_homepage_bottom)).setText(list.get(3).getPaper_admiration_count());
            ((RelativeLayout) getActivity().findViewById(R.id.paper_lay_bottom)).setOnClickListener(new CourseOrderCallback(this, list));
        }
    }

    /**
     * 图片轮播类
     *
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private TextView titleView;
        /**
         * Starts at 0 for each new listener instance. initCarousel creates a new instance each
         * time it runs, so dot tracking restarts there.
         */
        private int lastPosition = 0;

        public MyPageChangeListener(TextView titleView, int currentIndex) {
            this.titleView = titleView;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores pages beyond the banner list, for when the adapter's pages and banners
            // differ in length.
            if (position >= banners.size())
                return;
            currentIndex = position;
            Banners b = banners.get(currentIndex);
            titleView.setText("");
            // Unselects the previous dot and selects the new one. Moving from 0 to 2 resets dot 0,
            // highlights dot 2 and stores 2.
            carouselDots.get(lastPosition)
                    .setImageResource(R.drawable.circle);
            carouselDots.get(currentIndex).setImageResource(
                    R.drawable.circle_select);
            lastPosition = currentIndex;
        }
    }

    /**
     * 伙学课程轮播翻页监听
     */
    public class MylessoncmdPageChangeListener implements ViewPager.OnPageChangeListener {
        private TextView titleView;
        private int lastPosition = 0;

        public MylessoncmdPageChangeListener(TextView titleView, int currentIndex) {
            this.titleView = titleView;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores positions past the course page list; mylessonDots is indexed with the same
            // positions.
            if (position >= mylessonViews.size())
                return;
            mylessonIndex = position;
            // Same dot swap as the banner carousel, using the course drawables.
            mylessonDots.get(lastPosition)
                    .setImageResource(R.drawable.mylesson_circle);
            mylessonDots.get(mylessonIndex).setImageResource(
                    R.drawable.mllcmd_circle_select);
            lastPosition = mylessonIndex;
        }
    }


}
