package animation;

import com.daimajia.androidanimations.library.zooming_exits.ZoomOutAnimator;

/**
 * Hides the view shrinking while it fades out.
 */
public class HideAnimator extends ZoomOutAnimator {
}
