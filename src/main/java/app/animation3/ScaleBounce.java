/*
 * Pulses a view's scale through five keyframes, with X and Y moving in opposite directions so the
 * view squashes and stretches, ending at 0.6 by 1.1.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScaleBounce extends BaseViewAnimator
{
	@Override
	public void prepare(View target)
	{
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.2f, 0.8f, 1.1f, 0.6f),
				ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.8f, 1.2f, 0.6f, 1.1f));
	}

}
