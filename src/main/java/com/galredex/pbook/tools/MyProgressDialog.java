/*
 * Builds loading dialogs in code from a LinearLayout that holds an animated image and a line of
 * text, placed in a Dialog with a custom style. The static show methods build and show a dialog in
 * one step and keep no reference to it. The constructors build a dialog held in loadingDialog,
 * which the instance methods show, hide and dissmiss act on. isRight picks a horizontal row, with
 * the image before the text, or a vertical stack, and margins are written in dp and scaled to
 * pixels.
 */
package com.galredex.pbook.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;

public class MyProgressDialog {

	/**
	 * Set by both constructors; the static show methods never use it.
	 */
	Dialog loadingDialog;

	/**
	 * 显示没有文字的进度条
	 * 
	 * @param context
	 * @param isCancel
	 *            是否允许返回键返回
	 * @param isRight
	 *            是否横向显示
	 */
	public static void show(Context context, boolean isCancel, boolean isRight) {
		// An empty message keeps the default waiting text, because creatDialog replaces the text
		// only when the message is non-empty.
		creatDialog(context, "", isCancel, isRight);
	}

	/**
	 * 显示带文字的进度条
	 * 
	 * @param context
	 * @param content
	 *            显示在进度条的文本信息
	 * @param isCancel
	 *            是否允许返回键返回
	 * @param isRight
	 *            是否横向显示
	 */
	public static void show(Context context, String content, boolean isCancel,
			boolean isRight) {
		creatDialog(context, content, isCancel, isRight);
	}

	/**
	 * 设置是否可以按返回键取消
	 * 
	 * @param isCancel
	 */
	public void setCancel(boolean isCancel) {
		// Acts only on a dialog built by one of the constructors.
		loadingDialog.setCancelable(isCancel);
	}

	public MyProgressDialog(Context context) {
		// One dp in pixels, kept fractional so that density 1.5 gives a 45 px image.
		float dp_px = context.getResources().getDisplayMetrics().density;
		// This constructor fixes its options: no custom text, cancellable and vertical. The
		// isRight test below therefore always takes the vertical branch.
		String msg = "";
		boolean isCancel = true;// 是否返回按钮取消
		boolean isRight = false;// 小方块居中显示

		LinearLayout.LayoutParams wrap_content = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams img_content = new LinearLayout.LayoutParams(
				(int) (30 * dp_px), (int) (30 * dp_px));

		LinearLayout main = new LinearLayout(context);
		// A white background with black text, unlike the transparent background and white text of
		// the message constructor.
		main.setBackgroundColor(Color.WHITE);
		if (isRight) {
			// 位于右边
			main.setOrientation(LinearLayout.HORIZONTAL);
			wrap_content.setMargins((int) (10 * dp_px), 0, (int) (35 * dp_px), 0);
			img_content.setMargins((int) (35 * dp_px), (int) (25 * dp_px), 0, (int) (25 * dp_px));
		} else {
			// 位于中间
			main.setOrientation(LinearLayout.VERTICAL);
			// Vertical layout: the text gets 10 dp on each side, 5 dp above and 15 dp below; at
			// density 2 that is 20, 10, 20 and 30 px.
			wrap_content.setMargins((int) (10 * dp_px), (int) (5 * dp_px), (int) (10 * dp_px),
					(int) (15 * dp_px));
			img_content.setMargins((int) (35 * dp_px), (int) (25 * dp_px), (int) (35 * dp_px), 0);
		}
		main.setGravity(Gravity.CENTER);
		ImageView spaceshipImage = new ImageView(context);
		spaceshipImage.setImageResource(R.drawable.publicloading);
		TextView tipTextView = new TextView(context);
		tipTextView.setTextColor(Color.BLACK);

		tipTextView.setText("请稍候...");// 设置加载信息

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);

		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		if (msg != null && !"".equals(msg)) {
			tipTextView.setText(msg);// 设置加载信息
		}
		loadingDialog = new Dialog(context, R.style.noneblackbg_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(isCancel);// 可以用“返回键”取消
		main.addView(spaceshipImage, img_content);
		main.addView(tipTextView, wrap_content);
		LinearLayout.LayoutParams wrap_content1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The text's wrap-content parameters are passed again here, so the dialog content is sized
		// to wrap its views.
		loadingDialog.setContentView(main, wrap_content);// 设置布局 生成Dialog
	}

