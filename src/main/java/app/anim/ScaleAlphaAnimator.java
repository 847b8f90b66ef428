/*
 * Animates a view growing from zero to full scale on both axes while it fades from transparent to
 * opaque, with all three animations started together.
 */
package app.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScaleAlphaAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0, 1),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1)
        );
    }
}
