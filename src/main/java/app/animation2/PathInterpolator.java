package app.animation2;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Samples the path once into parallel x and y tables; getInterpolation then finds y for a given x
 * by binary search and linear blending. The search expects x to rise along the path.
 */
public class PathInterpolator implements Interpolator {

    public static final float PRECISION = 0.002f;

    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // There is one sample per PRECISION of path length plus one, so both ends are sampled. A
        // straight diagonal of length about 1.414 gives 707 + 1 = 708 points.
        int numPoints = (int) (pathLength / PRECISION) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Dividing by (numPoints - 1) puts the last sample exactly at pathLength.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    public static Path quadPath(float x, float y) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(x, y, 1, 1);
        return path;
    }

    public static Path cubicPath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(x1, y1, x2, y2, 1, 1);
        return path;
    }

    /**
     * Quadratic PathInterpolator. Control point is one point.
     *
     * @param x the x coordinate of the quadratic poly's control point.
     * @param y the y coordinate of the quadratic poly's control point.
     */
    public PathInterpolator(float x, float y) {
        this(quadPath(x, y));
    }

    /**
     * Cubic PathInterpolator. Control control point is two points.
     *
     * @param x1 the x coordinate of the 1st control point on a cubic curve.
     * @param y1 the y coordinate of the 1st control point on a cubic curve.
     * @param x2 the x coordinate of the 2nd control point on a cubic curve.
     * @param y2 the y coordinate of the 2nd control point on a cubic curve.
     */
    public PathInterpolator(float x1, float y1, float x2, float y2) {
        this(cubicPath(x1, y1, x2, y2));
    }

    @Override
    public float getInterpolation(float t) {
        // Inputs outside (0, 1) are clamped, so the search never runs past the table ends.
        if (t <= 0) {
            return 0;
        } else if (t >= 1) {
            return 1;
        }
        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = xValues.length - 1;
        // Narrows the range until startIndex and endIndex are adjacent samples around t.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }
        float xRange = xValues[endIndex] - xValues[startIndex];
        // A vertical stretch of the path gives two equal x values. Return the start sample rather
        // than divide by zero.
        if (xRange == 0) {
            return yValues[startIndex];
        }
        float tInRange = t - xValues[startIndex];
        float fraction = tInRange / xRange;
        float startY = yValues[startIndex];
        float endY = yValues[endIndex];
        return startY + (fraction * (endY - startY));
    }
}
