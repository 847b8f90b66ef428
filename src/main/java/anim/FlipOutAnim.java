package anim;

import com.daimajia.androidanimations.library.flippers.FlipOutYAnimator;

/**
 * Turns a card face out about its vertical axis.
 */
public class FlipOutAnim extends FlipOutYAnimator {
}
