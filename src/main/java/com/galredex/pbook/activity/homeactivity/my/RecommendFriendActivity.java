/*
 * Builds a poster recommending the app, and lets the user share it to WeChat or save it as an
 * image. initLayout binds the views, wires the buttons and posts a recommend request.
 * handleRecommendResponse casts the reply, and bindData fills both the on-screen texts and their
 * poster copies, draws a QR code and enlarges the first number in the display text. Sharing and
 * saving both render posterLayout to a bitmap at tap time, so they capture whatever bindData has
 * filled in so far. Saving checks storage permission first; StoragePermissionCallback calls
 * saveImage once permission is granted.
 */
package com.galredex.pbook.activity.homeactivity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.recommendfriend.Ans4CustomerRecommendBean;
import com.galredex.pbook.bean.activity.recommendfriend.Ask4CustomerRecommendBean;
import com.galredex.pbook.bean.activity.recommendfriend.CustomerRecommendRltDataBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityRecommendfriendLayoutBinding;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.permission.PermissionUtils;

import app.config.AppConfig;

import app.user.AppPaths;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.WeChatShareKt;

import bitmap.BitmapUtils2;

/**
 * 分享推荐大使页面
 */
public class RecommendFriendActivity extends BaseActivity {


    /**
     * Stays null until the recommend reply arrives.
     */
    public Ans4CustomerRecommendBean recommendData;
    public TextView nameText;
    public TextView monthText;
    public TextView appDisplayText;
    public RelativeLayout posterLayout;
    public ImageView qrCodeImage;
    public TextView posterNameText;
    public TextView posterMonthText;
    public TextView displayText;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendFriendActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initLayout() {
        ActivityRecommendfriendLayoutBinding mViewBinding = ActivityRecommendfriendLayoutBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        nameText = mViewBinding.txt2;
        monthText = mViewBinding.txt3;
        appDisplayText = mViewBinding.txt6;
        posterLayout = mViewBinding.layShare;
        qrCodeImage = mViewBinding.imgShare;
        posterNameText = mViewBinding.txt32;
        posterMonthText = mViewBinding.txt33;
        displayText = mViewBinding.txtShare;
        //分享到朋友圈
        mViewBinding.lay8.setOnClickListener(view -> shareToTimeline(view));
        //分享到微信好友
        mViewBinding.lay9.setOnClickListener(view -> shareToFriend(view));
        //关闭窗口
        mViewBinding.txt11.setOnClickListener(view -> onCloseClick(view));
        //保存到本地
        mViewBinding.lay10.setOnClickListener(view -> saveWithPermission(view));

        Ask4CustomerRecommendBean requestValue = new Ask4CustomerRecommendBean();
        // The request is sent without a progress dialog, and its reply is routed to
        // handleRecommendResponse.
        CommonUtils.stringHelper.postNoDialog(requestValue, this::handleRecommendResponse);
    }

