package anim;

import android.view.View;

/**
 * Moves a picture into place: it starts at (fromX, fromY) and slides to (toX, toY), positions
 * in its parent, in 500 ms.
 */
public class ImageAnimator {

    public static void animate(View view, int fromX, int fromY, int toX, int toY) {
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        view.animate().translationX(0).translationY(0).setDuration(500).start();
    }
}
