package com.galredex.pbook.controller.versionupdatedownload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The download progress of a version update: a horizontal bar (0..100 by default).
 */
public class NumberProgressBar extends ProgressBar {

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
}
