/*
 * Builds a share poster from the user's name in the login cache, the product image with rounded
 * top corners and a QR code. The QR code holds a link built from mobileBaseUrl, SHARE_PATH and the
 * encoded product id. The poster view is drawn to a bitmap and then either saved to a file under
 * AppPaths.imageDir, after the storage permission check, or shared through
 * WeChatShareKt.shareBitmap to moments or to a friend.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import image.ImageLoader2;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppConfig;
import app.permission.PermissionUtils;
import app.user.AppPaths;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.WeChatShareKt;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivitySesameShareBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import bitmap.BitmapUtils2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SesameShareActivity extends BaseActivity {
    public static final String SHARE_PATH = "readingclub/readingclubrecommend.do?qcode=";
    public ActivitySesameShareBinding binding;
    public String shareUrl;

    @Override
    public void initLayout() {
        binding = ActivitySesameShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LoginBackVo vo = GxtCacheHelper.getLoginInfo();
        if (vo != null) {
            binding.tvName.setText(vo.getCustomer_name());
        }

        String id = getIntent().getStringExtra("productId");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // The productId extra is encoded with encodeIds together with fileHelper's share URL, and
        // the result is appended to the link as the qcode value.
        String packageId = CommonUtils.fileHelper.encodeIds(CommonUtils.fileHelper.getShareUrl(), id);
        shareUrl = AppConfig.mobileBaseUrl + SHARE_PATH + packageId;
        ImageLoader2.loadImage(this, imageUrl, -1, binding.ivHome, new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP));
        setupLayoutListener();
        // The QR code is drawn at 400×400 pixels; the null argument adds no centre logo.
        Bitmap bitmap = CodeUtils.createImage(shareUrl, 400, 400, null);
        binding.ivCode.setImageBitmap(bitmap);
        binding.ivClose.setOnClickListener(this::onBackClick);
        bindSaveClick();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.quan.setOnClickListener(this::onShareImageClick);
        binding.friend.setOnClickListener(this::onShareFriendClick);
    }

    @Override
    public void onPause() {
        // Passing 0 for both animations removes the transition as the screen leaves.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public final void setupLayoutListener() {
        binding.ivHome.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // size and place the QR code relative to the poster image
                int width = binding.ivHome.getWidth();
                int height = binding.ivHome.getHeight();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivCode.getLayoutParams();

                // Example: a 1080×1800 poster gives a 200 px code, a 73 px left margin, a 50 px
                // right margin and a 30 px bottom margin, each truncated by the int cast.
                params.width = (int) (width * 0.1852);
                params.height = (int) (width * 0.1852);
                params.setMargins((int) (width * 0.0679),
                        0,
                        (int) (width * 0.0463),
                        (int) (height * 0.0172));
                binding.ivCode.setLayoutParams(params);
                // Removing the listener makes the sizing run once, after the first layout gives
                // ivHome its real size.
                binding.ivHome.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    public final void bindSaveClick() {
        binding.down.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        if (PermissionChecker.INSTANCE.hasStoragePermission()) {
            saveImageToAlbum();
        } else {
            // On grant, SavePermissionCallback calls saveImageToAlbum; on denial nothing is saved.
            PermissionUtils.requestPermissionsFromActivity(this, new SavePermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public final void saveImageToAlbum() {
        Bitmap bitmap = BitmapUtils2.fromView(binding.view);
        // Using the current time in milliseconds gives each saved poster its own file name.
        String path = AppPaths.imageDir + System.currentTimeMillis() + ".png";
        // The toast with the path shows only when saveBitmap reports success.
        if (BitmapUtils2.saveBitmap(getThis(), bitmap, path)) {
            showToast("成功保存图片到" + path);
        }
    }

    public void shareImage(boolean toMoments) {
        // Any exception from drawing or sharing is only logged, so the user sees no message.
        try {
            View view = binding.view;
            Bitmap bitmap = BitmapUtils2.fromView(view);
            WeChatShareKt.shareBitmap(this, bitmap, toMoments);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareImageClick(View view) {
        shareImage(true);
    }

    private void onShareFriendClick(View view) {
        shareImage(false);
    }
}
