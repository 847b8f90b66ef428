/*
 * Checks, under Robolectric with a paused main looper, that a ShimmerClipDrawable wrapping a plain
 * ColorDrawable stops its animator when it is set invisible and runs it again when it is set
 * visible.
 */
package app.drawable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The scrolling bar stops its animation while hidden and runs it again when shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShimmerClipDrawableTest {

    @Test
    public void hidingStopsTheAnimationAndShowingRestartsIt() {
        ShimmerClipDrawable drawable = new ShimmerClipDrawable(new ColorDrawable());
        drawable.setVisible(false, false);
        assertFalse(drawable.isVisible());
        // The animator is read straight after setVisible with no looper idling, so the stop has to
        // happen inside the setVisible call itself.
        assertFalse(drawable.getAnimator().isRunning());
        drawable.setVisible(true, false);
        assertTrue(drawable.isVisible());
        assertTrue(drawable.getAnimator().isRunning());
    }
}
