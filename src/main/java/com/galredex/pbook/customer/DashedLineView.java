/*
 * Draws one dashed vertical line down the horizontal centre of the view, in the colour set through
 * setColor.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/******************************************
 文件作用:竖直虚线
 ******************************************/
public class DashedLineView extends View {

    public final Paint dashPaint = new Paint();

    public DashedLineView(Context context) {
        super(context);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The paint is set up again on every draw: a 10 px stroke, with dashes of 10 px on and 10
        // px off.
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(10);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        // The line runs at half the width, from top to bottom.
        float v = getWidth() * 0.5f;
        canvas.drawLine(v, 0, v, getHeight(), dashPaint);
    }

    public void setColor(@ColorInt int color) {
        // Only the colour persists between draws; invalidate makes the change show.
        dashPaint.setColor(color);
        invalidate();
    }
}
