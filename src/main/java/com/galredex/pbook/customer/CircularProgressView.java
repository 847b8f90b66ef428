/*
 * Progress lives in one field that setProgress sets at once and setProgressAnimated steps towards
 * its target on each animation frame. Each change calls invalidate so onDraw repaints both arcs.
 * Both setters clamp to 0..100 and cancel any running animation first, so an older animation
 * cannot overwrite a newer value.
 */
package com.galredex.pbook.customer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0-100).
 */
public class CircularProgressView extends View {

    public int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Moves from the present progress to the given one in duration milliseconds. */
    public void setProgressAnimated(int progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current value, so a cancelled animation resumes from the frame it
        // reached.
        animator = ValueAnimator.ofInt(this.progress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 48dp square; resolveSize lets an exact or smaller parent size win.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and the oval is inset by half of it, so the
        // stroke stays inside the view: 96px gives a 9.6px stroke inset by 4.8px.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(0xFF6BCE5A);
        // Starts at -90 degrees (the top) and sweeps 3.6 degrees per percent, so 25 covers a
        // quarter ring.
        canvas.drawArc(rect, -90, progress * 3.6f, false, paint);
    }
}
