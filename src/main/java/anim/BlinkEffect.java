package anim;

import com.daimajia.androidanimations.library.attention.FlashAnimator;

/**
 * Blinks the view: it goes out and comes back twice.
 */
public class BlinkEffect extends FlashAnimator {
}
