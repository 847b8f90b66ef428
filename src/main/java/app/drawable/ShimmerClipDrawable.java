/*
 * Draws the wrapped drawable twice, side by side, shifted sideways by an endlessly repeating
 * animation. The result is clipped to a bar whose width follows the level and whose right end is
 * rounded. updateClipPath recomputes the clip shape and the scroll width whenever bounds or level
 * change, and draw combines both with the animator's current fraction. The animator starts in the
 * constructor, asks for a redraw on each frame only while the drawable is visible, and is started
 * or ended as visibility changes.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerClipDrawable extends DrawableWrapper {

    public static final int DURATION_MS = 1000;
    public static final int LEVEL_MAX = 10000;

    /**
     * The fraction runs from 0 to 1 over the duration and repeats forever. draw multiplies it by
     * the clipped width.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Holds the clipped rectangle, not the full bounds. Its width is the distance the pattern
     * scrolls in one cycle.
     */
    public final Rect bounds = new Rect();

    /**
     * Null until bounds or level first change and updateClipPath runs. draw clips with it.
     */
    public Path clipPath;

    public ShimmerClipDrawable(@NonNull Drawable wrapped) {
        this(wrapped, DURATION_MS);
    }

    public ShimmerClipDrawable(@NonNull Drawable wrapped, int duration) {
        this(wrapped, duration, new LinearInterpolator());
    }

    public ShimmerClipDrawable(@NonNull Drawable wrapped, int duration, @Nullable Interpolator interpolator) {
        super(wrapped);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator != null ? interpolator : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isVisible()) {
                    invalidateSelf();
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getWrappedDrawable();
        // Example: with a clipped width of 200 and a fraction of 0.25, translationX is 50. The
        // first copy is shifted 50 to the left and the second starts at 150, so together they
        // cover the bar and the pattern wraps once per cycle.
        int translationX = (int) (animator.getAnimatedFraction() * bounds.width());
        int count = canvas.save();
        canvas.clipPath(clipPath);
        {
            // Translate to left by translationX.
            canvas.save();
            canvas.translate(-translationX, 0);
            drawable.draw(canvas);
            canvas.restore();
        }
        {
            // Translate to right by the remaining width.
            canvas.save();
            canvas.translate(bounds.width() - translationX, 0);
            drawable.draw(canvas);
            canvas.restore();
        }
        canvas.restoreToCount(count);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateClipPath();
    }

    @Override
    public boolean onLevelChange(int level) {
        boolean change = super.onLevelChange(level);
        // super has already forwarded the level, so getLevel inside updateClipPath reads the new
        // value.
        updateClipPath();
        return change;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super records the new visibility, so isVisible below reads it when choosing between
        // start and end.
        boolean changed = super.setVisible(visible, restart);
        if (isVisible()) {
            animator.start();
        } else {
            animator.end();
        }
        return changed;
    }

    public final void updateClipPath() {
        Rect bounds = getBounds();
        // The float cast comes before the multiply, so nothing is lost to integer division.
        // Example: width 400 at level 2500 gives clipWidth 100.
        int clipWidth = (int) ((float) bounds.width() * getLevel() / LEVEL_MAX);
        float halfHeight = bounds.height() / 2f;
        this.bounds.set(bounds.left, bounds.top, bounds.left + clipWidth, bounds.bottom);
        clipPath = new Path();
        // The rectangle stops half a height short of the clip edge. The circle centred there with
        // radius halfHeight rounds it off, so the bar ends exactly at left + clipWidth.
        clipPath.addRect(
                bounds.left,
                bounds.top,
                bounds.left + clipWidth - halfHeight,
                bounds.bottom,
                Path.Direction.CCW);
        clipPath.addCircle(
                bounds.left + clipWidth - halfHeight,
                bounds.top + halfHeight,
                halfHeight,
                Path.Direction.CCW);
    }

    public Animator getAnimator() {
        return animator;
    }
}
