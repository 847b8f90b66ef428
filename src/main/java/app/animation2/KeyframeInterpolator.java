/*
 * Applies a timing curve piecewise. The input range is cut at ascending keyframe positions, the
 * wrapped curve is replayed inside each segment, and its result is scaled back onto that segment's
 * span. Input outside every segment, or fewer than two keyframes, falls back to the wrapped curve
 * on the raw input.
 */
package app.animation2;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyframeInterpolator implements Interpolator {

    public float[] keyframes;

    public TimeInterpolator interpolator;

    public KeyframeInterpolator(TimeInterpolator bezierInterpolator, float... keyframes) {
        this.interpolator = bezierInterpolator;
        this.keyframes = keyframes;
    }

    public static KeyframeInterpolator createEaseInOut(float... keyframes) {
        // The varargs constructor receives no keyframes here, so they start as an empty array
        // until setKeyframes replaces them.
        KeyframeInterpolator interpolator = new KeyframeInterpolator(EaseInterpolators.easeInOut());
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public static KeyframeInterpolator createCubicBezier(float p0, float p1, float p2, float p3,
                                                         float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(BezierInterpolators.cubic(p0, p1, p2, p3));
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        // 计算每一个宽度范围内的差值
        if (keyframes.length > 1) {
            for (int i = 0; i < keyframes.length - 1; i++) {
                float start = keyframes[i];
                float next = keyframes[i + 1];
                float range = next - start;
                // Both bounds are inclusive, so an input equal to an inner keyframe is handled by
                // the earlier segment.
                if (input >= start && input <= next) {
                    //开始计算
                    float currentRangeInput = (input - start) / range;
                    float rangeResult = interpolator.getInterpolation(currentRangeInput);
                    // Example with keyframes {0, 0.5, 1} and input 0.6: start 0.5, range 0.5,
                    // local input 0.2, result 0.5 + f(0.2) * 0.5, which stays within [0.5, 1] when
                    // f maps [0,1] into [0,1].
                    return start + rangeResult * range;
                }
            }

        }
        //默认的计算
        return interpolator.getInterpolation(input);
    }

    public void setKeyframes(float... keyframes) {
        this.keyframes = keyframes;
    }
}
