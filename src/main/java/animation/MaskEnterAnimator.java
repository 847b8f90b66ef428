package animation;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

/**
 * Fades the completion mask in.
 */
public class MaskEnterAnimator extends FadeInAnimator {
}
