package anim;

import com.daimajia.androidanimations.library.fading_entrances.FadeInUpAnimator;

/**
 * Fades the view in moving up.
 */
public class FadeInUp extends FadeInUpAnimator {
}
