/*
 * Shows a specol's web description page for the Ans4SpecoldetailsBean passed as a serializable
 * intent extra. initLayout creates the order checker, reads the bean, and wires two helpers that
 * pull their views back through this Activity's getters. It then loads the specol page with
 * JavaScript on. When showLogin is called, it sets the checker's needsRefresh flag, so the next
 * onResume queries the order. If the order is paid, onOrderPaid opens SpecolTabAcitivity for the
 * same specol and closes this screen.
 */
package com.galredex.pbook.activity.specol.specolwebdesc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConfig;
import app.course.detail.CourseDiscussView;
import app.course.flow.OrderStatusPoller;

import com.galredex.pbook.activity.specol.SpecolDetailDoer;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityCoursedetailswebdescLayoutBinding;

/**
 * 专列Web详情
 */
public class SpecoldetailsWebDescActivity extends BaseActivity implements CourseDiscussView, SpecolDetailDoer.SpecolDetailHost,
        OrderStatusPoller.OrderStatusListener, SpecolWebDescDoer.WebDescViewListener, SpecolOrderChecker.OrderStatusListener {

    /**
     * Intent extra key under which the caller passes the serialized details bean.
     */
    public static final String EXTRA_ENTRY_KEY = "INTENT_TYPE_ENTRY";

    public ActivityCoursedetailswebdescLayoutBinding binding;

    public Ans4SpecoldetailsBean specolBean;
    public SpecolWebDescDoer webDescDoer;
    public SpecolDetailDoer detailsDoer;
    public SpecolOrderChecker orderChecker;

    /**
     * Reads the id and name from specolBean again rather than from the web doer, then finishes so
     * going back does not return to the unpaid description.
     */
    @Override
    public void onOrderPaid() {
        SpecolTabAcitivity.start(SpecoldetailsWebDescActivity.this, specolBean.getRlt_data().getSpecol_id(),
                specolBean.getRlt_data().getSpecol_name(), null);
        finish();
    }

    @Override
    public void initLayout() {
        binding = ActivityCoursedetailswebdescLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Hides the view returned by getCollectButton, whose click handler in SpecolWebDescDoer
        // does nothing.
        binding.c.c.setVisibility(View.GONE);
        // Created before the bean check, so onResume can call checkOrderIfNeeded even when the
        // intent carried no bean.
        orderChecker = new SpecolOrderChecker(this);

        if (getIntent().hasExtra(EXTRA_ENTRY_KEY)) {
            specolBean = (Ans4SpecoldetailsBean) getIntent().getSerializableExtra(EXTRA_ENTRY_KEY);
        }
        // Without a bean, neither helper is created and no page is loaded.
        if (specolBean == null) return;

        webDescDoer = new SpecolWebDescDoer(this);
        webDescDoer.init();
        // Must follow init, because init resets the id and name to empty strings.
        webDescDoer.setSpecolInfo(specolBean.getRlt_data().getSpecol_id(), specolBean.getRlt_data().getSpecol_name());

        detailsDoer = new SpecolDetailDoer(this);
        detailsDoer.init();
        detailsDoer.bindDetail(specolBean);

        binding.e.getSettings().setJavaScriptEnabled(true);
        binding.e.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        binding.e.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap b) {
                super.onPageStarted(view, url, b);
            }

            @Override
            public void onReceivedError(WebView view, int err, String desc, String failUrl) {
                super.onReceivedError(view, err, desc, failUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Every link is loaded inside the same view, and returning true stops the system from
            // passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Uses a cached copy whenever one exists, even if it has expired, and goes to the network
        // only when nothing is cached.
        binding.e.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.e.loadUrl(AppConfig.getMobileUrl() + "/mobile/specol/show_" + specolBean.getRlt_data().getSpecol_id() + ".do");
    }

    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the order query only if showLogin set the refresh flag since the last check.
        orderChecker.checkOrderIfNeeded();
        // The shared flag is cleared before finishing, so only the first screen that resumes acts
        // on it.
        if(AppConfig.updateChecked){
            AppConfig.updateChecked = false;
            finish();
        }
    }

    @Override
    public TextView getPayButton() {
        return binding.b.d;
    }

    /**
     * Returns null because this screen shows a specol, not course details.
     */
    @Override
    public Ans4Coursedetails getPaperDetails() {
        return null;
    }

    /**
     * Does not open anything itself. It only marks the order for re-query, which happens at the
     * next onResume.
     */
    @Override
    public void showLogin() {
        orderChecker.needsRefresh = true;
    }

    /**
     * Used as specol_id in the order query request.
     */
    @Override
    public String getSpecolId() {
        return specolBean.getRlt_data().getSpecol_id();
    }

    @Override
    public TextView getBuyButton2() {
        return binding.b.b;
    }

    @Override
    public ImageView getBackButton() {
        return binding.c.b;
    }

    @Override
    public ImageView getCollectButton() {
        return binding.c.c;
    }

    @Override
    public ImageView getShareButton() {
        return binding.c.d;
    }

    @Override
    public ImageView getServiceButton() {
        return binding.b.c;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }
}