	/**
	 * 
	 * @param context
	 * @param msg
	 *            显示在进度条旁边的信息
	 */
	public MyProgressDialog(Context context, String msg) {
		// Every size is a multiple of a 5 dp step cast to whole pixels, so the image is 30 dp and
		// any loss from the cast is multiplied by the factor.
		int fivedp_px = (int) ActivityUtil.dip2px(context, 5);
		boolean isCancel = true;// 是否返回按钮取消
		// Fixed to true, so this constructor always lays out the image and text in a horizontal
		// row.
		boolean isRight = true;// 小方块位于右边

		LinearLayout.LayoutParams wrap_content = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams img_content = new LinearLayout.LayoutParams(
				6 * fivedp_px, 6 * fivedp_px);

		LinearLayout main = new LinearLayout(context);
		// A transparent background here, with the white text set below.
		main.setBackgroundColor(Color.TRANSPARENT);
		if (isRight) {
			// 位于右边
			main.setOrientation(LinearLayout.HORIZONTAL);

			// Horizontal row: the text gets 10 dp before and 35 dp after, and the image gets 5 dp
			// on every side.
			wrap_content.setMargins(2 * fivedp_px, 0, 7 * fivedp_px, 0);
			img_content.setMargins(fivedp_px, fivedp_px, fivedp_px, fivedp_px);
		} else {
			// 位于中间
			main.setOrientation(LinearLayout.VERTICAL);
			wrap_content
					.setMargins(2 * fivedp_px, fivedp_px, 2 * fivedp_px, 3 * fivedp_px);
			// Integer arithmetic multiplies before dividing; with a 7 px step the top margin is 21
			// / 2 = 10 px and the bottom margin is 7 / 2 = 3 px.
			img_content.setMargins(2 * fivedp_px, 3*fivedp_px / 2, 2 * fivedp_px, fivedp_px/2);
		}
		main.setGravity(Gravity.CENTER);
		ImageView spaceshipImage = new ImageView(context);

		DrawableUtil.DisplayImgID(spaceshipImage, R.drawable.green_loading);
		TextView tipTextView = new TextView(context);
		tipTextView.setTextColor(Color.WHITE);

		tipTextView.setText("请稍候...");// 设置加载信息

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);

		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		// A null or empty msg leaves the waiting text set above.
		if (msg != null && !"".equals(msg)) {
			tipTextView.setText(msg);// 设置加载信息
		}
		loadingDialog = new Dialog(context, R.style.noneblackbg_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(isCancel);// 可以用“返回键”取消

		main.addView(spaceshipImage, img_content);
		main.addView(tipTextView, wrap_content);
		loadingDialog.setContentView(main, wrap_content);
	}

	public void show() {
		// Exceptions from showing, such as a window whose activity is gone, are swallowed, so a
		// failed show gives no sign.
		try {
			loadingDialog.show();
		} catch (Exception e) {
		}
	}

	public void hide() {
		try {
			if (loadingDialog.isShowing()) {
				// hide keeps the dialog so that show can bring it back; dissmiss closes it for
				// good.
				loadingDialog.hide();
			}
		} catch (Exception e) {
		}
	}

	public void dissmiss() {
		// Only a null dialog is guarded here; unlike show and hide, an exception from dismiss is
		// not caught.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private static void creatDialog(Context context, String msg,
			boolean isCancel, boolean isRight) {
		// The 1 dp step is cast to whole pixels before any multiplying, so any fraction is lost 30
		// times over. The one-argument constructor avoids this by keeping a fractional factor.
		int dp_px = (int) ActivityUtil.dip2px(context, 1);
		LinearLayout.LayoutParams wrap_content = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams img_content = new LinearLayout.LayoutParams(
				30 * dp_px, 30 * dp_px);

		LinearLayout main = new LinearLayout(context);
		main.setBackgroundColor(Color.WHITE);
		if (isRight) {
			// 位于右边
			main.setOrientation(LinearLayout.HORIZONTAL);
			wrap_content.setMargins(10 * dp_px, 0, 35 * dp_px, 0);
			img_content.setMargins(35 * dp_px, 25 * dp_px, 0, 25 * dp_px);
		} else {
			// 位于中间
			main.setOrientation(LinearLayout.VERTICAL);
			wrap_content.setMargins(10 * dp_px, 5 * dp_px, 10 * dp_px,
					15 * dp_px);
			img_content.setMargins(35 * dp_px, 25 * dp_px, 35 * dp_px, 0);
		}
		main.setGravity(Gravity.CENTER);
		ImageView spaceshipImage = new ImageView(context);
		spaceshipImage.setImageResource(R.drawable.publicloading);
		TextView tipTextView = new TextView(context);
		// No text colour is set here, so the text keeps the default from the style.
		tipTextView.setText("请稍候...");// 设置加载信息

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);

		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		if (msg != null && !"".equals(msg)) {
			tipTextView.setText(msg);// 设置加载信息
		}
		// The dialog is neither returned nor stored, so once this method ends, the caller cannot
		// close it through this class.
		final Dialog loadingDialog = new Dialog(context,
				R.style.noneblackbg_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(isCancel);// 可以用“返回键”取消
		main.addView(spaceshipImage, img_content);
		main.addView(tipTextView, wrap_content);
		loadingDialog.setContentView(main, wrap_content);// 设置布局 生成Dialog
		loadingDialog.show();
	}
}
