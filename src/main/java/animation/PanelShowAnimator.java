package animation;

import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;

/**
 * Shows the answer panel growing in (from the pivot the caller sets).
 */
public class PanelShowAnimator extends ZoomInAnimator {
}
