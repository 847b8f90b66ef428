package anim;

import com.daimajia.androidanimations.library.flippers.FlipInYAnimator;

/**
 * Turns a card face in about its vertical axis.
 */
public class FlipInAnim extends FlipInYAnimator {
}
