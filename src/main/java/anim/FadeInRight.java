package anim;

import com.daimajia.androidanimations.library.fading_entrances.FadeInRightAnimator;

/**
 * Fades the view in from the right.
 */
public class FadeInRight extends FadeInRightAnimator {
}
