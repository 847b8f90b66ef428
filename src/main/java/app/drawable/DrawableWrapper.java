/*
 * Forwards drawing, state, bounds, level, sizing, filters, inflation and scheduling to one wrapped
 * Drawable, so a subclass can override a single step such as draw and keep the wrapped behaviour
 * for everything else. Bounds, state and level changes reach the wrapper through its on…Change
 * hooks and are pushed to the wrapped drawable through its public setters. The reference is fixed
 * in the constructor and used by every override.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableWrapper extends Drawable {

    /**
     * Set once in the constructor and read by every override, so it must be non-null, as the
     * constructor annotation requires.
     */
    public final Drawable wrapped;

    public DrawableWrapper(@NonNull Drawable wrapped) {
        this.wrapped = wrapped;
    }

    public Drawable getWrappedDrawable() {
        return wrapped;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        wrapped.setColorFilter(color, mode);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        wrapped.inflate(res, parser, attrs);
    }

    @Override
    public Drawable mutate() {
        // Returns the wrapped drawable's mutated instance rather than this wrapper, so a caller
        // that keeps the result holds the unwrapped object.
        return wrapped.mutate();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Drawable.setBounds on the wrapper stores the wrapper's own bounds and then calls this
        // hook. Copying the bounds onto the wrapped drawable keeps both drawing in the same
        // rectangle.
        wrapped.setBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Reached from setState on the wrapper. The wrapped drawable's answer becomes the flag
        // that tells the framework whether the appearance changed and needs a redraw.
        return wrapped.setState(state);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Reached from setLevel on the wrapper; by Drawable convention levels run from 0 to 10000.
        // The wrapped drawable's answer is returned as the change flag.
        return wrapped.setLevel(level);
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Stores this wrapper's own visibility too, so isVisible follows it.
        super.setVisible(visible, restart);
        // The return value is the wrapped drawable's answer, so it reports whether that object's
        // visibility changed, not the wrapper's.
        return wrapped.setVisible(visible, restart);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        // Hands out the wrapped drawable's constant state, so a drawable built from it is the
        // wrapped type without this wrapper.
        return wrapped.getConstantState();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        // Scheduling goes through the wrapped drawable's own callback, not this wrapper's.
        wrapped.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        wrapped.unscheduleSelf(what);
    }
}
