/*
 * Builds a dialog from a three-choice layout, pins it to the bottom of the screen and shows it.
 * The tapped choice is reported to the caller's callback as 0, 1 or 2, and each tap also dismisses
 * the dialog. The returned dialog lets the caller close it in other ways.
 */
package com.galredex.pbook.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;

public class ActionSheet {

	public interface OnActionSheetSelected {
		void onActionSheetClick(int num);
	}
	@SuppressLint("InflateParams")
	public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected) {
		final Dialog dlg = new Dialog(context, R.style.ActionSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.posting_addpic_dialog, null);
		// The context must be an Activity, because the cast is needed to read the display metrics;
		// any other Context throws ClassCastException.
		final Activity activity = (Activity) context;
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		// Width is the screen width minus 20 dp; for example, 1080 px at density 3 gives 1080 - 60
		// = 1020 px.
		final int cFullFillWidth = (int) (metric.widthPixels - 20
				* metric.density);
		layout.setMinimumWidth(cFullFillWidth);
		TextView mLocal = (TextView) layout
				.findViewById(R.id.txt_posting_addpic_dialog_local);
		TextView mcamera = (TextView) layout
				.findViewById(R.id.txt_posting_addpic_dialog_camera);
		TextView mCancel = (TextView) layout
				.findViewById(R.id.cancel);
		mLocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This choice calls back before dismissing, while the other two dismiss first. A
				// callback that opens another dialog sees these two orders.
				actionSheetSelected.onActionSheetClick(0);
				dlg.dismiss();
			}
		});
		mcamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				actionSheetSelected.onActionSheetClick(1);

			}
		});
		mCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				actionSheetSelected.onActionSheetClick(2);
			}
		});
		// The window attributes are set before the content is attached and the dialog is shown, so
		// it opens already anchored to the bottom.
		Window w = dlg.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		dlg.onWindowAttributesChanged(lp);
		dlg.setContentView(layout);
		dlg.show();
		return dlg;
	}

	/**
	 * Only the static factory is meant to be used, so no instances are created.
	 */
	private ActionSheet(){}
}
