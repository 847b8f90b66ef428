/*
 * Shows a certificate as a card built at runtime from a downloaded background image, with the
 * holder's name and award date laid over it. The card is snapshotted into a PNG, and that PNG is
 * what the PhotoView displays. initLayout builds the hidden card, scaling every size and offset
 * from a 360 by 254 design to the screen width. When the image arrives, showCapturedImage writes
 * the card to a fixed file and sets captured, which the save button requires before it copies that
 * file.
 */
package com.galredex.pbook.activity.myactivity.mycertificate;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.user.AppPaths;
import app.user.CacheUtils;
import app.util2.CommonUtils;
import app.cyrovik2.WidgetBuilder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.EType;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.BaseActivity;

import image.ImageLoader2;

import bitmap.BitmapUtils2;

import java.io.File;

public class MycertificatePhotoActivity extends BaseActivity {

    public PhotoView photoView;
    public RelativeLayout cardLayout;
    public MycertificateIntentBean certificateBean;

    public UIBean ui;

    /**
     * False until showCapturedImage has written this screen's card PNG; the save handler checks it
     * so it does not copy before that snapshot exists.
     */
    private boolean captured;

    /**
     * The card is made invisible and only its PNG is shown; layoutView sizes it to cardW by cardH
     * before fromView draws it, so the snapshot has the card's full dimensions.
     */
    private void showCapturedImage(ImageView imageView, int cardW, int cardH, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        cardLayout.setVisibility(View.INVISIBLE);
        BitmapUtils2.layoutView(cardLayout, cardW, cardH);

        Bitmap iconView = BitmapUtils2.fromView(cardLayout);

        // Every certificate uses this same file name, overwriting the last one, and the save
        // handler copies from exactly this path.
        String iconPath = AppPaths.IdentityPath + "cc.png";
        BitmapUtils2.saveBitmap(getThis(), iconView, iconPath);
        captured = true;
        // Both caches are skipped because the path never changes, so a cached entry for it could
        // still hold an earlier card.
        Glide.with(getThis()).load(iconPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(photoView);
    }

    /**
     * The context must be an Activity, since it is cast to one to apply the zoom transition after
     * the launch.
     */
    public static void start(Context context, MycertificateIntentBean bean) {
        Intent intent = new Intent(context, MycertificatePhotoActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.cardphoto_zoomin, R.anim.cardphoto_zoomout);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_mycertificate_photo_layout);

        ui = new UIBean(this);

        // This extra is required: its customerName, awardDate and imageUrl are read below without
        // a null check.
        certificateBean = (MycertificateIntentBean) getIntent().getSerializableExtra("bean");

        photoView = (PhotoView) findViewById(R.id.photoview);
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearResource();
            }
        });

        LinearLayout ll = (LinearLayout) findViewById(R.id.view1);

        ui.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!captured) {
                    return;
                }
                // A millisecond timestamp names each copy, so repeated saves create separate
                // files.
                String picPath = AppPaths.BasePicPath + System.currentTimeMillis() + ".png";
                CacheUtils.copyFile(new File(AppPaths.IdentityPath + "cc.png"), new File(picPath));
                Toast.makeText(getThis(), "成功保存图片到" + picPath, Toast.LENGTH_LONG).show();
            }
        });

        ui.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ui.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MycertificateCrosscreenActivity.start(getThis(), certificateBean);
            }
        });

        RelativeLayout lay = (RelativeLayout) findViewById(R.id.lay1);

        int cardW = CommonUtils.systemInfo.getScreenWidth();
        // The card keeps a 360 by 254 proportion: a screen 1080 pixels wide gives a height of 1080
        // * 254 / 360 = 762.
        int cardH = cardW * 254 / 360;

        cardLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, getThis(), lay)
                .centerVertical()
                .setSize(cardH, cardW)
                .getView();

        ImageView img = (ImageView) WidgetBuilder.create(EType.img, getThis(), cardLayout)
                .setMatchParent()
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .getView();

        // The name's margins use the same design units, so on that screen left is 1080 * 95 / 360
        // = 285 and top is 762 * 111 / 254 = 333.
        int left = cardW * 95 / 360;
        int top = cardH * 111 / 254;
        ((TextView) WidgetBuilder.create(EType.txt, getThis(), cardLayout)
                .setWrapContent()
                .setTopMargin(top)
                .setLeftMargin(left)
                .setTextSize(13)
                .setTextColor(getResources().getColor(R.color.cff691f))
                .getView())
                .setText(certificateBean.customerName);

        // The date is placed from the card's bottom-right corner by the two rules; on that screen
        // right is 306 and bottom is 162.
        int right = cardW * 102 / 360;
        int bottom = cardH * 54 / 254;
        ((TextView) WidgetBuilder.create(EType.txt, getThis(), cardLayout)
                .addRuleWithValue(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                .addRuleWithValue(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                .setWrapContent()
                .setBottomMargin(bottom)
                .setRightMargin(right)
                .setTextSize(8)
                .setTextColor(getResources().getColor(R.color.c33))
                .getView())
                .setText(certificateBean.awardDate);


        // The snapshot waits for this load; until the callback runs, captured stays false.
        ImageLoader2.loadBitmap(this, certificateBean.imageUrl, bitmap -> showCapturedImage(img, cardW, cardH, bitmap));
    }


    @Override
    public void initHandler(Message msg) {

    }


    @Override
    public void onPause() {
        // Uses the zoom-out animation for both directions whenever the activity pauses, set before
        // calling the base class.
        overridePendingTransition(R.anim.cardphoto_zoomout, R.anim.cardphoto_zoomout);
        super.onPause();
    }

}
