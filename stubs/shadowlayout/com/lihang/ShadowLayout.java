// Stand-in for ShadowLayout (com.lihang, not served from Maven Central): a FrameLayout on a rounded
// background of the colour setLayoutBackground gives, raised so that the platform draws its shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(8 * density);
        background.setColor(Color.WHITE);
        if (getBackground() == null) {
            setBackground(background);
        }
        setElevation(3 * density);
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
        setBackground(background);
    }
}
