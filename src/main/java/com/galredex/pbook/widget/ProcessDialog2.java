/*
 * Builds a loading dialog with a spinning image beside a message in a horizontal row. show and
 * dismiss log each call with a timestamp, skip when the context is null, and catch exceptions,
 * logging them instead of passing them to the caller.
 */
package com.galredex.pbook.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;

import java.util.concurrent.atomic.AtomicInteger;

import logging.ErrorLogger;
import app.user.DensityUtil;
/**
 * 动态添加了 imageview和textview 在一起，用于控制进度条的显示。 工具类
 */
public class ProcessDialog2 {
	public Context context;
	public Dialog dialog;
	public TextView messageView;

	public ProcessDialog2(Context context) {
		this.context = context;
		// Base unit of 5 dp in pixels; the image is 6 units, 30 dp, square.
		int padding = (int) DensityUtil.dip2px(context, 5);
		LinearLayout.LayoutParams animParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 文字view的布局参数设置
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(6 * padding, 6 * padding);//进度条view的布局参数设置
		LinearLayout ll = new LinearLayout(context);//外层布局
		ll.setBackgroundColor(Color.TRANSPARENT); //背景颜色
		ll.setOrientation(LinearLayout.HORIZONTAL); //设置为水平方向
		// The text gets 2 units of space on its left and 7 on its right; the image gets 1 unit on
		// each side.
		animParams.setMargins(padding * 2, 0, padding * 7, 0);
		params.setMargins(padding * 1, padding, padding, padding);
		ll.setGravity(Gravity.CENTER);//布局居中
		
		ImageView animImage = new ImageView(context);//进度条
		animImage.setImageResource(R.drawable.green_loading);// 加载图片
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);// 文字颜色
		messageView.setText("请稍候...");//文字内容

		Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);// 动画效果
		// The animation starts during construction, so the image is already spinning when the
		// dialog is shown.
		animImage.startAnimation(anim);

		dialog = new Dialog(context, R.style.noneblackbg_dialog);//弹出框的样式
		dialog.setCancelable(true);//对话框是否可被返回键取消
		ll.addView(animImage, params);
		ll.addView(messageView, animParams);

		// The content is given the same wrap-content params as the text.
		dialog.setContentView(ll, animParams);
	}

	/**
	 * Sets the (loading) message to display.
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		// The text changes only when both the dialog and the message view exist.
		if (dialog != null && messageView != null && messageView != null) {
			messageView.setText(message);
		}
	}

	/**
	 * Dismisses the dialog if it's visible.
	 */
	public void dismiss() {
		try {
			ErrorLogger.log("进度条隐藏 "+System.currentTimeMillis());
			if (context == null) {
				return;
			}
			// Dismisses only a showing dialog, so calling this twice does nothing the second time.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Displays the dialog.
	 */
	public void show() {
		try {
			ErrorLogger.log("进度条打开 "+System.currentTimeMillis());
			if (context == null) {
				return;
			}
			dialog.show();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	public static final AtomicInteger idCounter = new AtomicInteger(1);

	/**
	 * Delegates to the platform's View.generateViewId.
	 */
	public static int generateViewId() {
		return View.generateViewId();
	}
}
