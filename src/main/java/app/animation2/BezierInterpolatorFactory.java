/*
 * Builds Interpolator instances by handing control points or a Path to PathInterpolator, which
 * samples a curve running from (0,0) to (1,1) or along the given Path.
 */
package app.animation2;

import android.graphics.Path;
import android.view.animation.Interpolator;

public class BezierInterpolatorFactory {

    public static Interpolator quadratic(float p0, float p1) {
        return new PathInterpolator(p0, p1);
    }

    public static Interpolator cubic(float p0, float p1, float p2, float p3) {
        return new PathInterpolator(p0, p1, p2, p3);
    }

    public static Interpolator fromPath(Path path) {
        return new PathInterpolator(path);
    }

}
