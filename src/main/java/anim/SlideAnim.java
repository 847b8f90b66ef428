package anim;

import com.daimajia.androidanimations.library.sliders.SlideOutLeftAnimator;

/**
 * Slides the view out to the left (the caller resets it before the next slide).
 */
public class SlideAnim extends SlideOutLeftAnimator {
}
