package com.galredex.pbook.activity.courseactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Load of a step page's picture: the refresh placeholder shows while it is missing and hides once
 * it is there.
 */
class StepImageLoadListener extends SimpleImageLoadingListener {
    private final StepFragment fragment;

    StepImageLoadListener(StepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (fragment.refreshPicImage != null) {
            fragment.refreshPicImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (fragment.refreshPicImage != null) {
            fragment.refreshPicImage.setVisibility(View.GONE);
        }
    }
}
