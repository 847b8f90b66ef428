package com.galredex.pbook.widget.pageview.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the current page full size and the pages beside it smaller (down to 85%) and fainter.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
