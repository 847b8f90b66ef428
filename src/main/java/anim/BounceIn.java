package anim;

import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator;

/**
 * Brings the view in with a bounce.
 */
public class BounceIn extends BounceInAnimator {
}
