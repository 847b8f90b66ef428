/*
 * Slides a view down into place by animating translationY from just above its parent's top edge
 * back to zero.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideInDownAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // 设置起始位置在屏幕外
        int startValue = -(target.getTop() + target.getHeight());

        // 播放动画
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", startValue, 0)
        );
    }
}