    private void saveWithPermission(View view) {
        boolean grantedResult = PermissionChecker.INSTANCE.hasStoragePermission();
        if (grantedResult) {
            saveImage();
        } else {
            // When permission is missing, saving is deferred to the callback, which saves only if
            // permission is granted; a denial does nothing.
            PermissionUtils.requestPermissionsFromActivity(this, new StoragePermissionCallback(this), "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    private void handleRecommendResponse(Response response, Object request) {
        // Any exception here is logged, and the views keep their layout defaults. That includes a
        // ClassCastException when the reply is not an Ans4CustomerRecommendBean, and a null
        // rlt_data inside bindData.
        try {
            recommendData = (Ans4CustomerRecommendBean) response;
            bindData();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    public final void bindData() {
        // Requires recommendData to be set; rlt_data is used without a null check.
        CustomerRecommendRltDataBean rlt_data = recommendData.getRlt_data();
        // Each field is written only when it is non-empty, so empty fields leave the previous text
        // in place.
        if (CommonUtils.isNotEmptyStr(rlt_data.getCustomer_name())) {
            nameText.setText("我是" + rlt_data.getCustomer_name());
            posterNameText.setText("我是" + rlt_data.getCustomer_name());
        }
        if (CommonUtils.isNotEmptyStr(rlt_data.getMonth())) {
            monthText.setText("已经在绘分享学习" + rlt_data.getMonth());
            posterMonthText.setText("已经在绘分享学习" + rlt_data.getMonth());
        }
        if (CommonUtils.isNotEmptyStr(rlt_data.getApp_display())) {
            appDisplayText.setText(rlt_data.getApp_display());
        }
        if (CommonUtils.isNotEmptyStr(rlt_data.getShare_url())) {
            // Example: a share URL ending "?course_id=12&package_id=34" first splits into a prefix
            // and "12&package_id=34", then into "12" and "34". If a marker is missing or appears
            // twice, the piece count is not 2 and both ids stay empty strings, which are still
            // encoded.
            String[] split = rlt_data.getShare_url().trim().split("course_id=");
            String packageId = "";
            String course_id = "";
            if (split != null && split.length == 2) {
                String[] split1 = split[1].split("&package_id=");
                if (split1 != null && split1.length == 2) {
                    course_id = split1[0];
                    packageId = split1[1];
                }
            }

            String studentId = CommonUtils.fileHelper.getCustomerId();
            // The code parameter combines the course id, the package id and the stored customer
            // id.
            String code = CommonUtils.fileHelper.encodeIds(course_id, packageId, studentId);
            String url = AppConfig.mobileBaseUrl + "/mobile/experience/customerrecommend.do?code=" + code;
            // The QR code is 400 by 400 pixels, with no logo bitmap.
            Bitmap qrCodeBitmap = CodeUtils.createImage(url, 400, 400, null);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        }
        if (CommonUtils.isNotEmptyStr(rlt_data.getDisplay())) {
            String number = CommonUtils.extractFirstNumber(rlt_data.getDisplay());
            if (CommonUtils.isNotEmptyStr(number)) {
                // Example: for the display "invited 12 friends" the number "12" starts at index 8,
                // so characters 8 to 10 are drawn at 1.4 times size. indexOf finds only the first
                // occurrence of that digit string.
                int startIndex = rlt_data.getDisplay().indexOf(number);
                int endIndex = startIndex + number.length();
                SpannableString content = new SpannableString(rlt_data.getDisplay());
                content.setSpan(new RelativeSizeSpan(1.4f), startIndex, endIndex, 0);
                displayText.setText(content);
            } else {
                displayText.setText(rlt_data.getDisplay());
            }

        }

    }

    public final void saveImage() {
        Bitmap bitmap = BitmapUtils2.fromView(posterLayout);
        // The name is appended directly to imageDir with no separator added. The toast appears
        // only when saving succeeds; a failure is silent.
        String fileorignalName = AppPaths.imageDir + System.currentTimeMillis() + ".png";
        if (BitmapUtils2.saveBitmap(getThis(), bitmap, fileorignalName)) {
            showToast("成功保存图片到" + fileorignalName);
        }
    }


    /**
     * Static entry point that StoragePermissionCallback uses to run the save once permission is
     * granted.
     */
    public static void saveFromPermission(RecommendFriendActivity activity) {
        activity.saveImage();
    }

    /**
     * 分享图片
     */
    public void shareImage(boolean isTimeline) {
        // Sharing failures are only logged, with no message to the user.
        try {
            WeChatShareKt.shareBitmap(this, BitmapUtils2.fromView(posterLayout), isTimeline);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    //分享到朋友圈
    private void shareToTimeline(View view) {
        // true selects the WeChat timeline (Moments) target.
        shareImage(true);

    }

    //分享到微信好友
    private void shareToFriend(View view) {
        // false selects sharing to a single WeChat friend.
        shareImage(false);
    }

    private void onCloseClick(View view) {
        clearResource();
    }

}
