/*
 * Static entry points that forward each call unchanged to BezierInterpolatorFactory, so callers
 * get the same PathInterpolator-backed curves under a second class name.
 */
package app.animation2;

import android.graphics.Path;
import android.view.animation.Interpolator;

public class BezierInterpolators {

    public static Interpolator quadratic(float p0, float p1) {
        return BezierInterpolatorFactory.quadratic(p0, p1);
    }

    public static Interpolator cubic(float p0, float p1, float p2, float p3) {
        return BezierInterpolatorFactory.cubic(p0, p1, p2, p3);
    }

    public static Interpolator fromPath(Path path) {
        return BezierInterpolatorFactory.fromPath(path);
    }
}
