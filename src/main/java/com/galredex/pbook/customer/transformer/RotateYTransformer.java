package com.galredex.pbook.customer.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pages beside the current one about their vertical axis, up to maxRotate degrees.
 */
public class RotateYTransformer implements ViewPager.PageTransformer {

    private final float maxRotate;

    public RotateYTransformer(float maxRotate) {
        this.maxRotate = maxRotate;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(Math.max(-1f, Math.min(1f, position)) * maxRotate);
    }
}
