package animation;

import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;

/**
 * Shows the view growing from small while it fades in.
 */
public class ShowAnimator extends ZoomInAnimator {
}
