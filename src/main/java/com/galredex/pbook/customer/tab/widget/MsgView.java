/*
 * Shows centred white text on a red rounded background, styled wholly in code so the view needs no
 * XML attributes.
 */
package com.galredex.pbook.customer.tab.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The red round badge on a tab, showing a count or just a dot.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF43530);
        // 100dp exceeds half the height of a small badge, and the drawable caps the radius there,
        // so a square badge becomes a circle and a wider one a pill.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
