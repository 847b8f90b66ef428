package com.galredex.pbook.test.record;

import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * A tap on a picture: plays its audio where the picture is not transparent, otherwise the tap is
 * passed down to the pictures below (Test4AduioImageActivity.dispatchTouch).
 */
public class CancelClickListener implements View.OnTouchListener {
	private final Test4AduioImageActivity activity;
	private final AudioImageView view;
	private final SelfLocatioBean item;

	public CancelClickListener(Test4AduioImageActivity activity, AudioImageView view, SelfLocatioBean item) {
		this.activity = activity;
		this.view = view;
		this.item = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		int index = activity.imageViews.indexOf(view);
		if (index >= 0 && activity.isTransparentAt(view, event.getRawX(), event.getRawY(), index)) {
			view.performClick();
		} else {
			activity.dispatchTouch(item.imgPath, event.getRawX(), event.getRawY());
		}
		return true;
	}
}
