/*
 * Shows a full-screen advert image passed in the launching intent and, when the image is tapped,
 * reports an analytics event and routes to a target chosen by the advert's type code. Tapping
 * close just finishes the activity. For the two scholarship types the user may first be sent to
 * login. The awaitingLogin flag carries that pending step to onResume, which completes the
 * navigation once login info exists. Course-type adverts are handed to the two enter-doer helpers
 * created in onCreate, so openAdvert relies on onCreate having run.
 */
package com.galredex.pbook.activity.homeactivity.homeadvert2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipActivity;
import com.galredex.pbook.activity.specol.SpecolOrderEnterDoer;
import com.galredex.pbook.bean.home.homeadvert.HomeAdvertBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.HomeadvertactivityV2LayoutBinding;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;
import java.util.HashMap;

import logging.ErrorLogger;

import login.LoginNavigator;

import app.user.GxtCacheHelper;

public class HomeAdvertActivity extends MvpBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller puts a serialized HomeAdvertBean. onCreate reads it
     * and dereferences it without a null check.
     */
    public static final String ADVERT_INFO_EXTRA = "INTENT_ADVERTINFO";
    public HomeadvertactivityV2LayoutBinding binding;

    public HomeAdvertBean advert;
    public CourseEnterDoer courseEnterDoer;
    public SpecolOrderEnterDoer specolOrderEnterDoer;
    /**
     * Set only when a scholarship advert needs login first. onResume clears it after navigating.
     */
    public boolean awaitingLogin = false;

    /**
     * The advert id is reported before branching, so every tap is counted, even for types that
     * then do nothing. Most branches close this screen after launching their target.
     */
    public final void openAdvert() {
        HashMap<String, String> param = new HashMap();
        param.put("advid", advert.getAdvertisement_id());
        CommonUtils.reportEvent(IGxtConstants.UmengEvent.adevent.name(), param);

        Intent intent;
        // A switch on a String compares with equals, so a null type throws NullPointerException
        // here.
        switch (advert.getAdvertisement_type()) {
            case "0": //加载url
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", advert.getAdvertisement_url());
                startActivity(intent);
                finish();
                break;
            case "4": //试卷
                intent = new Intent(this, PaperDetailsActivity.class);
                intent.putExtra("paperid", advert.getAdvertisement_detail_id());
                startActivity(intent);
                finish();
                break;
            case "10": //课程
                // The detail id is handed to the course helper, which decides the destination
                // itself.
                courseEnterDoer.enterCourse(advert.getAdvertisement_detail_id());
                finish();
                break;
            case "100": //下载APP
                Intent downloadIntent = new Intent("android.intent.action.VIEW");
                downloadIntent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.galredex.pbook"));
                startActivity(Intent.createChooser(downloadIntent, null));
                finish();
                break;
            // Type "500" takes no action and leaves the advert showing.
            case "500":
                break;
            // If the special-order helper throws, the error is logged and the activity stays open,
            // because finish sits inside the try.
            case "21":
                try {
                    specolOrderEnterDoer.enterCourse(advert.getAdvertisement_detail_id(), null);
                    finish();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case "101":
            case "102":
                // With no cached login, the pending step is recorded and the login screen opens.
                // The activity stays alive so that onResume can finish the job. Example: the user
                // taps a "101" advert, logs in and returns; onResume then finds login info and
                // opens the scholarship screen.
                if (GxtCacheHelper.getLoginInfo() == null) {
                    awaitingLogin = true;
                    LoginNavigator.toLogin(this);
                } else {
                    CommonUtils.startActivity(this, MyScholarshipActivity.class);
                    finish();
                }
                break;
            // Unlike the other launching branches, this one does not call finish, so backing out
            // of the sign-up screen returns to the advert.
            case "600": //跳转到报班详情
                intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("classId", advert.getAdvertisement_detail_id());
                startActivity(intent);
                break;
            // Unknown type codes simply close the advert.
            default:
                finish();
                break;
        }
    }

    public final void bindClicks() {
        binding.img.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        } else if (v.getId() == R.id.img) {
            openAdvert();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeadvertactivityV2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleBarMarginTop(binding.view);

        // This must come before the image load below, which reads the big picture address from
        // this bean.
        advert = (HomeAdvertBean) getIntent().getSerializableExtra(ADVERT_INFO_EXTRA);
        courseEnterDoer = new CourseEnterDoer(this);
        specolOrderEnterDoer = new SpecolOrderEnterDoer(this);
        CommonUtils.loadImageWithDefaults(this, binding.img, advert.getAdvertisement_big_pic(), -1);

        bindClicks();
    }

    @Override
    public void onPause() {
        // Zero for both animations suppresses the transition animation when this screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录返回后继续打开奖学金页面
        if (awaitingLogin) {
            if (GxtCacheHelper.getLoginInfo() != null) {
                awaitingLogin = false;
                CommonUtils.startActivity(this, MyScholarshipActivity.class);
                finish();
            }
        }
    }
}
