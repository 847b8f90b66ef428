/*
 * Loads one course's details from the server and shows them as a banner, description block and buy
 * bar. initLayout takes the course id from the intent, creates the banner drawer and the share,
 * buy and description helpers, then sends a network request. onSuccessAfterNet stores the returned
 * details and passes them to each helper, so views and methods that read details work only after
 * that callback. The many getters give those helpers the layout's views. OrderStatusPoller, global
 * AppConfig flags and result code 20 decide when the screen hands over to the lesson list or
 * closes.
 */
package com.galredex.pbook.activity.courseactivity.coursedetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.coursedetails.CoursedetailsBannerDrawer;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.databinding.ActivityCoursedetailsLayoutBinding;
import com.galredex.pbook.widget.InsideViewPager;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.course.detail.CourseBuyDoer;
import app.course.detail.CourseBuyView;
import app.course.detail.CourseDescDoer;
import app.course.detail.CourseDescView;
import app.course.detail.CourseDiscussView;
import app.course.detail.CoursePagerView;
import app.course.detail.CourseShareDoer;
import app.course.flow.OrderStatusPoller;
import app.util2.CommonUtils;
import app.util2.StringUtil;

import toast.ToastUtil;
/**
 * 课程详情页面
 */
public class CoursedetaisActivity extends BaseActivity implements CoursePagerView, CourseDiscussView, CourseBuyView, CourseDescView, INetinfoListener,
        OrderStatusPoller.OrderStatusListener {
    /**
     * Handler message code for showing a toast whose text is carried in msg.obj.
     */
    public static final int MSG_SHOW_TOAST = 1;

    public ActivityCoursedetailsLayoutBinding binding;
    public Ans4Coursedetails details;
    public NetAskAnsDoer netAsk;
    public String courseId;
    public CoursedetailsBannerDrawer bannerDrawer;
    public CourseShareDoer presenter;
    public CourseBuyDoer webPresenter;
    public CourseDescDoer tabPresenter;
    public OrderStatusPoller helper;
    /**
     * Messages go through the main-thread handler, so showTitle can be called from any thread and
     * the toast is still shown on the UI thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_TOAST) {
                String name = (String) msg.obj;
                toast(name);
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onOrderPaid() {
        // Uses the course id from the intent, but the name and show_lesson flag come from the
        // loaded details.
        CourseDetaiListActivity.start(this, this.courseId,
                details.getRlt_data().getCourse_name(), null, this.details.getRlt_data().getShow_lesson());
        finish();
    }

    @Override
    public void initLayout() {
        binding = ActivityCoursedetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.helper = new OrderStatusPoller(this);

        titleBarMarginTop(R.id.headerlay);

        // 获取数据
        this.courseId = getIntent().getStringExtra("courseid");
        // The request helper reports back through onSuccessAfterNet and onFailuerAfterNet on this
        // activity.
        this.netAsk = new NetAskAnsDoer(this);

        // 初始化
        bannerDrawer = new CoursedetailsBannerDrawer(this);
        // Each helper is set up here before the request is sent. Their course data is bound only
        // later, in onSuccessAfterNet.
        bannerDrawer.init();

        this.presenter = new CourseShareDoer(this);
        this.presenter.init();

        this.webPresenter = new CourseBuyDoer(this);
        this.webPresenter.init();

        tabPresenter = new CourseDescDoer(this);
        tabPresenter.init();

        // 进行新的网络访问
        List<Object> values = new ArrayList<>();
        // The course id is the only request parameter. The progress bar shown here is hidden by
        // either network callback.
        values.add(this.courseId);
        this.showProgressBar();
        this.netAsk.netInfo(values, "/course/coursedetail.json");

        // Records the current course id through fileHelper.
        CommonUtils.fileHelper.setResultCourseId(getThis(), this.courseId);
    }

    /**
     * Toast text goes through the handler instead of being shown directly.
     */
    @Override
    public void showTitle(String title) {
        Message msg = new Message();
        msg.what = MSG_SHOW_TOAST;
        msg.obj = title;
        handler.sendMessage(msg);
    }

    @Override
    public Activity onGetContext() {
        return CoursedetaisActivity.this;
    }

    /**
     * ac关闭后执行
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 20 always closes the screen. If updateChecked is also set it is cleared first and
        // the lesson list is opened.
        if (requestCode == 20 && resultCode == 20) {
            if (AppConfig.updateChecked) {
                AppConfig.updateChecked = false;
                CourseDetaiListActivity.start(this, this.courseId,
                        details.getRlt_data().getCourse_name(), null, this.details.getRlt_data().getShow_lesson());
            }
            if (AppConfig.networkReady) {
                AppConfig.networkReady = false;
            }
            finish();
        }
    }

    /**
     * Every request URL takes the default branch: the server message is shown when present,
     * otherwise a generic network error toast.
     */
    @Override
    public void onFailuerAfterNet(String requestUrl, String rltCode, String rltMsg, Object info) {
        this.hideProgressBar();
        switch (requestUrl) {
            default:
                if (!StringUtil.isNotEmpty(rltMsg)) {
                    ToastUtil.show(this, "网络异常，请稍后再试");
                } else {
                    ToastUtil.show(this, rltMsg);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.checkPendingQuery();

        // networkReady is checked first and closes the screen. The updateChecked branch still runs
        // in the same call, so both flags set means both branches run.
        if (AppConfig.networkReady) {
            AppConfig.networkReady = false;
            finish();
        }

        if (AppConfig.updateChecked) {
            AppConfig.updateChecked = false;
            CourseDetaiListActivity.start(this, this.courseId,
                    details.getRlt_data().getCourse_name(), null, this.details.getRlt_data().getShow_lesson());
            finish();
        }
    }

    /**
     * Response handling assumes jsonObj is an Ans4Coursedetails; its course id and name go to the
     * share helper, then the same details go to the banner, description and buy helpers.
     */
    @Override
    public void onSuccessAfterNet(String requestUrl, Object jsonObj, Object info) {
        this.hideProgressBar();

        // 接收到了
        this.details = (Ans4Coursedetails) jsonObj;
        this.presenter.setPaperInfo(details.getRlt_data().getCourse_id(),
                details.getRlt_data().getCourse_name());

        // 更新数据绑定
        bannerDrawer.showBanner(this.details);

        // 绑定课程
        tabPresenter.bindCourse(this.details);
        webPresenter.bindCourse(this.details);
    }

    /**
     * The getters below give the helpers their views from the description, banner, buy-bar and
     * title-bar sections of the layout.
     */
    @Override
    public ListView getDescList() {
        return binding.descLayout.descList;
    }

    @Override
    public TextView getSubNameView() {
        return binding.descLayout.subNameText;
    }

    @Override
    public TextView getPriceDescView() {
        return binding.descLayout.priceDescText;
    }

    @Override
    public InsideViewPager getViewPager() {
        return binding.banner.viewPager;
    }

    @Override
    public TextView getBuyButton() {
        return binding.buyBar.buyButton;
    }

    @Override
    public TextView getOrderCountView() {
        return binding.descLayout.orderCountText;
    }

    @Override
    public ImageView getCustomerServiceButton() {
        return binding.buyBar.serviceButton;
    }

    @Override
    public TextView getDetailButton() {
        return binding.descLayout.detailButton;
    }

    @Override
    public Ans4Coursedetails getPaperDetails() {
        return details;
    }

    @Override
    public TextView getSubDescView() {
        return binding.descLayout.subDescText;
    }

    @Override
    public TextView getNameView() {
        return binding.descLayout.nameText;
    }

    @Override
    public void goLogin() {
        // Marks a pending order query so the next onResume checks the purchase after the user logs
        // in.
        helper.pendingQuery = true;
    }

    @Override
    public String getSpecolId() {
        // Returns the id taken from the intent, which is available before the details load.
        return courseId;
    }

    @Override
    public TextView getBuyTextView() {
        return binding.buyBar.buyText;
    }

    @Override
    public ImageView getDescPic1View() {
        return binding.descLayout.descPic1;
    }

    @Override
    public ImageView getCollectButton() {
        return binding.titleBar.collectButton;
    }

    @Override
    public ImageView getBackButton() {
        return binding.titleBar.backButton;
    }

    @Override
    public ImageView getDescPic3View() {
        return binding.descLayout.descPic3;
    }

    @Override
    public ImageView getShareButton() {
        return binding.titleBar.shareButton;
    }

    @Override
    public LinearLayout getIndicatorLayout() {
        return binding.banner.indicatorLayout;
    }

    @Override
    public ImageView getDescPic2View() {
        return binding.descLayout.descPic2;
    }
}
