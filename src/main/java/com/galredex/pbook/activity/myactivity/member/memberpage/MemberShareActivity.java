/*
 * Builds a shareable member invitation card. The card holds a banner from the "imageUrl" extra,
 * the user's avatar and name, and a QR code of a recommendation link built from the encoded
 * customer id. onCreate runs initView before initData because initData uses the views it finds.
 * The save and share buttons render the shareArea layout into a bitmap. Saving writes it to a
 * file; sharing passes it to WeChatShareKt.shareBitmap, with true from the friends button and
 * false from the moments button.
 */
package com.galredex.pbook.activity.myactivity.member.memberpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.LoginBackVo;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import bitmap.BitmapUtils2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import image.ImageLoader2;

import app.config.AppConfig;

import app.user.AppPaths;
import app.user.GxtCacheHelper;
import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.WeChatShareKt;

public class MemberShareActivity extends AppCompatActivity {

    public ImageView closeButton;
    public ImageView userAvatar;
    public TextView nameText;
    public ImageView qrImage;
    public ImageView bannerImage;
    public LinearLayout shareFriendsButton;
    public LinearLayout shareMomentsButton;
    public LinearLayout saveButton;
    public RelativeLayout shareArea;
    /**
     * Recommendation link encoded in the QR code; it stays null when there is no cached login.
     */
    public String shareUrl;

    /**
     * The file name uses the current time in milliseconds, so each save creates a new file, and
     * the toast shows the full path.
     */
    private void saveImage(View view) {
        Bitmap bitmapA = BitmapUtils2.fromView(shareArea);
        String path = AppPaths.imageDir + System.currentTimeMillis() + ".png";
        BitmapUtils2.saveBitmap(this, bitmapA, path);
        Toast.makeText(this, "成功保存图片到" + path, Toast.LENGTH_LONG).show();
    }

    public final void initView() {
        closeButton = findViewById(R.id.iv_close);
        userAvatar = findViewById(R.id.iv_user);
        nameText = findViewById(R.id.tv_name);
        qrImage = findViewById(R.id.iv_qr);
        shareFriendsButton = findViewById(R.id.ll_share1);
        shareMomentsButton = findViewById(R.id.ll_share2);
        saveButton = findViewById(R.id.ll_save);
        shareArea = findViewById(R.id.rl_home);
        bannerImage = findViewById(R.id.iv);
    }

    public final void initData() {
        // Without an intent, the banner is loaded from an empty URL.
        String imageUrl = getIntent() != null ? getIntent().getStringExtra("imageUrl") : "";
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Rounds only the top corners, with radius 30 and no margin.
        ImageLoader2.loadWithTransformation(this, imageUrl, -1, bannerImage, new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP));
        LoginBackVo vo = GxtCacheHelper.getLoginInfo();
        // Without login info, neither the avatar nor the QR code is set.
        if (vo != null) {
            ImageUtils.displayAvatar(userAvatar, vo.getCustomer_photo());
            String customerId = vo.getCustomer_id();
            String code = CommonUtils.fileHelper.encodeIds(customerId);
            shareUrl = AppConfig.mobileBaseUrl + "/mobile/experience/viprecommend.do?code=" + code;
            // The QR bitmap is 400×400 and encodes the full link, including the encoded customer
            // id.
            Bitmap mBitmap = CodeUtils.createImage(shareUrl, 400, 400, null);
            qrImage.setImageBitmap(mBitmap);
        }

        // Prefers the customer name and falls back to the phone number. When neither is present,
        // the layout's own text stays.
        if (vo != null && CommonUtils.isNotEmptyStr(vo.getCustomer_name())) {
            nameText.setText("我是" + vo.getCustomer_name());
        } else if (vo != null && CommonUtils.isNotEmptyStr(vo.getCustomer_phone())) {
            // Mask the middle four digits of the phone number
            String phone = vo.getCustomer_phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            nameText.setText("我是" + phone);
        }

        bindSaveListener();
        bindShareListeners();
    }

    public final void bindSaveListener() {
        saveButton.setOnClickListener(this::saveImage);
    }

    public final void bindShareListeners() {
        shareFriendsButton.setOnClickListener(this::shareToFriends);
        shareMomentsButton.setOnClickListener(this::shareToMoments);
    }

    /**
     * Any failure while rendering or sharing is logged and not shown to the user.
     */
    public void shareImage(boolean mCheck) {
        try {
            Bitmap bitmapA = BitmapUtils2.fromView(shareArea);
            WeChatShareKt.shareBitmap(this, bitmapA, mCheck);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_share);
        initView();
        initData();

    }

    @Override
    public void onPause() {
        // Disables the transition animation when the page leaves the foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void shareToFriends(View view) {
        shareImage(true);
    }

    private void shareToMoments(View view) {
        shareImage(false);
    }

}
