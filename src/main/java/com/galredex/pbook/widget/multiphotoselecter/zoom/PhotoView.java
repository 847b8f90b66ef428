/*
 * Shows the drawable through an image matrix built from two parts: base, which fits and centres
 * the picture, and zoom, which collects pinch scaling and one-finger pans on top of it. fit
 * rebuilds base and clears zoom whenever the size or the drawable changes, and apply combines the
 * two. scale tracks zoom's total factor, so pinching stays within 1x to 4x, and while zoomed in
 * the view keeps touches from its parent.
 */
package com.galredex.pbook.widget.multiphotoselecter.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that fits the view and can be zoomed (1x to 4x) with two fingers and moved with one.
 */
public class PhotoView extends AppCompatImageView {

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting total, then divides by the current scale to get this step's
                // factor: scale 3.5 with a detector factor of 1.5 gives min(4, 5.25) = 4, so the
                // factor is about 1.143 and scale becomes 4.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                // Scaling about the focus point keeps the spot under the fingers still.
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    private void fit() {
        // Nothing is done before layout; onSizeChanged calls fit again once the width is known.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        // The smaller ratio fits the whole picture: a 1000x800 view and a 2000x1000 picture give
        // min(0.5, 0.8) = 0.5, then a translation of (0, 150) centres it.
        float s = Math.min(getWidth() / dw, getHeight() / dh);
        base.setScale(s, s);
        base.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        zoom.reset();
        scale = 1f;
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        // postConcat applies zoom after base, so pans and pinches act in view coordinates.
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning works only when zoomed in; lastX and lastY update on every event, including the
        // down event, so the first move's delta is measured from the touch point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && scale > 1f) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            apply();
        }
        lastX = event.getX();
        lastY = event.getY();
        // The parent, such as a pager, may take swipes only at 1x.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
