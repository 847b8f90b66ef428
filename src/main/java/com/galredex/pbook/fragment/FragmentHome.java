/*
 * Builds and drives the app's home screen, which has an auto-scrolling banner carousel, a strip of
 * recommended book bags that can be swapped, and a short list of the user's current lends under a
 * pull-to-refresh view. initViews wires the views, then decides per section whether cached data is
 * fresh enough or a network request must be queued on the handler. Each request's callback writes
 * the result into shared state (banners, the static libinfo and commendinfo lists) and rebuilds
 * the matching adapter. A single-thread scheduler started in onStart advances currentItem and
 * posts a message so the ViewPager itself is only moved from the handler's thread. onStart, onStop
 * and onResume also start and stop FloatViewService, gated by the static isBorrow flag.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.borrowactivity.BorrowInfoActivity;
import com.galredex.pbook.activity.borrowactivity.BorrowListActivity;
import com.galredex.pbook.activity.foundactivity.ActiveDetailActivity;
import com.galredex.pbook.activity.foundactivity.HuiLifeActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.activity.myactivity.BorrowBooksRecordActivity;
import com.galredex.pbook.adapter.indexapt.CarouselAdapter;
import com.galredex.pbook.adapter.indexapt.HorizontalScrollViewAdapter;
import com.galredex.pbook.adapter.indexapt.LibInfoAdapter;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.BannerlistRequest;
import com.galredex.pbook.bean.response.BannerlistResponse;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.QueryLend;
import com.galredex.pbook.net.AbsNetResult;
import com.galredex.pbook.net.NetUtil;
import com.galredex.pbook.service.FloatViewService;
import app.user.JsonUtil;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.tools.XUtilsHttp;
import com.galredex.pbook.util.ConstUtil;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.util.ZZSystem;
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

import org.json.JSONException;
import org.json.JSONObject;
import app.user.ImageUtils;
import com.galredex.pbook.tools.RandomUtils;

/**
 * 首页
 */
