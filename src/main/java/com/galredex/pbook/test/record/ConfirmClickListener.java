package com.galredex.pbook.test.record;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * Once a picture is laid out, the scale of its item (picture px per view px) is set, which the
 * transparency test of a tap reads.
 */
public class ConfirmClickListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final Test4AduioImageActivity activity;
	private final AudioImageView audioImageView;

	public ConfirmClickListener(Test4AduioImageActivity activity, AudioImageView audioImageView) {
		this.activity = activity;
		this.audioImageView = audioImageView;
	}

	@Override
	public void onGlobalLayout() {
		int index = activity.imageViews.indexOf(audioImageView);
		Drawable drawable = audioImageView.imageView.getDrawable();
		if (index < 0 || drawable == null || audioImageView.imageView.getWidth() == 0) {
			return;
		}
		audioImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		SelfLocatioBean item = (SelfLocatioBean) activity.audioManager.getCurrentItems().get(index);
		item.scale = drawable.getIntrinsicWidth() / (float) audioImageView.imageView.getWidth();
		activity.loaded = true;
	}
}
