/*
 * State is the checked field. A click calls toggle, which flips it through setChecked and then
 * notifies the listener; setChecked on its own only repaints and does not notify. onDraw paints
 * from the current size and flags, so setChecked and setShadowEffect invalidate.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap toggles it and tells the listener. Green track when checked, gray
 * when not; the knob is drawn with a shadow when the shadow effect is on.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public boolean checked;
    public boolean shadowEffect;
    public boolean enableEffect = true;
    public OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        invalidate();
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 50dp by 30dp, for example 100 by 60px at density 2, unless the parent's spec
        // sets the size.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height is the radius of both the track's ends and the knob, which gives a
        // pill-shaped track.
        float r = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? 0xFF51D367 : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        if (shadowEffect) {
            // The blur is a fifth of the radius and the shadow is shifted down a tenth of it, in
            // translucent black.
            paint.setShadowLayer(r / 5, 0, r / 10, 0x33000000);
        }
        // The knob's centre sits one radius from the left or right end, and its 2px smaller radius
        // leaves a gap to the track edge: height 60 gives radius 28 at x 30 or width minus 30.
        canvas.drawCircle(checked ? getWidth() - r : r, r, r - 2, paint);
        // Cleared so the next frame's track is not drawn with the shadow.
        paint.clearShadowLayer();
    }
}
