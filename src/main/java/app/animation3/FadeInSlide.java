/*
 * Fades a view in to 0.7 alpha while it slides from minus the offsets back to its resting
 * position, with both animations running together.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

// 淡入并从偏移位置滑回原位的动画
public class FadeInSlide extends BaseViewAnimator
{
	public boolean visible = true;
	public int xOffset = 0;
	public int yOffset = 0;

	public FadeInSlide()
	{
	}
	
	@Override
	public void prepare(View target)//准备View出场动画
	{
		// With xOffset 50, translationX starts at -50 and ends at 0.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "alpha", 0, 0.7f),
				ObjectAnimator.ofFloat(target, "translationX", -xOffset, 0), // x
				ObjectAnimator.ofFloat(target, "translationY", -yOffset, 0)); // y
	}

}
