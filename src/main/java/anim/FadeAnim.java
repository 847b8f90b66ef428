package anim;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

/**
 * Fades the view in (used for the right/wrong feedback icons, hidden by the caller when it ends).
 */
public class FadeAnim extends FadeInAnimator {
}
