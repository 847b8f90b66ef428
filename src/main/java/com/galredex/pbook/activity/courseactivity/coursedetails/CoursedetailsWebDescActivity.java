/*
 * Shows a course's rich description page in a WebView, with the share, collect, customer-service
 * and buy controls around it. initLayout reads the course details from the intent and gives them
 * to CourseShareDoer and CourseBuyDoer. The getter methods hand those helpers the views they bind
 * to. OrderStatusPoller tracks a purchase begun through a login detour: goLogin marks a pending
 * query and onResume asks the poller to check it. When an order is reported paid, or the global
 * updateChecked flag is found set, the screen opens the course's lesson list and closes.
 */
package com.galredex.pbook.activity.courseactivity.coursedetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityCoursedetailswebdescLayoutBinding;

import app.config.AppConfig;
import app.course.detail.CourseBuyDoer;
import app.course.detail.CourseBuyView;
import app.course.detail.CourseDiscussView;
import app.course.detail.CourseShareDoer;
import app.course.flow.OrderStatusPoller;

/**
 * 图文描述显示效果
 */
public class CoursedetailsWebDescActivity extends BaseActivity implements CourseDiscussView, CourseBuyView, OrderStatusPoller.OrderStatusListener {
    /**
     * Extra key holding the serialized Ans4Coursedetails for the course being described.
     */
    public static final String INTENT_ENTRY_KEY = "INTENT_TYPE_ENTRY";
    public Ans4Coursedetails details;
    public ActivityCoursedetailswebdescLayoutBinding binding;
    public CourseShareDoer presenter;
    public CourseBuyDoer webPresenter;
    public OrderStatusPoller helper;

    /**
     * Called by OrderStatusPoller once the order is paid; it opens the lesson list for this course
     * and closes the description screen.
     */
    @Override
    public void onOrderPaid() {
        CourseDetaiListActivity.start(this, details.getRlt_data().getCourse_id(),
                details.getRlt_data().getCourse_name(), null, this.details.getRlt_data().getShow_lesson());
        finish();
    }

    @Override
    public void initLayout() {
        binding = ActivityCoursedetailswebdescLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        titleBarMarginTop(R.id.headerlay);

        // The poller is created before the intent is read, so onResume can call it even when
        // details are missing.
        helper = new OrderStatusPoller(this);

        if (getIntent().hasExtra(INTENT_ENTRY_KEY)) {
            details = (Ans4Coursedetails) getIntent().getSerializableExtra(INTENT_ENTRY_KEY);
        }

        // With no details nothing else is set up: no presenters, no WebView content.
        if (details == null) {
            return;
        }

        // The share helper is initialised first and then given the course id and name it shares.
        presenter = new CourseShareDoer(this);
        presenter.init();
        presenter.setPaperInfo(details.getRlt_data().getCourse_id(), details.getRlt_data().getCourse_name());

        // 加载数据
        this.webPresenter = new CourseBuyDoer(this);
        // The buy helper binds to the buy bar through getBuyButton and getBuyTextView and then
        // receives the course details.
        this.webPresenter.init();
        this.webPresenter.bindCourse(details);

        //加载图文信息
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            // Every link the page follows is loaded inside this same WebView rather than handed to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });

        // Caching is off, so each visit fetches the page again. For a course id of 12 the URL is
        // the mobile base URL followed by /mobile/course/show_12.do.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.loadUrl(AppConfig.getMobileUrl() + "/mobile/course/show_" + details.getRlt_data().getCourse_id() + ".do");
    }

    @Override
    public void initHandler(Message msg) {
    }

    @Override
    public Activity onGetContext() {
        return CoursedetailsWebDescActivity.this;
    }

    @Override
    public void showTitle(String title) {
    }

    /**
     * The getters below supply the view-binding objects from the layout to the share and buy
     * helpers.
     */
    @Override
    public ImageView getCustomerServiceButton() {
        return binding.buyBar.serviceButton;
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
    public ImageView getShareButton() {
        return binding.titleBar.shareButton;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the poller's pending order check, which goLogin arms before a login detour.
        helper.checkPendingQuery();

        // The global flag is cleared before acting so the redirect to the lesson list happens only
        // once.
        if (AppConfig.updateChecked) {
            AppConfig.updateChecked = false;
            CourseDetaiListActivity.start(this, details.getRlt_data().getCourse_id(),
                    details.getRlt_data().getCourse_name(), null, this.details.getRlt_data().getShow_lesson());
            finish();
        }
    }

    @Override
    public TextView getBuyButton() {
        return binding.buyBar.buyButton;
    }

    @Override
    public Ans4Coursedetails getPaperDetails() {
        return details;
    }

    @Override
    public void goLogin() {
        // Marks a pending order query so the next onResume checks whether the purchase completed
        // after login.
        helper.pendingQuery = true;
    }

    /**
     * Returns the course id from the intent details, so it needs initLayout to have found them.
     */
    @Override
    public String getSpecolId() {
        return details.getRlt_data().getCourse_id();
    }

    @Override
    public TextView getBuyTextView() {
        return binding.buyBar.buyText;
    }
}
