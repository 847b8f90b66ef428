package com.galredex.pbook.test.record;

import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

import pagelayout.PageLayoutManager;

/**
 * PageLayoutManager.MSG_SHOW_PAGE: replaces the pictures by those of the current page, slides the
 * first one in and puts the close, previous and next buttons on top.
 */
public class AudioImageHandler extends Handler {
	private final Test4AduioImageActivity activity;

	public AudioImageHandler(Test4AduioImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != PageLayoutManager.MSG_SHOW_PAGE) {
			return;
		}
		for (AudioImageView view : activity.imageViews) {
			activity.container.removeView(view);
		}
		activity.imageViews.clear();
		for (Object item : activity.audioManager.getCurrentItems()) {
			activity.addImageView((SelfLocatioBean) item);
		}
		if (!activity.imageViews.isEmpty()) {
			activity.slideInImage();
		}
		activity.addCloseButton();
		activity.addPreviousButton();
		activity.addNextButton();
	}
}
