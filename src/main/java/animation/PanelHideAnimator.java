package animation;

import com.daimajia.androidanimations.library.zooming_exits.ZoomOutAnimator;

/**
 * Hides the answer panel shrinking away.
 */
public class PanelHideAnimator extends ZoomOutAnimator {
}
