/*
 * Shows one certificate full-width, built at runtime from the MycertificateIntentBean in the
 * intent. A centred layout is sized to the screen width at a 360:509 ratio, and the certificate
 * image is stretched to fill it. The customer name and award date are placed on top at margins
 * scaled by the same ratio. One button saves the composed layout as a PNG in the app image folder,
 * and two others close the screen. start and onPause set the zoom transitions.
 */
package com.galredex.pbook.activity.myactivity.mycertificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.EType;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.BaseActivity;

import app.cyrovik2.WidgetBuilder;

import app.user.AppPaths;

import app.util2.CommonUtils;

public class MycertificateCrosscreenActivity extends BaseActivity {
	
	
	public UIBean ui;
	
	
	public RelativeLayout photoLayout;
	
	public MycertificateIntentBean intentBean;
	
	public static void start(Context context, MycertificateIntentBean intentBean){
		Intent intent = new Intent(context, MycertificateCrosscreenActivity.class);
		// initLayout reads the bean back under the same "bean" key.
		intent.putExtra("bean", intentBean);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.cardphoto_zoomin, R.anim.cardphoto_zoomout);
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mycertificate_photo_crosscreen_layout);
		
		ui = new UIBean(this);
		intentBean = (MycertificateIntentBean) getIntent().getSerializableExtra("bean");
		
		LinearLayout view1 = (LinearLayout) findViewById(R.id.view1);
		ui.get(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearResource();
			}
		});
		ui.get(3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearResource();
			}
		});
		ui.get(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		
		RelativeLayout lay1 = (RelativeLayout) findViewById(R.id.lay1);
		int screenWidth = CommonUtils.systemInfo.getScreenWidth();
		int photoWidth = screenWidth;
		// Integer math is used. On a 720-pixel-wide screen the photo is 720 by 1018 (720 * 509 /
		// 360).
		int photoHeight = screenWidth * 509 / 360;
		
		// 添加普通的photoLayout
		photoLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, getThis(), lay1).centerInParent().setSize(photoWidth, photoHeight).getView();
		
		// 添加图片
		ImageView img = (ImageView) WidgetBuilder.create(EType.img, getThis(), photoLayout).setMatchParent().setScaleType(ImageView.ScaleType.FIT_XY).getView();
		CommonUtils.loadImageWithDefaults(getThis(), img, intentBean.imageUrl);

		ui.get(4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current time in milliseconds makes each saved file name new.
				String pic = AppPaths.imageDir + System.currentTimeMillis() + ".png";
				CommonUtils.saveViewBitmap(photoLayout, getThis(), pic);
			}
		});
		
		
		// 添加客户名
		int name_leftMargin = 135 * photoHeight / 509;
		int name_topMargin = 161 * screenWidth / 360;
		TextView txt1 = (TextView) WidgetBuilder.create(EType.txt, getThis(), photoLayout).setWrapContent().setTopMargin(name_topMargin).setLeftMargin(name_leftMargin).setTextSize(13).setTextColor(getResources().getColor(R.color.cff691f)).getView();
		txt1.setText(intentBean.customerName);
		
		// 添加日期
		int date_rightMargin = 144 * photoHeight / 509;
		int date_bottomMargin = 77 * screenWidth / 360;
		TextView txt2 = (TextView) WidgetBuilder.create(EType.txt, getThis(), photoLayout).addRuleWithValue(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE).
												 addRuleWithValue(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE).
												 setWrapContent().setBottomMargin(date_bottomMargin).setRightMargin(date_rightMargin).setTextSize(10).setTextColor(getResources().getColor(R.color.c33)).getView();
		txt2.setText(intentBean.awardDate);
		
		photoLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initHandler(Message msg) {
	}
	
	@Override
	public void onPause() {
		// The zoom-out animation is used for both the entering and the leaving screen.
		overridePendingTransition(R.anim.cardphoto_zoomout, R.anim.cardphoto_zoomout);
		super.onPause();
	}
	
}
