/*
 * Shows a recommendation poster built from an IntentBean. The poster has a remote image with
 * rounded top corners, a QR code made from the shareimg text, and a greeting line taken from the
 * cached login. The poster area can be saved as a PNG or shared to WeChat as a bitmap. Both paths
 * first render posterLayout into a Bitmap, so they capture whatever the poster shows at that
 * moment. Saving goes through a storage permission check; when a request is needed,
 * StoragePermissionListener calls saveAfterPermission once it is granted.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdposter;

import image.ImageLoader2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityRmdposterLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import bitmap.BitmapUtils2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.permission.PermissionUtils;

import app.user.AppPaths;
import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.WeChatShareKt;

/**
 * 推荐得奖学金--海报
 */
public class RmdPosterActivity extends BaseActivity {

    public ActivityRmdposterLayoutBinding binding;
    public String qrContent, posterImageUrl;

    @Override
    public void initLayout() {

        binding =  ActivityRmdposterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bean must arrive under the key "bean", as start puts it; without that extra, bean is
        // null and the next line throws.
        IntentBean bean = (IntentBean) getIntent()
                .getSerializableExtra("bean");
        qrContent = bean.getTxt(IGxtConstants.IntentTypeName.shareimg.name());
        posterImageUrl = bean.getTxt(IGxtConstants.IntentTypeName.cmd_pic.name());

        ImageLoader2.loadImage(getThis(),posterImageUrl,-1,binding.posterImage,new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP));

        // The 400 by 400 pixel QR code encodes the shareimg text, which in the dialog flow is the
        // share link.
        Bitmap qrCode = CodeUtils.createImage(
                qrContent, 400, 400, null);
        binding.qrCodeImage.setImageBitmap(qrCode);

        binding.backButton.setOnClickListener(view -> onBackClick(view));

        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        // The name takes priority over the phone; when neither is set, the text keeps its layout
        // value.
        if (loginBackVo != null && CommonUtils.isNotEmptyStr(loginBackVo.getCustomer_name())) {
            binding.nicknameText.setText("我是" + loginBackVo.getCustomer_name());
        } else if (loginBackVo != null && CommonUtils.isNotEmptyStr(loginBackVo.getCustomer_phone())) {
            // Masks the middle four digits of an 11-digit number, so 13812345678 becomes
            // 138****5678; a phone that doesn't match the pattern is shown unchanged.
            String nickname = loginBackVo.getCustomer_phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            binding.nicknameText.setText("我是" + nickname);
        }
        bindSaveButton();
        bindShareButtons();
    }

    public final void bindSaveButton() {
        binding.saveButton.setOnClickListener(view -> onSaveClick(view));
    }

    public final void bindShareButtons() {
        binding.shareSessionButton.setOnClickListener(view -> onShareSessionClick(view));
        binding.shareTimelineButton.setOnClickListener(view -> onShareTimelineClick(view));
    }

    private void onSaveClick(View v) {
        // 无需存储权限时直接保存，否则先申请权限
        if (PermissionChecker.INSTANCE.hasStoragePermission()) {
            saveImage();
        } else {
            // Only a grant leads to a save; on denial the listener does nothing, so the user gets
            // no message.
            StoragePermissionListener listener = new StoragePermissionListener(this);
            PermissionUtils.requestPermissionsFromActivity(this, listener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPause() {
        // Turns off the transition animation when this screen leaves the foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context pack, IntentBean bean) {
        Intent intent = new Intent(pack, RmdPosterActivity.class);
        intent.putExtra("bean", bean);
        pack.startActivity(intent);
    }

    public final void saveImage() {
        Bitmap bmp = BitmapUtils2.fromView(binding.posterLayout);
        // Naming the file by the current millisecond time keeps repeated saves from overwriting
        // each other.
        String filePath = AppPaths.imageSaveDir + System.currentTimeMillis() + ".png";
        BitmapUtils2.saveBitmap(getThis(), bmp, filePath);
        showToast("成功保存图片到" + filePath);
    }

    private void onShareSessionClick(View v) {
        shareBitmap(true);
    }

    private void onShareTimelineClick(View v) {
        shareBitmap(false);
    }

    /**
     * The session button passes true and the timeline button passes false; a failure is only
     * logged, so the user sees nothing.
     */
    public void shareBitmap(boolean toSession) {
        try {
            Bitmap bitmap = BitmapUtils2.fromView(binding.posterLayout);
            WeChatShareKt.shareBitmap(this, bitmap, toSession);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Called by StoragePermissionListener after the write permission is granted.
     */
    public static void saveAfterPermission(RmdPosterActivity pack) {
        pack.saveImage();
    }
}
