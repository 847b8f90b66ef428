package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The progress bar of the music and long-audio players. While the audio is loading it shows
 * as indeterminate and can't be dragged.
 */
public class ListenmusicGifSeekBar extends AppCompatSeekBar {

	public ListenmusicGifSeekBar(Context context) {
		super(context);
	}

	public ListenmusicGifSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showLoading() {
		setIndeterminate(true);
		setEnabled(false);
	}

	public void hideLoading() {
		setIndeterminate(false);
		setEnabled(true);
	}
}
