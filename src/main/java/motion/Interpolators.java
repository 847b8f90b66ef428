package motion;

import android.view.animation.Interpolator;

/**
 * Interpolators of the particle motions.
 */
public class Interpolators {

    /** The fade of a particle over its life: fully shown for the first half, then fading out. */
    public static Interpolator createInterpolator() {
        return input -> input < 0.5f ? 0f : (input - 0.5f) * 2f;
    }
}
