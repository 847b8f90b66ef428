/*
 * Slides a view up and out by animating translationY from zero to minus its bottom, leaving it
 * wholly above the parent's top.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        float endValue = -target.getBottom();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", 0, endValue)
        );
    }
}
