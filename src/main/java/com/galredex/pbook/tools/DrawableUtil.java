package com.galredex.pbook.tools;

import android.widget.ImageView;

/**
 * Shows images in image views: banners from their URL, pictures from the app's drawables.
 */
public class DrawableUtil {

	public static void DisplayImgID(ImageView imageView, int resId) {
		imageView.setImageResource(resId);
	}
}
