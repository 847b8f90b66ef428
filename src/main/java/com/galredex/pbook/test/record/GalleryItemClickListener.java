package com.galredex.pbook.test.record;

import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * A touch on a picture's frame outside its image is not taken, so it goes on to the views below.
 */
public class GalleryItemClickListener implements View.OnTouchListener {
	private final Test4AduioImageActivity activity;
	private final AudioImageView view;

	public GalleryItemClickListener(Test4AduioImageActivity activity, AudioImageView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
