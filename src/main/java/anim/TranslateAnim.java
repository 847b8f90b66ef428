package anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Moves the view by offsetX, offsetY pixels; it stays there until the caller resets it.
 */
public class TranslateAnim extends BaseViewAnimator {

    public float offsetX;
    public float offsetY;

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", 0, offsetX),
                ObjectAnimator.ofFloat(target, "translationY", 0, offsetY));
    }
}
