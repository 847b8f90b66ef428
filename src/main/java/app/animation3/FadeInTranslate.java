/*
 * Fades a view in to 0.7 alpha while moving it from its resting position out to minus the offsets,
 * so the view ends displaced.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInTranslate extends BaseViewAnimator
{
	public int xOffset = 0;
	public int yOffset = 0;

	public FadeInTranslate()
	{

	}
	
	@Override
	public void prepare(View target)
	{
		// With yOffset 30, the view finishes at translationY -30.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "alpha", 0, 0.7f),
				ObjectAnimator.ofFloat(target, "translationX", 0, -xOffset), // x
				ObjectAnimator.ofFloat(target, "translationY", 0, -yOffset)); // y
	}

}
