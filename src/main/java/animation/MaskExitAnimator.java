package animation;

import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;

/**
 * Fades the completion mask out.
 */
public class MaskExitAnimator extends FadeOutAnimator {
}
