package anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Slides the view sideways by distance pixels, or by its own width while autoDistance and
 * useDefaultDistance are both left true.
 */
public class HorizontalSlideEffect extends BaseViewAnimator {

    public float distance;
    public boolean autoDistance = true;
    public boolean useDefaultDistance = true;

    @Override
    protected void prepare(View target) {
        float by = autoDistance && useDefaultDistance ? target.getWidth() : distance;
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "translationX", 0, by));
    }
}