public class FragmentHome extends Fragment implements
        TryRefreshableView.OnHeaderRefreshListener,
        TryRefreshableView.OnFooterRefreshListener, IGxtConstants,
        View.OnClickListener {
    /**
     * Message codes for the handler below; SENDPIC, SHOWIMAGE, GALLERY and BANNER (1 to 4) must
     * stay distinct because handleMessage switches on them.
     */
    private static final int SENDPIC = 1;
    private static final int SHOWIMAGE = 2;
    private static final int GALLERY = 3;
    // 轮播条对象
    private InsideViewPager viewPager;
    private LinearLayout dot_lays;
    private RelativeLayout rel_image_slide;
    private RelativeLayout rel_image;
    private TextView tv_title;
    /**
     * Doubles as the handler code for the banner request and as the initial capacity of the three
     * carousel lists.
     */
    private final int BANNER = 4;
    // 轮播条当前位置和初始化位置
    private int currentItem = 0;
    /**
     * Replaced wholesale by the banner response; a fresh instance starts empty, so the cache check
     * in initViews can only pass for an instance that already loaded banners.
     */
    private List<Banners> banners = new ArrayList<Banners>(BANNER);// 轮播条信息
    private List<ImageView> imageViews = new ArrayList<ImageView>(BANNER);// 轮播条图片
    private List<ImageView> dots = new ArrayList<ImageView>(BANNER);
    // 轮播条的适配器
    private CarouselAdapter carouselAdapter;
    /**
     * Read once in initViews; every sender of SHOWIMAGE in this class checks it for null first, so
     * lends are only requested for a logged-in user.
     */
    private LoginBackVo loginmodel;
    // 自定义的View，提供刷新功能
    private TryRefreshableView rv;
    // 当前的页码
    private int pageIndex = 1;
    // 是否需要刷新
    private boolean isRefresh = true;
    // 数据是否加载完毕
    private boolean hasMore = true;
    // 每页显示的条数
    private int count = 10;
    // 借阅列表
    private NoScrollListView listviewt;
    private LibInfoAdapter adapter;
    /**
     * Static so the lend and recommendation lists outlive a single fragment instance; initViews
     * only replaces them when they are null or empty, which is what lets a recreated page reuse
     * them.
     */
    public static List<LibraryInformation> libinfo;
    public static List<LibraryInformation> commendinfo;
    private LinearLayout footer, borrow_lin;
    private BaseActivity baseActivity;
    private BannerlistRequest bannerlistRequest;
    private MyHorizontalScrollView mHorizontalScrollView;
    private HorizontalScrollViewAdapter mAdapter;
    private TextView book_name;
    private LinearLayout layout_select_city;
    private TextView home_borrow_item_title, home_img,
            home_borrow_item_title2;
    private TextView txt_change;
    private ImageView image_refresh;
    /**
     * Static flag read in onStart and onResume to decide whether FloatViewService is started or
     * stopped; onResume resets it to false after use.
     */
    public static boolean isBorrow = false;
    private List<LibraryInformation> commendList;
    // 轮播条的类型
    private final int TYPE_ACTIVITY = 1;
    private final int TYPE_BBS = 2;
    private final int TYPE_HTML = 3;
    private final int TYPE_READ = 4;

    /**
     * Only inflates the layout; all lookups happen later in onActivityCreated through the
     * activity, so they depend on this layout already being attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before initListener, because the listeners are set on txt_change,
        // image_refresh and home_img, which initViews assigns.
        initViews();
        initListener();
    }

    /**
     * Finds every view through the activity, builds the lend list and recommendation adapters,
     * then refreshes only the sections whose cache is empty or older than
     * GXTConstant.REFRESH_TIME. Requests are queued as handler messages, so they are handled after
     * this method returns and the carousel adapter set up at its end already exists.
     */
    public void initViews() {
        pageIndex = 1;
        rel_image_slide = (RelativeLayout) getActivity().findViewById(
                R.id.rel_image_slide);
        rel_image_slide.setOnClickListener(this);
        rel_image = (RelativeLayout) getActivity().findViewById(
                R.id.rel_image);
        rel_image.setOnClickListener(this);
        // layout_change may be absent from the layout, so it is looked up and only given a click
        // listener when found.
        if ((LinearLayout) getActivity().findViewById(R.id.layout_change) != null) {
            ((LinearLayout) getActivity().findViewById(R.id.layout_change))
                    .setOnClickListener(this);
        }
        dot_lays = (LinearLayout) getActivity().findViewById(R.id.dot_lays);
        book_name = (TextView) getActivity().findViewById(R.id.book_name);
        txt_change = (TextView) getActivity().findViewById(R.id.txt_change);
        image_refresh = (ImageView) getActivity().findViewById(
                R.id.image_refresh);
        layout_select_city = (LinearLayout) getActivity().findViewById(
                R.id.layout_home_select_city);
        baseActivity = (BaseActivity) getActivity();
        footer = (LinearLayout) getActivity().findViewById(R.id.item_default);
        // Keeps a non-empty static list from a previous instance instead of replacing it, so the
        // adapter built below shows the cached lends at once.
        if (libinfo == null || libinfo.size() <= 0) {
            libinfo = new ArrayList<LibraryInformation>();
        }
        if (commendinfo == null || commendinfo.size() <= 0) {
            commendinfo = new ArrayList<LibraryInformation>();
        }
        listviewt = (NoScrollListView) getActivity().findViewById(
                R.id.listviewt);
        adapter = new LibInfoAdapter(getActivity(),
                R.layout.item_borrow_message, libinfo);
        listviewt.setAdapter(adapter);
        // Every row opens the same borrow record screen; the clicked position is not used.
        listviewt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent borrowit = new Intent(getActivity(), BorrowBooksRecordActivity.class);
                startActivity(borrowit);
            }
        });
        mHorizontalScrollView = (MyHorizontalScrollView) getActivity()
                .findViewById(R.id.id_horizontalScrollView);
        // Built over the static commendinfo, but handleChangeIt later swaps its list for the
        // flattened commendList.
        mAdapter = new HorizontalScrollViewAdapter(getActivity(),
                R.layout.activity_index_gallery_item, commendinfo);
        // 初始化数据
        loginmodel = UserSession.getLoginInfo();
        borrow_lin = (LinearLayout) getActivity().findViewById(R.id.borrow_lin);
        rv = (TryRefreshableView) getActivity().findViewById(
                R.id.trymyRV);
        // 刷新事件
        rv.setOnHeaderRefreshListener(this);
        rv.setOnFooterRefreshListener(this);
        // Seeds the pull-to-refresh header with the current local time; onHeaderRefresh replaces
        // it after each refresh.
        rv.setLastUpdated(new Date().toLocaleString());
        home_borrow_item_title = (TextView) footer
                .findViewById(R.id.home_borrow_item_title);
        home_borrow_item_title.setText("你还没有给宝宝挑下周要看的书哦");
        home_borrow_item_title2 = (TextView) footer
                .findViewById(R.id.home_borrow_item_title2);
        home_borrow_item_title2.setText("好书要靠抢的哦");
        home_img = (TextView) footer.findViewById(R.id.home_img);
        home_img.setText("马上选书");

        // Cache rule: if lends, recommendations and banners are all non-empty and the last network
        // refresh was at most REFRESH_TIME ago, nothing is requested. For example, with a refresh
        // at time T, a revisit at T plus REFRESH_TIME still reuses the cache, while one a
        // millisecond later takes the else branch.
        long curtime = System.currentTimeMillis();
        if (libinfo != null && libinfo.size() > 0 && commendinfo != null && commendinfo.size() > 0
                && banners != null && banners.size() > 0
                && ((curtime - GXTConstant.HOME_REFRESH_LASTIME) <= GXTConstant.REFRESH_TIME)) {
            // Rebuilds the recommendation strip from the cached commendinfo since no GALLERY
            // request will do it.
            if (commendinfo != null && commendinfo.size() > 0) {
                handleChangeIt();
            }
            Log.i("GXT", "广告条推荐不刷新，上次刷新时间 [" + ZZSystem.getLongDate(new Date(GXTConstant.HOME_REFRESH_LASTIME)) + "]，"
                    + " 当前时间 [" + ZZSystem.getLongDate(new Date(curtime)) + "].");
        } else {
            // Each section below is refreshed on its own when its list is empty or the window has
            // passed, so an empty banner list alone triggers only the banner request.
            if (libinfo == null || libinfo.size() <= 0
                    || ((curtime - GXTConstant.HOME_REFRESH_LASTIME) > GXTConstant.REFRESH_TIME)) {
                // A logged-in user gets a lend request and the empty-state footer hidden until the
                // answer arrives; otherwise the footer stays visible and no lend request is made.
                if (loginmodel != null) {
                    Log.i("GXT", "个人推荐刷新，" + " 当前时间 [" + ZZSystem.getLongDate(new Date(curtime)) + "].");
                    handler.sendEmptyMessage(SHOWIMAGE);
                    footer.setVisibility(View.GONE);
                    bannerlistRequest = new BannerlistRequest();
                } else {
                    footer.setVisibility(View.VISIBLE);
                    bannerlistRequest = new BannerlistRequest();
                }
                // Shows cached recommendations immediately while any new request is pending.
                if (commendinfo != null && commendinfo.size() > 0) {
                    handleChangeIt();
                }
            }
            if (banners == null || banners.size() <= 0
                    || ((curtime - GXTConstant.HOME_REFRESH_LASTIME) > GXTConstant.REFRESH_TIME)) {
                Log.i("GXT", "广告条刷新，" + " 当前时间 [" + ZZSystem.getLongDate(new Date(curtime)) + "].");
                // handleChangeIt appends to commendList, so the list is emptied first; without
                // this each rebuild would duplicate every book already shown.
                if (commendList != null && commendList.size() > 0) {
                    commendList = new ArrayList<LibraryInformation>();
                    handleChangeIt();
                }
                handler.sendEmptyMessage(BANNER);
            }
            // A queued GALLERY request replaces commendinfo and rebuilds the strip when its answer
            // arrives.
            if (commendinfo == null || commendinfo.size() <= 0
                    || ((curtime - GXTConstant.HOME_REFRESH_LASTIME) > GXTConstant.REFRESH_TIME)) {
                Log.i("GXT", "换一换刷新，" + " 当前时间 [" + ZZSystem.getLongDate(new Date(curtime)) + "].");
                handler.sendEmptyMessage(GALLERY);
            }
            // Updated only on the path that may refresh, so the window is measured from the last
            // refresh decision, not from every visit.
            GXTConstant.HOME_REFRESH_LASTIME = curtime;
        }
        // Must precede initBanner, which hands its new image views to the carouselAdapter created
        // here.
        carouselPictureByString();
        initBanner();
    }

    /**
     * Flattens each recommended bag into three entries built from its title and photo fields 1 to
     * 3, so one bag becomes three items and two bags six. The bag name shown and the bag opened by
     * both click listeners come from the last bag in the loop, because each pass replaces the
     * previous listener.
     */
    private void handleChangeIt() {
        String bookname = "";
        // Callers reset commendList before calling when a fresh result is wanted, since entries
        // are only appended here.
        for (final LibraryInformation lib : commendinfo) {
            LibraryInformation lib1 = new LibraryInformation();
            lib1.setBook_photo(lib.getBook_photo1());
            lib1.setBook_title(lib.getBook_title1());
            LibraryInformation lib2 = new LibraryInformation();
            lib2.setBook_title(lib.getBook_title2());
            lib2.setBook_photo(lib.getBook_photo2());
            LibraryInformation lib3 = new LibraryInformation();
            lib3.setBook_title(lib.getBook_title3());
            lib3.setBook_photo(lib.getBook_photo3());
            // Lazily created because this may run on a fresh instance whose commendList was never
            // set.
            if (commendList == null) {
                commendList = new ArrayList<LibraryInformation>();
            }
            commendList.add(lib1);
            commendList.add(lib2);
            commendList.add(lib3);
            bookname = lib.getBaginfo_name();
            // Captured so the anonymous listeners below can pass this bag to BorrowInfoActivity
            // under the "book" extra.
            final LibraryInformation book = lib;
            // 添加监听事件
            borrow_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(getActivity(),
                            BorrowInfoActivity.class);
                    it.putExtra("book", book);
                    startActivity(it);
                }
            });
            // Every item in the horizontal strip opens the same bag; the clicked position is
            // ignored.
            mHorizontalScrollView
                    .setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
                        @Override
                        public void onClick(View view, int pos) {
                            Intent it = new Intent(getActivity(),
                                    BorrowInfoActivity.class);
                            it.putExtra("book", book);
                            startActivity(it);
                        }
                    });
        }
        // The adapter now holds commendList rather than the commendinfo list it was created with.
        mAdapter.setList(commendList);
        book_name.setText(bookname);
        // The scroll view is only given the adapter when there is at least one entry, so an empty
        // result leaves the previous strip in place.
        if (mAdapter != null && commendList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            mHorizontalScrollView.setAdapter(mAdapter, commendList.size());
        }
    }

    /**
     * Both the change text and the refresh icon do the same thing: show the progress dialog and
     * queue a GALLERY request, whose callbacks hide it again on success or failure.
     */
    private void initListener() {
        txt_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.showProgressDialog();
                handler.sendEmptyMessage(GALLERY);
            }
        });
        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.showProgressDialog();
                handler.sendEmptyMessage(GALLERY);
            }
        });
        home_img.setOnClickListener(this);
    }

    /**
     * 获取3位随机的数
     */
    public int getRandom() {
        // Sent as rand_suffix in the GALLERY request, so each change request carries a value drawn
        // from RandomUtils between 100 and 999.
        return RandomUtils.randomInt(100, 999);
    }

    /**
     * 初始化轮播条
     */

    public void carouselPictureByString() {

        /** 轮播条 **/
        tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        // The adapter is created over the current imageViews list, which is empty until initBanner
        // supplies real views through setViews.
        viewPager = (InsideViewPager) getActivity().findViewById(R.id.vp);
        carouselAdapter = new CarouselAdapter(imageViews);
        // The listener ignores its second argument; it tracks currentItem through the outer field
        // instead.
        viewPager.setAdapter(carouselAdapter);
        // 设置ViewPager的滑动监听事件
        viewPager.setOnPageChangeListener(new MyPageChangeListener(tv_title,
                currentItem));

        // 对ViewPager设置触摸事件
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the event unconsumed, so the ViewPager still handles its own
            // swipes.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Acts on currentItem rather than a tapped position, so a tap opens whichever banner the
        // page listener or ScrollTask last recorded.
        carouselAdapter.setOnItemClick(new Runnable() {
            @Override
            public void run() {
                // Guards against taps before banners load and against currentItem being beyond a
                // newly shorter banner list.
                int size = banners.size();
                if (size != 0) {
                    if (currentItem < size) {
                        Banners banner = banners.get(currentItem);
                        switch (banner.getType()) {
                            // An activity banner opens its detail screen only when it has a
                            // non-empty detail id; otherwise the tap does nothing.
                            case TYPE_ACTIVITY:
                                // 跳转到活动详情
                                if (ZZSystem.isStrNotEmpty(banner
                                        .getBanner_detail_id())) {
                                    Intent intent = new Intent(getActivity(),
                                            ActiveDetailActivity.class);
                                    intent.putExtra("activityId",
                                            banner.getBanner_detail_id());
                                    startActivity(intent);
                                }
                                break;
                            // Type 2 banners have no action; type 4 falls through to default and
                            // also does nothing.
                            case TYPE_BBS:
                                break;
                            // Types 3 and 5 behave the same: the banner's URL is opened in
                            // WebViewActivity under the "url" extra.
                            case TYPE_HTML:
                                // 打开web页
                                Intent intent = new Intent(getActivity(),
                                        WebViewActivity.class);
                                intent.putExtra("url", banner.getBanner_url());
                                startActivity(intent);
                                break;
                            case 5:
                                // 打开web页
                                Intent intentToRead = new Intent(getActivity(),
                                        WebViewActivity.class);
                                intentToRead.putExtra("url",
                                        banner.getBanner_url());
                                startActivity(intentToRead);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化轮播条数据
     * <p/>
     * 该页面应取每个轮播条的图片,显示范围的处理
     */
    private void initBanner() {
        // With no banners the carousel keeps whatever views it already had.
        if (banners == null || banners.size() == 0) {
            return;
        }
        // Builds one full-bleed image and one indicator dot per banner, so four banners give four
        // pages and four dots.
        int size = banners.size();
        // 这里设置一个新的imgViews与dots, 然后最后再赋值给 imagesViews和dots, 是因为要防止异步情况下可能出现的错误
        List<ImageView> imageList = new ArrayList<ImageView>(size);
        List<ImageView> dotList = new ArrayList<ImageView>(size);
        // Old dots are removed first so repeated calls do not stack indicators.
        dot_lays.removeAllViewsInLayout();
        for (Banners data : banners) {
            // 处理轮播图片
            ImageView imageView = new ImageView(
                    ApplicationController.getInstance());
            // Images are created with the application context and loaded from each banner's
            // picture URL through ImageUtils.
            ImageUtils.displayBanner(imageView, data.getBanner_pic_url());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageList.add(imageView);

            // 处理下方圆点, 要在下方添加size个圆点
            ImageView view = new ImageView(ApplicationController.getInstance());
            // All dots start unselected; onPageSelected marks the current one.
            view.setImageResource(R.drawable.circle);
            dot_lays.addView(view);
            dotList.add(view);
        }
        // Resets the carousel position so ScrollTask and the click handler start from the first of
        // the new banners.
        currentItem = 0;
        imageViews = imageList;
        carouselAdapter.setViews(imageViews);
        dots = dotList;
    }

    /**
     * Created anew in each onStart and shut down in onStop, so the carousel timer only runs while
     * the page is started.
     */
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onStart() {
        // First tick after one second, then one every five seconds; each tick posts SENDPIC rather
        // than touching the ViewPager from this background thread.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 当Activity显示出来后，每五秒钟切换一次图片显示
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5,
                TimeUnit.SECONDS);
        // The floating view service is started only when isBorrow is false; onResume stops it when
        // the flag is set.
        if (!isBorrow) {
            Log.d("GXT", "home页面start模式调用");
            Intent intent = new Intent(getActivity(), FloatViewService.class);
            getActivity().startService(intent);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("GXT", "home页面stop模式调用");
        // shutdown stops further periodic runs of ScrollTask; a new executor is made on the next
        // onStart.
        scheduledExecutorService.shutdown();
        Intent intent = new Intent(getActivity(), FloatViewService.class);
        getActivity().stopService(intent);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops FloatViewService again in case the page is destroyed without the stop in onStop
        // taking effect first.
        super.onDestroy();
        Log.d("GXT", "home页面destory模式调用");
        Intent intent = new Intent(getActivity(), FloatViewService.class);
        getActivity().stopService(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so analytics records how long the home page is
        // visible.
        MobclickAgent.onPageEnd("PAGE-Home");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PAGE-Home");
        // Both branches select the first tab; only the borrow case also stops the floating service
        // and clears the flag.
        if (isBorrow) {
            Intent intent = new Intent(getActivity(), FloatViewService.class);
            getActivity().stopService(intent);
            ((HomeActivity) getActivity()).selectTabOne();
            isBorrow = false;
        } else {
            ((HomeActivity) getActivity()).selectTabOne();
        }
    }

    /**
     * Runs on the scheduler thread. It only computes the next index and posts SENDPIC; the handler
     * performs the page change.
     */
    public class ScrollTask implements Runnable {
        @Override
        public void run() {
            // Locks on the ViewPager object; the main-thread code that writes currentItem does not
            // take this lock.
            synchronized (viewPager) {
                int size = imageViews.size();
                // 轮播图片尚未加载时不切换
                if (size > 0) {
                    // Wraps around the number of image views, e.g. with four banners an index of 3
                    // becomes 0, returning the carousel to the first image.
                    currentItem = (currentItem + 1) % size;
                    handler.sendEmptyMessage(SENDPIC);
                }
            }
        }
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Remembers which dot is highlighted so it can be reset when another page is chosen.
         */
        private int oldPosition = 0;
        private TextView tv_title;

        /**
         * The currentItem argument is not stored; the listener starts from dot 0.
         */
        public MyPageChangeListener(TextView tv_title, int currentItem) {
            this.tv_title = tv_title;
        }

        /**
         * Keeps the shared currentItem in step with manual swipes as well as timed ones, so the
         * click handler and ScrollTask continue from the visible page.
         */
        public void onPageSelected(int position) {
            // Ignores positions beyond the banner list, which also keeps the dot lookups inside
            // the dots list that initBanner sizes to match.
            if (position < banners.size()) {
                currentItem = position;
                Banners banners = FragmentHome.this.banners.get(currentItem);
                // 图片太快,暂时不设置title
                tv_title.setText("");
                // Moving from page 2 to page 3 resets dot 2 to the plain circle, highlights dot 3,
                // and then stores 3 as the old position.
                dots.get(oldPosition).setImageResource(R.drawable.circle);
                dots.get(currentItem).setImageResource(R.drawable.circle_select);
                oldPosition = currentItem;
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment,
     * and every message below is handled there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The index was already advanced by ScrollTask; this only applies it to the
                // ViewPager.
                case SENDPIC:
                    viewPager.setCurrentItem(currentItem);
                    break;
                // Requests the user's lends (first page, three entries, all listed lend statuses)
                // from bag/querylend.json and feeds the result to reloadData.
                case SHOWIMAGE:
                    try {
                        // The fallback phone and id are only used if loginmodel is null, which
                        // every sender of this message already rules out.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("customer_phone", loginmodel != null ? loginmodel.getCustomer_phone() : "15388888888");
                        jsonObject.put("customer_id", loginmodel != null ? loginmodel.getCustomer_id() : "1");
                        jsonObject.put("page_id", 1);
                        jsonObject.put("lend_status", "0,1,2,3,4,5");
                        jsonObject.put("count", 3);
                        jsonObject.put("version", GXTConstant.getInterfaceversion());
                        jsonObject.put("os_type", GXTConstant.androidtype);
                        XUtilsHttp.httpPost(
                                "bag/querylend.json",
                                jsonObject.toString(), new PostResultListener<Object>() {
                                    @Override
                                    public void postFileResult(Object content, String msg, String result) {
                                        try {
                                            JSONObject jb = (JSONObject) content;
                                            String returnVal = jb.getString("rlt_data");
                                            // The server may send rlt_data as the text "null",
                                            // which is treated like no data and shows the
                                            // empty-state footer.
                                            if (returnVal != null && !returnVal.equals("null")) {
                                                Log.d("fangshu", returnVal + "+++returnVal++");
                                                QueryLend queryLend = (QueryLend) JsonUtil.fromJson(returnVal,
                                                        new TypeToken<QueryLend>() {
                                                        }.getType());
                                                List<LibraryInformation> newList = queryLend.getLends();
                                                // The footer appears only when the list already
                                                // shown and the new result are both empty; any lend
                                                // on either side hides it.
                                                if (adapter.getCount() == 0
                                                        && newList.size() == 0) {
                                                    footer.setVisibility(View.VISIBLE);
                                                } else {
                                                    footer.setVisibility(View.GONE);
                                                }
                                                reloadData(newList);
                                            } else {
                                                footer.setVisibility(View.VISIBLE);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String responseInfo) {
                                        baseActivity.hideProgressDialog();
                                    }
                                }, null, 10000);
                        baseActivity.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                // Requests one recommended bag from bag/bagrecommend.json, adding a baginfo_label
                // derived from the logged-in user's child birthday when that label is not blank.
                case GALLERY:
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // A new value each time, from getRandom.
                        jsonObject.put("rand_suffix", getRandom());
                        jsonObject.put("page_id", "1");
                        jsonObject.put("count", "1");
                        // Without a login or a birthday the label is left out and the request goes
                        // without it.
                        if (UserSession.getLoginInfo() != null && ZZSystem.isStrNotEmpty(UserSession.getLoginInfo().getCustomer_birthday())) {
                            String baginfolabel = GXTConstant.getBaginfoLabel4childbithday(UserSession.getLoginInfo().getCustomer_birthday());
                            if (ZZSystem.isTrimStrNotEmpty(baginfolabel)) {
                                jsonObject.put("baginfo_label", baginfolabel.trim());
                            }
                        }
                        XUtilsHttp.httpPost("bag/bagrecommend.json", jsonObject.toString(), new PostResultListener<Object>() {
                            @Override
                            public void postFileResult(Object content, String msg, String result) {
                                try {
                                    baseActivity.hideProgressDialog();
                                    String returnVal;
                                    JSONObject jb = (JSONObject) content;
                                    returnVal = jb.getString("rlt_data");
                                    QueryLend queryLend = (QueryLend) JsonUtil.fromJson(returnVal,
                                            new TypeToken<QueryLend>() {
                                            }.getType());
                                    // Replaces the shared static list, so a later initViews may
                                    // reuse this result within the refresh window.
                                    commendinfo = queryLend.getBags();
                                    commendList = new ArrayList<LibraryInformation>();
                                    // commendList was just reset above, so handleChangeIt builds
                                    // the strip from the new bags only; an empty result leaves the
                                    // previous strip on screen.
                                    if (commendinfo != null && commendinfo.size() > 0) {
                                        handleChangeIt();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(String responseInfo) {
                                baseActivity.hideProgressDialog();
                            }
                        }, null, 10000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // 初始化轮播条的数据
                case BANNER:
                    // Reuses the request object initViews may have made, filling in OS type and
                    // interface version before sending.
                    if (bannerlistRequest == null) {
                        bannerlistRequest = new BannerlistRequest();
                    }
                    bannerlistRequest.setOs_type(GXTConstant.androidtype);
                    bannerlistRequest.setVersion(GXTConstant.getInterfaceversion());
                    String json = JsonManage.getRequestJson(bannerlistRequest);
                    // Banner data goes through NetUtil and ConstUtil.getUrl, unlike the other two
                    // requests, which use XUtilsHttp with a relative path.
                    NetUtil.sendPost(ConstUtil.getUrl("banner/bannerlist.json"), json, new AbsNetResult() {
                        @Override
                        public void success(JsonObject jsonObject) {
                            BannerlistResponse bannerResponse = JsonManage.getGson().fromJson(jsonObject, BannerlistResponse.class);
                            if (bannerResponse != null && bannerResponse.getRlt_data() != null) {
                                // An empty banner list in the response is ignored, so the carousel
                                // keeps its previous banners.
                                if (bannerResponse.getRlt_data().getBanners().size() != 0) {
                                    banners = bannerResponse.getRlt_data().getBanners();
                                    initBanner();
                                }
                            }
                        }

                        // Failures are dropped silently; the carousel stays as it was.
                        @Override
                        public void failure(String message) {

                        }
                    }, 1 * 1000L);
                    break;
            }
        }
    };

    /**
     * Replaces the static libinfo contents with the given list and tells the adapter, which shares
     * that same list, to redraw.
     */
    private void reloadData(List<LibraryInformation> list) {
        if (libinfo == null) {
            libinfo = new ArrayList<LibraryInformation>();
        }
        if (libinfo.size() < count) {
            hasMore = true;
        }
        // The list is cleared again just below regardless of isRefresh, so each call shows only
        // the newest result and never appends.
        if (isRefresh) {
            libinfo.clear();
        }
        libinfo.clear();
        libinfo.addAll(list);
        // 数据发生改变的时候刷新UI
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Advances pageIndex when more data is expected, then reloads lends if the user is logged in;
     * the completion call runs immediately, not when the request finishes.
     */
    @Override
    public void onFooterRefresh(TryRefreshableView view) {
        if (hasMore) {
            isRefresh = false;
            pageIndex = pageIndex + 1;
        }
        // 向后台发送网络请求
        if (loginmodel != null) {
            handler.sendEmptyMessage(SHOWIMAGE);
        }
        // 通知控件执行刷新完成的操作
        rv.onFooterRefreshComplete();
    }

    /**
     * Waits one second before resetting paging state and reloading, then completes the header with
     * the current local time.
     */
    @Override
    public void onHeaderRefresh(TryRefreshableView view) {
        rv.postDelayed(
                new Runnable() {
                    public void run() {
                        // 恢复为默认的页码
                        pageIndex = 1;
                        // 设置为需要刷新的标志
                        isRefresh = true;
                        hasMore = true;
                        // 向后台发送网络请求
                        if (loginmodel != null) {
                            handler.sendEmptyMessage(SHOWIMAGE);
                        }
                        // 通知控件执行刷新完成的操作
                        rv.onHeaderRefreshComplete("更新于:"
                                + new Date().toLocaleString());
                    }
                }, 1000);
    }

    /**
     * 选择城市
     */
    public void selectCity() {
        // Looks the panel up again in case this is called before initViews has assigned it.
        if (layout_select_city == null) {
            layout_select_city = (LinearLayout) getActivity().findViewById(
                    R.id.layout_home_select_city);
        }
        // Acts as a toggle: a visible panel slides up and hides, a hidden one slides down into
        // view.
        if (layout_select_city.getVisibility() == View.VISIBLE) {
            animationUp();
        } else {
            // Slides from one full panel height above its place (-1 relative to self) down to its
            // resting position.
            TranslateAnimation translateDown = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            translateDown.setDuration(400);
            layout_select_city.setAnimation(translateDown);
            layout_select_city.setVisibility(View.VISIBLE);
            // Tapping the open panel anywhere closes it.
            layout_select_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationUp();
                }
            });
        }
    }

    /**
     * Slides the panel up by its own height over 400 ms and only sets it to GONE when the
     * animation ends, so it stays visible while moving.
     */
    private void animationUp() {
        TranslateAnimation translateUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        translateUp.setDuration(400);
        translateUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                layout_select_city.setVisibility(View.GONE);
            }
        });
        layout_select_city.clearAnimation();
        layout_select_city.setAnimation(translateUp);
        // Removes the close listener so taps during or after the slide do not start another close.
        layout_select_city.setOnClickListener(null);
    }

    /**
     * Routes clicks from the fixed entry points registered in initViews and initListener; other
     * ids fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        // rel_image_slide opens HuiLifeActivity, rel_image opens the daily reading page built from
        // GXTConstant.getHttp_moblie(), and home_img opens the borrow list.
        switch (v.getId()) {
            case R.id.rel_image_slide:
                Intent lifeIntent = new Intent(getActivity(),
                        HuiLifeActivity.class);
                startActivity(lifeIntent);
                break;
            case R.id.rel_image:
                // 打开每日导读web页
                Intent intentToRead = new Intent(getActivity(),
                        WebViewActivity.class);
                String taskURL = GXTConstant.getHttp_moblie()
                        + "/mobile/dailyreading.do";
                intentToRead.putExtra("url", taskURL);
                startActivity(intentToRead);
                break;
            case R.id.home_img:
                Intent intent = new Intent(getActivity(),
                        BorrowListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
