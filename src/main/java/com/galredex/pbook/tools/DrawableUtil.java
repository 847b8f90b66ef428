package com.galredex.pbook.tools;

import android.widget.ImageView;

import app.user.ImageUtils;

/**
 * Shows images in image views: banners from their URL, pictures from the app's drawables.
 */
public class DrawableUtil {

	public static void DisplayBannerImg(ImageView imageView, String url) {
		ImageUtils.displayBanner(imageView, url);
	}

	public static void DisplayImgID(ImageView imageView, int resId) {
		imageView.setImageResource(resId);
	}
}
