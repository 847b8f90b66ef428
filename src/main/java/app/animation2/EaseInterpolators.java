/*
 * Supplies a cubic ease-in-out curve built from fixed control points.
 */
package app.animation2;

import android.view.animation.Interpolator;

public class EaseInterpolators {

    public static Interpolator easeInOut() {
        return BezierInterpolators.cubic(0.42f, 0, 0.58f, 1);
    }
}
